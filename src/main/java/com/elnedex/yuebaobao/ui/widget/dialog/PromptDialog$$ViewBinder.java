/*
 * Connects PromptDialog's voice recording controls to its fields. bind finds each id in source,
 * casts it to the field type and stores it. It gives the control, recovery and send views a
 * debouncing click listener that forwards to target.onClick, which tells them apart by id. unbind
 * nulls the seven fields.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class PromptDialog$$ViewBinder<T extends PromptDialog> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws with the quoted description if an id is missing from source, so the
     * layout and this list of ids must change together.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.v_circle, "field 'mVCircle'");
        target.mVCircle = finder.castView(view, R.id.v_circle, "field 'mVCircle'");
        view = finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
        target.mTvSecond = finder.castView(view, R.id.tv_second, "field 'mTvSecond'");
        view = finder.findRequiredView(source, R.id.layout_record, "field 'mLayoutRecord'");
        target.mLayoutRecord = finder.castView(view, R.id.layout_record, "field 'mLayoutRecord'");
        view = finder.findRequiredView(source, R.id.iv_voice_record_control, "field 'mIvVoiceRecordControl' and method 'onClick'");
        target.mIvVoiceRecordControl = finder.castView(view, R.id.iv_voice_record_control, "field 'mIvVoiceRecordControl'");
        // Three listeners share target.onClick. The debouncing wrapper keeps a rapid second tap,
        // such as on send, from reaching onClick again before the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_voice_record_recovery, "field 'mTvVoiceRecordRecovery' and method 'onClick'");
        target.mTvVoiceRecordRecovery = finder.castView(view, R.id.tv_voice_record_recovery, "field 'mTvVoiceRecordRecovery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_voice_record_send, "field 'mTvVoiceRecordSend' and method 'onClick'");
        target.mTvVoiceRecordSend = finder.castView(view, R.id.tv_voice_record_send, "field 'mTvVoiceRecordSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_voice_record_tip, "field 'mTvVoiceRecordTip'");
        target.mTvVoiceRecordTip = finder.castView(view, R.id.tv_voice_record_tip, "field 'mTvVoiceRecordTip'");
    }

    /**
     * Clears the fields but leaves the click listeners attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.mVCircle = null;
        target.mTvSecond = null;
        target.mLayoutRecord = null;
        target.mIvVoiceRecordControl = null;
        target.mTvVoiceRecordRecovery = null;
        target.mTvVoiceRecordSend = null;
        target.mTvVoiceRecordTip = null;
    }
}
