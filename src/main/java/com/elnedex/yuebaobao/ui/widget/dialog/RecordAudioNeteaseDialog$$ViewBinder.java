/*
 * Wires the voice-recording dialog's views into its fields. bind looks up each id in source, casts
 * the view into the matching field of target, and routes clicks on the record control, recovery
 * and send views to target.onClick. unbind clears the same ten fields so the target stops holding
 * the views. Every id must exist in the inflated layout, because each lookup uses
 * findRequiredView, which fails on a missing view instead of returning null.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

public class RecordAudioNeteaseDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.RecordAudioNeteaseDialog> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The string passed with each lookup only labels the error message; it names the field,
        // and also the handler when one is attached.
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.ll_advice, "field 'mLlAdvice'");
        target.mLlAdvice = finder.castView(view, cn.ciciyy.cc.R.id.ll_advice, "field 'mLlAdvice'");
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.tv_tip, "field 'mTvTip'");
        target.mTvTip = finder.castView(view, cn.ciciyy.cc.R.id.tv_tip, "field 'mTvTip'");
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.iv_reload, "field 'mIvReload'");
        target.mIvReload = finder.castView(view, cn.ciciyy.cc.R.id.iv_reload, "field 'mIvReload'");
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.v_circle, "field 'mVCircle'");
        target.mVCircle = finder.castView(view, cn.ciciyy.cc.R.id.v_circle, "field 'mVCircle'");
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.tv_second, "field 'mTvSecond'");
        target.mTvSecond = finder.castView(view, cn.ciciyy.cc.R.id.tv_second, "field 'mTvSecond'");
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.layout_record, "field 'mLayoutRecord'");
        target.mLayoutRecord = finder.castView(view, cn.ciciyy.cc.R.id.layout_record, "field 'mLayoutRecord'");
        // The description names both the field and onClick, so a missing view reports that the
        // click handler could not be wired either.
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.iv_voice_record_control, "field 'mIvVoiceRecordControl' and method 'onClick'");
        target.mIvVoiceRecordControl = finder.castView(view, cn.ciciyy.cc.R.id.iv_voice_record_control, "field 'mIvVoiceRecordControl'");
        // The control, recovery and send views share one debounced listener type that forwards to
        // the single onClick, which then dispatches on the view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.tv_voice_record_recovery, "field 'mTvVoiceRecordRecovery' and method 'onClick'");
        target.mTvVoiceRecordRecovery = finder.castView(view, cn.ciciyy.cc.R.id.tv_voice_record_recovery, "field 'mTvVoiceRecordRecovery'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.tv_voice_record_send, "field 'mTvVoiceRecordSend' and method 'onClick'");
        target.mTvVoiceRecordSend = finder.castView(view, cn.ciciyy.cc.R.id.tv_voice_record_send, "field 'mTvVoiceRecordSend'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The tip text has no listener; the dialog only changes its text as the recording state
        // moves on.
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.tv_voice_record_tip, "field 'mTvVoiceRecordTip'");
        target.mTvVoiceRecordTip = finder.castView(view, cn.ciciyy.cc.R.id.tv_voice_record_tip, "field 'mTvVoiceRecordTip'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners set in bind stay attached to the views
        // themselves.
        target.mLlAdvice = null;
        target.mTvTip = null;
        target.mIvReload = null;
        target.mVCircle = null;
        target.mTvSecond = null;
        target.mLayoutRecord = null;
        target.mIvVoiceRecordControl = null;
        target.mTvVoiceRecordRecovery = null;
        target.mTvVoiceRecordSend = null;
        target.mTvVoiceRecordTip = null;
    }
}
