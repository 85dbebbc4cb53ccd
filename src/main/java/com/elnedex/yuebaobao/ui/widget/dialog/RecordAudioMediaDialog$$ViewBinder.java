package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * Auto-generated. Do not edit.
 */

public class RecordAudioMediaDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.RecordAudioMediaDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_advice, "field 'mLlAdvice'");
        target.mLlAdvice = finder.castView(view, R.id.ll_advice, "field 'mLlAdvice'");
        view = finder.findRequiredView(source, R.id.v_circle, "field 'mVCircle'");
        target.mVCircle = finder.castView(view, R.id.v_circle, "field 'mVCircle'");
        view = finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
        target.mTvSecond = finder.castView(view, R.id.tv_second, "field 'mTvSecond'");
        view = finder.findRequiredView(source, R.id.layout_record, "field 'mLayoutRecord'");
        target.mLayoutRecord = finder.castView(view, R.id.layout_record, "field 'mLayoutRecord'");
        view = finder.findRequiredView(source, R.id.iv_voice_record_control, "field 'mIvVoiceRecordControl' and method 'onClick'");
        target.mIvVoiceRecordControl = finder.castView(view, R.id.iv_voice_record_control, "field 'mIvVoiceRecordControl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_voice_record_recovery, "field 'mTvVoiceRecordRecovery' and method 'onClick'");
        target.mTvVoiceRecordRecovery = finder.castView(view, R.id.tv_voice_record_recovery, "field 'mTvVoiceRecordRecovery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_voice_record_send, "field 'mTvVoiceRecordSend' and method 'onClick'");
        target.mTvVoiceRecordSend = finder.castView(view, R.id.tv_voice_record_send, "field 'mTvVoiceRecordSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_voice_record_tip, "field 'mTvVoiceRecordTip'");
        target.mTvVoiceRecordTip = finder.castView(view, R.id.tv_voice_record_tip, "field 'mTvVoiceRecordTip'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
        target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
        view = finder.findRequiredView(source, R.id.iv_reload, "field 'mIvReload' and method 'onClick'");
        target.mIvReload = finder.castView(view, R.id.iv_reload, "field 'mIvReload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mLlAdvice = null;
        target.mVCircle = null;
        target.mTvSecond = null;
        target.mLayoutRecord = null;
        target.mIvVoiceRecordControl = null;
        target.mTvVoiceRecordRecovery = null;
        target.mTvVoiceRecordSend = null;
        target.mTvVoiceRecordTip = null;
        target.mTvTip = null;
        target.mIvReload = null;
    }
}
