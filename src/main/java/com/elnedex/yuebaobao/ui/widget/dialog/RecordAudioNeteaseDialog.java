/*
 * Shows a dialog where the user records a short voice clip, plays it back, and sends or discards
 * it. The CircleView timer drives recording: its start callback starts the AudioRecorder, and its
 * stop and completion callbacks finish the recording. The recorder and player callbacks store the
 * file path and length and switch the control icon, tip text and the two buttons between the
 * ready, recording, playing and done looks. onCreateDialog must run first, because it binds the
 * views and builds the recorder and player that every handler uses. Send passes the path and whole
 * seconds to the RecordSendListener; reset deletes the take and returns to the start.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.elnedex.yuebaobao.ui.activity.attestation.CircleTimerView;
import com.elnedex.yuebaobao.ui.view.RoundAngleTextView;
import com.elnedex.yuebaobao.ui.view.voice.CircleView;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.io.File;
import java.util.Locale;

public class RecordAudioNeteaseDialog extends BaseDialogFragment implements CircleView.TimerListener, IAudioRecordCallback, OnPlayListener {
    @Bind(R.id.ll_advice)
    LinearLayout mLlAdvice;

    private AudioRecorder audioRecorder;
    private AudioPlayer audioPlayer;

    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.iv_reload)
    ImageView mIvReload;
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

    private CircleTimerView.RecordSendListener timerCallback;
    View dialogView;

    /**
     * Indexed by look: 0 before recording, 1 while playing, 2 when a take is ready to play, 3
     * while recording. tipTexts uses the same order.
     */
    private static final int[] iconResIds = {
            R.drawable.selector_voice_record_speak,
            R.drawable.selector_voice_record_pause,
            R.drawable.selector_voice_record_play,
            R.drawable.selector_voice_record_stop
    };
    private String audioPath;
    private long recordDuration;
    /**
     * Entry 0 is a format string; resetRecord fills its %d with maxRecordSeconds.
     */
    private String[] tipTexts = new String[]{"最多录制%d秒，点击开始录制", "录音中，点击按钮，停止录制", "点击播放，试听录音", "点击暂停"};
    /**
     * The default limit applies until onCreateDialog reads "audioMaxTime" from the arguments. The
     * same value limits both the recorder and the circle timer.
     */
    private int maxRecordSeconds = 15;

    @OnClick({R.id.iv_voice_record_control, R.id.tv_voice_record_recovery, R.id.tv_voice_record_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_voice_record_control:
                onControlClick();
                break;
            case R.id.tv_voice_record_recovery:
                resetRecord();
                break;
            case R.id.tv_voice_record_send:
                sendRecord();
                break;
        }
    }

    private void onControlClick() {
        // The circle's state selects the action. State 0 is idle, so recording starts. State 1 is
        // recording, so it stops. States 2 and 3 both mean a take exists, and a click toggles
        // playback.
        int currentState = mVCircle.state;
        if (currentState == 0) {//初始状态，点击开始录音
            mVCircle.start();
        } else if (currentState == 1) {//录音时，点击停止录音
            mVCircle.stop();
        } else if (currentState == 2 || currentState == 3) {
            //录音完成后，点击开始播放或者播放中点击停止播放
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();
            } else {
                // The data source is set on every play, so the player always uses the latest take.
                // The playing look is applied before start; onCompletion, onError and onInterrupt
                // all restore the ready look.
                audioPlayer.setDataSource(audioPath);
                showPlayingState();
                audioPlayer.start(AudioManager.STREAM_MUSIC);
            }
        }
    }

    @Override
    public void onCompletion() {
        showReadyToPlayState();
    }

    @Override
    public void onPlaying(long l) {

    }

    @Override
    public void onError(String s) {
        showReadyToPlayState();
    }

    @Override
    public void onInterrupt() {
        showReadyToPlayState();
    }

    @Override
    public void onRecordReady() {
    }

    @Override
    public void onRecordStart(File file, RecordType recordType) {
        // The path is stored as soon as recording starts. Because of this, resetRecord's
        // empty-path check passes even when a recording is stopped before it succeeds.
        audioPath = file.getAbsolutePath();
        showRecordingState();
        LogHelper.logError(audioPath);
    }


    /**
     * Takes shorter than 2 seconds are discarded. Whole seconds come from truncation: a 1900 ms
     * take gives 1 and is reset, while 2000 ms gives 2 and shows the ready look.
     */
    private void checkRecordDuration(int seconds) {
        if (seconds < 2) {
            ToastUtils.showText("录制时间太短，请重新录制");
            resetRecord();
        } else {
            mIvVoiceRecordControl.setImageResource(iconResIds[2]);
            mTvVoiceRecordRecovery.setEnabled(true);
            mTvVoiceRecordSend.setEnabled(true);
            mTvVoiceRecordTip.setText(tipTexts[2]);
        }
    }

    @Override
    public void onRecordSuccess(File file, long l, RecordType recordType) {
        audioPath = file.getAbsolutePath();
        recordDuration = l;
        // Integer division drops the milliseconds. recordDuration keeps the full value, which
        // sendRecord checks later.
        int seconds = (int) (l / 1000);
        checkRecordDuration(seconds);
    }

    @Override
    public void onRecordFail() {
    }

    @Override
    public void onRecordCancel() {
    }

    @Override
    public void onRecordReachedMaxTime(int i) {
    }

    private void showReadyToPlayState() {
        mIvVoiceRecordControl.setImageResource(iconResIds[2]);
        mTvVoiceRecordRecovery.setEnabled(true);
        mTvVoiceRecordSend.setEnabled(true);
        mTvVoiceRecordTip.setText(tipTexts[2]);
    }

    private void showPlayingState() {
        mIvVoiceRecordControl.setImageResource(iconResIds[1]);
        mTvVoiceRecordRecovery.setEnabled(false);
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordTip.setText(tipTexts[3]);
    }

    private void showRecordingState() {
        mIvVoiceRecordControl.setImageResource(iconResIds[3]);
        mTvVoiceRecordRecovery.setEnabled(false);
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordTip.setText(tipTexts[1]);
    }

    public long getRecordDuration() {
        return recordDuration;
    }

    public void resetRecord() {
        // With no path, nothing has been recorded yet, so the reset is skipped and the idle look
        // stays.
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        audioPath = null;
        mVCircle.reset();
        // true is passed here to discard the take. The timer callbacks pass false to keep it.
        audioRecorder.completeRecord(true);
        mIvVoiceRecordControl.setImageResource(iconResIds[0]);
        mTvVoiceRecordTip.setText(String.format(Locale.CHINA, tipTexts[0], maxRecordSeconds));
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordRecovery.setEnabled(false);
    }


    public void sendRecord() {
        long recordDuration = getRecordDuration();
        // This uses the same 2 second floor as checkRecordDuration, measured in milliseconds: 2500
        // ms passes and is reported as 2 seconds.
        if (recordDuration < 2000) {
            ToastUtils.showText("录制时间太短，请重新录制");
            return;
        }
        // With no listener set, nothing is sent and the dialog stays open.
        if (timerCallback != null) {
            timerCallback.onRecordComplete(audioPath, (int) (recordDuration / 1000));
            dismiss();
        }
    }

    public void setTimerCallback(CircleTimerView.RecordSendListener callback) {
        this.timerCallback = callback;
    }

    @Override
    public void onTimerStart() {
        audioRecorder.startRecord();
    }

    @Override
    public void onTimerStop(int seconds) {
        audioRecorder.completeRecord(false);
    }

    @Override
    public void onTimerComplete() {
        // Fires when the timer reaches the limit. The recording is kept, and mVCircle.stop moves
        // the circle out of its recording state.
        audioRecorder.completeRecord(false);
        mVCircle.stop();
        ToastUtils.showText("录制时间已满");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is the shared prompt layout; its advice, tip and reload views are hidden
        // below because this dialog does not use them.
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_prompt, null, false);
        ButterKnife.bind(this, dialogView);

        Bundle arguments = getArguments();
        if (arguments != null) {
            maxRecordSeconds = arguments.getInt("audioMaxTime", 15);
        }
        // The recorder takes this dialog as its callback and records AAC, with maxRecordSeconds as
        // its time limit.
        audioRecorder = new AudioRecorder(getActivity(), RecordType.AAC, maxRecordSeconds, this);
        audioPlayer = new AudioPlayer(getActivity());
        audioPlayer.setOnPlayListener(this);
        mVCircle.setAudioMaxTime(maxRecordSeconds);
        mVCircle.setSecondView(mTvSecond);
        mVCircle.setTimerChangeListener(this);
        // Send and recovery stay disabled until a take of at least 2 seconds exists.
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordRecovery.setEnabled(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(dialogView);
        AlertDialog alertDialog = builder.create();
        // Touching outside the dialog does not dismiss it, so a recording cannot be dropped by
        // accident.
        alertDialog.setCanceledOnTouchOutside(false);
        mLlAdvice.setVisibility(View.GONE);
        mTvTip.setVisibility(View.GONE);
        mIvReload.setVisibility(View.GONE);
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        // Playback is stopped and an unfinished recording is discarded before the views are
        // unbound, because the player and recorder outlive the view.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        if (audioRecorder.isRecording()) {
            audioRecorder.completeRecord(true);
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
