/*
 * A record-and-playback panel: the round control button drives a CircleView through its states
 * while AudioRecordManager records and plays the audio. Clicks go to onClick, which dispatches to
 * toggleRecording, discardRecord or sendRecord. In toggleRecording, state 0 starts the timer, 1
 * stops it and 2 toggles playback. CircleView reports timer start, stop and completion through the
 * TimerListener methods, which start or stop recording. The manager's callbacks then set the
 * control icon, the tip text and whether discard and send are enabled. recordPath, set when
 * recording starts, is the state shared by discard, playback and send, and setTipContent must be
 * called before any callback that indexes tipTexts.
 */
package com.elnedex.yuebaobao.ui.activity.attestation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.voice.AudioRecordManager;
import com.elnedex.yuebaobao.ui.view.voice.CircleView;
import com.elnedex.yuebaobao.ui.view.voice.VoiceRecordException;
import com.elnedex.yuebaobao.util.ToastUtils;

/**
 * 录音
 */
public class CircleTimerView extends RelativeLayout implements CircleView.TimerListener, AudioRecordManager.PlayListener {

    @Bind(R.id.v_circle)
    CircleView mVCircle;
    @Bind(R.id.tv_second)
    TextView mTvSecond;
    @Bind(R.id.layout_record)
    RelativeLayout mLayoutRecord;
    @Bind(R.id.iv_voice_record_control)
    ImageView mIvVoiceRecordControl;
    @Bind(R.id.tv_voice_record_recovery)
    RoundAngleImageView mTvVoiceRecordRecovery;
    @Bind(R.id.tv_voice_record_send)
    RoundAngleImageView mTvVoiceRecordSend;
    @Bind(R.id.tv_voice_record_tip)
    TextView mTvVoiceRecordTip;

    private String recordPath;

    /**
     * Control icon by phase: index 0 while idle, 3 while recording, 2 when a recording is ready to
     * play, 1 while playing.
     */
    private static final int[] iconResIds = {R.drawable.selector_voice_record_speak, R.drawable.selector_voice_record_pause,
            R.drawable.selector_voice_record_play, R.drawable.selector_voice_record_stop};

    /**
     * Filled by setTipContent and read at indexes 0 to 3 (0 idle, 1 recording, 2 ready, 3
     * playing), so the array needs at least four entries.
     */
    private String[] tipTexts;

    /**
     * Obtained in onFinishInflate, with this view registered as the listener; every record and
     * play path uses this view as the key.
     */
    private AudioRecordManager recordController;

    /**
     * Receives the path and length when send passes the length check; if null, send does nothing
     * after that check.
     */
    private RecordSendListener recordListener;

