/*
 * Connects MsgImageAdapter.ViewHolder fields to views in an inflated item_msg_image row. bind
 * looks up each id in the source view and assigns it, and unbind nulls the same five fields. The
 * holder's constructor reaches bind through ButterKnife.bind, so the ids and field names here must
 * match the @Bind annotations on the holder.
 */
package com.elnedex.yuebaobao.nim.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageTextView;

public class MsgImageAdapter$ViewHolder$$ViewBinder<T extends MsgImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, and the string names the
        // field in that failure message. castView converts the view to the field's declared type.
        target.mIvSelectImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_select_image, "field 'mIvSelectImage'"), R.id.iv_select_image, "field 'mIvSelectImage'");
        target.mVSelectAbove = (View) finder.findRequiredView(source, R.id.v_select_above, "field 'mVSelectAbove'");
        target.mTvImageSelect = finder.castView((View) finder.findRequiredView(source, R.id.tv_image_select, "field 'mTvImageSelect'"), R.id.tv_image_select, "field 'mTvImageSelect'");
        target.mIvVideoTextBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_video_text_bg, "field 'mIvVideoTextBg'"), R.id.iv_video_text_bg, "field 'mIvVideoTextBg'");
        target.mTvMsgPanelVideoTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_panel_video_time, "field 'mTvMsgPanelVideoTime'"), R.id.tv_msg_panel_video_time, "field 'mTvMsgPanelVideoTime'");
    }

    @Override
    public void unbind(T target) {
        target.mIvSelectImage = null;
        target.mVSelectAbove = null;
        target.mTvImageSelect = null;
        target.mIvVideoTextBg = null;
        target.mTvMsgPanelVideoTime = null;
    }
}
