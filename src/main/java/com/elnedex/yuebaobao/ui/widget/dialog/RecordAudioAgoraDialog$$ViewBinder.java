/*
 * Connects a RecordAudioAgoraDialog to its inflated layout. bind looks up each required view by
 * resource id in the source, casts it and stores it in the matching field. It also hooks click
 * listeners that all forward to the dialog's single onClick. unbind clears the same ten fields, so
 * bind must run after the layout is inflated and before any field is read; the dialog calls bind
 * from onCreateDialog and unbind from onDestroyView.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleTextView;
import com.elnedex.yuebaobao.ui.view.voice.CircleView;

public class RecordAudioAgoraDialog$$ViewBinder<T extends RecordAudioAgoraDialog>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each text names the field or method being bound, so a missing view or a failed cast reports
     * which binding broke; findRequiredView reports an absent id rather than returning null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mLlAdvice = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_advice, "field 'mLlAdvice'"),
                R.id.ll_advice, "field 'mLlAdvice'");
        target.mVCircle = (CircleView) finder.castView(
                (View) finder.findRequiredView(source, R.id.v_circle, "field 'mVCircle'"),
                R.id.v_circle, "field 'mVCircle'");
        target.mTvSecond = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'"),
                R.id.tv_second, "field 'mTvSecond'");
        target.mLayoutRecord = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.layout_record, "field 'mLayoutRecord'"),
                R.id.layout_record, "field 'mLayoutRecord'");
        // When a view is both a field and a click target, it is looked up once and kept in a
        // local, so the field and the listener refer to the same instance.
        View view = (View) finder.findRequiredView(source, R.id.iv_voice_record_control,
                "field 'mIvVoiceRecordControl' and method 'onClick'");
        target.mIvVoiceRecordControl = (ImageView) finder.castView(view,
                R.id.iv_voice_record_control, "field 'mIvVoiceRecordControl'");
        // A debouncing listener ignores a click that arrives before the previous click has been
        // handled, so a quick double tap on the control cannot start and then at once stop
        // recording.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_voice_record_recovery,
                "field 'mTvVoiceRecordRecovery' and method 'onClick'");
        target.mTvVoiceRecordRecovery = (RoundAngleTextView) finder.castView(view,
                R.id.tv_voice_record_recovery, "field 'mTvVoiceRecordRecovery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_voice_record_send,
                "field 'mTvVoiceRecordSend' and method 'onClick'");
        target.mTvVoiceRecordSend = (RoundAngleTextView) finder.castView(view,
                R.id.tv_voice_record_send, "field 'mTvVoiceRecordSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvVoiceRecordTip = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_voice_record_tip,
                        "field 'mTvVoiceRecordTip'"),
                R.id.tv_voice_record_tip, "field 'mTvVoiceRecordTip'");
        target.mTvTip = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'"),
                R.id.tv_tip, "field 'mTvTip'");
        view = (View) finder.findRequiredView(source, R.id.iv_reload, "field 'mIvReload' and method 'onClick'");
        target.mIvReload = (ImageView) finder.castView(view,
                R.id.iv_reload, "field 'mIvReload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close button gets only a listener and has no field, so unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * Only the ten fields are nulled; the listeners set in bind are not removed here.
     */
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