    @OnClick({R.id.iv_voice_record_control, R.id.tv_voice_record_recovery, R.id.tv_voice_record_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_voice_record_control:
                toggleRecording();
                break;
            case R.id.tv_voice_record_recovery:
                discardRecord();
                break;
            case R.id.tv_voice_record_send:
                sendRecord();
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        recordController = AudioRecordManager.getInstance(getContext());
        recordController.addListener(this, this);
        // The circle writes its seconds into mTvSecond and reports timer events back to this view,
        // which is how a control click turns into startRecording.
        mVCircle.setSecondView(mTvSecond);
        mVCircle.setTimerChangeListener(this);
        // Discard and send stay disabled until a recording is kept.
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordRecovery.setEnabled(false);
    }

    /**
     * 丢弃录音
     */
    public void discardRecord() {
        // With no recording there is nothing to reset, so a second discard in a row does nothing.
        if (TextUtils.isEmpty(recordPath)) {
            return;
        }
        recordPath = null;
        mVCircle.reset();
        // Any playback is stopped so the manager is not left playing a recording that is being
        // dropped.
        recordController.stopPlaying(this);
        mIvVoiceRecordControl.setImageResource(iconResIds[0]);
        mTvVoiceRecordTip.setText(tipTexts[0]);
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordRecovery.setEnabled(false);
    }

    /**
     * 发送录音
     */
    public void sendRecord() {
        int second = getAudioLength();
        // Recordings under two seconds are refused: a length of 1 shows the too-short toast and
        // the listener is not called.
        if (second < 2) {
            ToastUtils.show("录制时间太短，请重新录制");
            return;
        }
        if (recordListener != null) {
            recordListener.onRecordComplete(recordPath, second);
        }
    }

    /**
     * 管理录音，播放
     */
    public void toggleRecording() {
        int state = mVCircle.state;
        if (state == 0) {//开始录音
            mVCircle.start();
        } else if (state == 1) {//停止录音
            mVCircle.stop();
        } else if (state == 2) {//开始、停止播放录音
            // In state 2 the same button toggles playback of recordPath; the icon changes only
            // when the manager calls onPlayStart or onPlayStop.
            if (recordController.isPlaying()) {
                recordController.stopPlaying(this);
            } else {
                recordController.play(recordPath, this);
            }
        }
    }

    @Override
    public void onTimerStart() {
        try {
            // The returned path becomes the recording used for playback and send; if
            // startRecording throws, recordPath keeps its old value and only a toast is shown.
            recordPath = recordController.startRecording(this);
        } catch (VoiceRecordException e) {
            e.printStackTrace();
            ToastUtils.show(e.getErrorMessage());
        }
    }

    /**
     * Optional listener, set through setOnRecordListener, to which onRecordStart and onRecordTick
     * are forwarded.
     */
    private AudioRecordManager.RecordListener stateListener;

    @Override
    public void onRecordStart() {
        mIvVoiceRecordControl.setImageResource(iconResIds[3]);
        mTvVoiceRecordRecovery.setEnabled(false);
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordTip.setText(tipTexts[1]);
        if (stateListener != null) {
            stateListener.onRecordStart();
        }
    }

    public void setOnRecordListener(AudioRecordManager.RecordListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void onRecordTick(int leftTime) {
        // The value is forwarded before the length check, so the outside listener also sees values
        // below two that are then discarded.
        if (stateListener != null) {
            stateListener.onRecordTick(leftTime);
        }
        // 时间太短，提示并删除
        if (leftTime < 2) {
            ToastUtils.show("录制时间太短，请重新录制");
            // discardRecord returns early when recordPath is empty, so the panel is reset only if
            // a path had been set.
            discardRecord();
            return;
        }
        // Otherwise the recording is kept: the control becomes a play button, and discard and send
        // are enabled.
        mIvVoiceRecordControl.setImageResource(iconResIds[2]);
        mTvVoiceRecordRecovery.setEnabled(true);
        mTvVoiceRecordSend.setEnabled(true);
        mTvVoiceRecordTip.setText(tipTexts[2]);
    }

    @Override
    public void onTimerStop(int leftTime) {
        // A manual stop and a full timer (onTimerComplete) both end in stopRecording; only the
        // full timer adds a toast.
        recordController.stopRecording(this);
    }

    @Override
    public void onPlayStart() {
        // While playing, discard and send are disabled; onPlayStop enables them again together
        // with the ready tip.
        mIvVoiceRecordControl.setImageResource(iconResIds[1]);
        mTvVoiceRecordRecovery.setEnabled(false);
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordTip.setText(tipTexts[3]);
    }

    @Override
    public void onPlayStop() {
        mIvVoiceRecordControl.setImageResource(iconResIds[2]);
        mTvVoiceRecordRecovery.setEnabled(true);
        mTvVoiceRecordSend.setEnabled(true);
        mTvVoiceRecordTip.setText(tipTexts[2]);
    }

    /**
     * 设置录音底部提示的文案
     *
     * @param resId 提示文案数组资源
     */
    public void setTipContent(int resId) {
        // Replaces all tip texts and shows the idle tip at once; the resource must hold at least
        // four strings.
        tipTexts = getResources().getStringArray(resId);
        mTvVoiceRecordTip.setText(tipTexts[0]);
    }

    public interface RecordSendListener {
        void onRecordComplete(String path, int length);
    }

    /**
     * 设置发送回调
     */
    public void setRecordListener(RecordSendListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public void onTimerComplete() {
        recordController.stopRecording(this);
        ToastUtils.show("录制时间已满");
    }

    /**
     * 获得录制的音频的时间
     *
     * @return 录音时长
     */
    public int getAudioLength() {
        // The length comes from the circle's timer, not from the audio file.
        return mVCircle.getAudioLength();
    }

    public CircleTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
