/*
 * Records a short voice clip in a dialog, lets the user play it back or discard it, and hands it
 * to a listener. Taps go through onClick to the control, reset or send handlers, and the control
 * handler drives the CircleView timer according to its state. The timer and recorder call back
 * through the TimerListener and PlayListener methods, which start and stop AudioRecordManager and
 * switch the icon, tip and buttons between the idle, recording, recorded and playing layouts.
 * audioPath is set when recording starts, cleared by reset and handed over by send.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.attestation.CircleTimerView;
import com.elnedex.yuebaobao.ui.view.RoundAngleTextView;
import com.elnedex.yuebaobao.ui.view.voice.AudioRecordManager;
import com.elnedex.yuebaobao.ui.view.voice.CircleView;
import com.elnedex.yuebaobao.ui.view.voice.VoiceRecordException;
import com.elnedex.yuebaobao.util.ToastUtils;

public class PromptDialog extends BaseDialogFragment implements CircleView.TimerListener, AudioRecordManager.PlayListener {

    /**
     * Icon and tip indexes do not match one-to-one: recording shows icon 3 with tip 1, and playing
     * shows icon 1 with tip 3; idle and recorded use index 0 and index 2 for both arrays.
     */
    private static final int[] iconResIds = new int[]{R.drawable.selector_voice_record_speak, R.drawable.selector_voice_record_pause,
            R.drawable.selector_voice_record_play, R.drawable.selector_voice_record_stop};
    private String[] tipTexts = new String[]{"最多录制15秒，点击开始录制", "录音中，点击按钮，停止录制", "点击播放，试听录音", "点击暂停"};
    private AudioRecordManager recorder;
    View contentView;
    @Bind(R.id.v_circle)
    CircleView mVCircle;
    @Bind(R.id.tv_second)
    TextView mTvSecond;
    @Bind(R.id.layout_record)
    RelativeLayout mLayoutRecord;
    @Bind(R.id.iv_voice_record_control)
    ImageView mIvVoiceRecordControl;
    @Bind(R.id.tv_voice_record_recovery)
    RoundAngleTextView mTvVoiceRecordRecovery;
    @Bind(R.id.tv_voice_record_send)
    RoundAngleTextView mTvVoiceRecordSend;
    @Bind(R.id.tv_voice_record_tip)
    TextView mTvVoiceRecordTip;
    private AudioRecordManager.RecordListener progressListener;
    private CircleTimerView.RecordSendListener finishListener;
    /**
     * Holds the path returned by startRecording. When it is null or empty no clip exists, and
     * resetRecord then does nothing.
     */
    private String audioPath;

    @OnClick({R.id.tv_voice_record_recovery, R.id.tv_voice_record_send, R.id.iv_voice_record_control})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_voice_record_control:
                onRecordControlClick();
                break;
            case R.id.tv_voice_record_recovery:
                resetRecord();
                break;
            case R.id.tv_voice_record_send:
                sendRecord();
                break;
            default:
                break;
        }
    }

    /**
     * Registers this dialog with the recorder under contentView, and later recorder calls in this
     * class pass that same contentView. Send and reset start disabled until a clip exists, and
     * touching outside does not close the dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_prompt, null, false);
        butterknife.ButterKnife.bind(this, contentView);

        recorder = AudioRecordManager.getInstance(getActivity());
        recorder.addListener(contentView, this);
        //将播放设置为扬声器
        recorder.setSpeakerOn(true);

        mVCircle.setSecondView(mTvSecond);
        mVCircle.setTimerChangeListener(this);
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordRecovery.setEnabled(false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(contentView).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void onRecordControlClick() {
        // 0: idle, 1: recording, 2/3: recorded (toggle playback)
        int state = mVCircle.state;
        if (state == 0) {
            mVCircle.start();
        } else if (state == 1) {
            mVCircle.stop();
        } else if (state == 2 || state == 3) {
            // In states 2 and 3 the same button toggles playback, using recorder.isPlaying rather
            // than the circle state to choose between stop and play.
            if (recorder.isPlaying()) {
                recorder.stopPlaying(contentView);
            } else {
                recorder.play(audioPath, contentView);
            }
        }
    }


    @Override
    public void onTimerStart() {
        try {
            // If startRecording throws, the error is only shown as a toast, and audioPath keeps
            // its earlier value.
            audioPath = recorder.startRecording(contentView);
        } catch (VoiceRecordException e) {
            e.printStackTrace();
            ToastUtils.show(e.getErrorMessage());
        }

    }

    public int getRecordSeconds() {
        return mVCircle.getAudioLength();
    }

    public void resetRecord() {
        // There is nothing to reset when no clip path exists, so a tap before any recording
        // changes nothing.
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        audioPath = null;
        mVCircle.reset();
        recorder.stopPlaying(contentView);
        mIvVoiceRecordControl.setImageResource(iconResIds[0]);
        mTvVoiceRecordTip.setText(tipTexts[0]);
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordRecovery.setEnabled(false);
    }

    public void sendRecord() {
        int seconds = getRecordSeconds();
        // Clips under 2 seconds are refused. A length of 1 shows a toast and the dialog stays
        // open; a length of 5 passes audioPath and 5 to the listener and closes the dialog.
        // Without a listener set, even a long enough clip does nothing.
        if (seconds < 2) {
            ToastUtils.show("录制时间太短，请重新录制");
            return;
        }
        if (finishListener != null) {
            finishListener.onRecordComplete(audioPath, seconds);
            dismiss();
        }
    }

    public void setRecordListener(CircleTimerView.RecordSendListener recordListener) {
        this.finishListener = recordListener;
    }

    @Override
    public void onRecordTick(int currentTime) {
        if (progressListener != null) {
            progressListener.onRecordTick(currentTime);
        }
        // After forwarding the time, a value below 2 discards the clip. For example, currentTime 1
        // shows a toast and calls resetRecord, while 3 switches to the recorded layout with both
        // buttons enabled.
        if (currentTime < 2) {
            ToastUtils.show("录制时间太短，请重新录制");
            resetRecord();
            return;
        }
        mIvVoiceRecordControl.setImageResource(iconResIds[2]);
        mTvVoiceRecordRecovery.setEnabled(true);
        mTvVoiceRecordSend.setEnabled(true);
        mTvVoiceRecordTip.setText(tipTexts[2]);


    }

    @Override
    public void onTimerStop(int currentTime) {
        // Both a manual stop and the timer running out end the recording through these timer
        // callbacks.
        recorder.stopRecording(null);
    }

    @Override
    public void onTimerComplete() {
        recorder.stopRecording(null);
        ToastUtils.show("录制时间已满");
    }

    @Override
    public void onPlayStop() {
        mIvVoiceRecordControl.setImageResource(iconResIds[2]);
        mTvVoiceRecordRecovery.setEnabled(true);
        mTvVoiceRecordSend.setEnabled(true);
        mTvVoiceRecordTip.setText(tipTexts[2]);
    }

    @Override
    public void onPlayStart() {
        // Reset and send are disabled during playback, so a clip cannot be discarded or sent
        // mid-play; onPlayStop turns them back on.
        mIvVoiceRecordControl.setImageResource(iconResIds[1]);
        mTvVoiceRecordRecovery.setEnabled(false);
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordTip.setText(tipTexts[3]);
    }

    @Override
    public void onRecordStart() {
        mIvVoiceRecordControl.setImageResource(iconResIds[3]);
        mTvVoiceRecordRecovery.setEnabled(false);
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordTip.setText(tipTexts[1]);
        if (progressListener != null) {
            progressListener.onRecordStart();
        }
    }
}
