/*
 * Wires a CircleTimerView to its layout. bind finds seven required child views by id inside
 * source, casts each to the type of the matching field on target and stores it. It also gives the
 * record control, discard and send views a click handler that forwards to target.onClick. unbind
 * clears the same seven fields, so bind must run before the fields are read, and after unbind they
 * are null again.
 */
package com.elnedex.yuebaobao.ui.activity.attestation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.voice.CircleView;

public class CircleTimerView$$ViewBinder<T extends com.elnedex.yuebaobao.ui.activity.attestation.CircleTimerView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a description of the field, used in the error message if the id is
        // missing or the view has another type.
        view = finder.findRequiredView(source, R.id.v_circle, "field 'mVCircle'");
        target.mVCircle = finder.castView(view, R.id.v_circle, "field 'mVCircle'");
        view = finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
        target.mTvSecond = finder.castView(view, R.id.tv_second, "field 'mTvSecond'");
        view = finder.findRequiredView(source, R.id.layout_record, "field 'mLayoutRecord'");
        target.mLayoutRecord = finder.castView(view, R.id.layout_record, "field 'mLayoutRecord'");
        // The control view found here is used twice: it is stored as the field, and it gets the
        // click listener below. The description therefore names both the field and the method.
        view = finder.findRequiredView(source, R.id.iv_voice_record_control, "field 'mIvVoiceRecordControl' and method 'onClick'");
        target.mIvVoiceRecordControl = finder.castView(view, R.id.iv_voice_record_control, "field 'mIvVoiceRecordControl'");
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been dispatched, so a fast double tap reaches onClick once.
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

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, so the target's view fields must not be used after
        // this.
        target.mVCircle = null;
        target.mTvSecond = null;
        target.mLayoutRecord = null;
        target.mIvVoiceRecordControl = null;
        target.mTvVoiceRecordRecovery = null;
        target.mTvVoiceRecordSend = null;
        target.mTvVoiceRecordTip = null;
    }
}
