/*
 * Binds the three child views of a MsgRecordView layout to the view's fields, and unbind clears
 * them again. bind needs the layout already inflated into the source view, and unbind drops the
 * references so the views can be released.
 */
package com.elnedex.yuebaobao.nim.view;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MsgRecordView$$ViewBinder<T extends MsgRecordView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes a field description, and ButterKnife uses it to name the field if the
        // id is missing from the inflated layout.
        target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time,
                "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mIvMsgPanelRecordVoice = finder.castView((View) finder.findRequiredView(source, R.id.iv_msg_panel_record_voice,
                "field 'mIvMsgPanelRecordVoice'"), R.id.iv_msg_panel_record_voice, "field 'mIvMsgPanelRecordVoice'");
        target.mTvRecordAction = finder.castView((View) finder.findRequiredView(source, R.id.tv_record_action,
                "field 'mTvRecordAction'"), R.id.tv_record_action, "field 'mTvRecordAction'");
    }

    @Override
    public void unbind(final T target) {
        target.mTvTime = null;
        target.mIvMsgPanelRecordVoice = null;
        target.mTvRecordAction = null;
    }
}
