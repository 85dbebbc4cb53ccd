/*
 * A dialog fragment that lets the user record a short voice clip, replay it, discard it, or hand
 * it to a listener. A CircleView timer holds the recording state. This class is its TimerListener,
 * so timer start, stop and completion drive the VoiceRecorder and change the control icon, the tip
 * text and which buttons are enabled. Once a clip exists, the same control button plays or stops
 * it through an AudioPlayer, and that player's OnPlayListener callbacks update the UI. Sending
 * needs at least 2 recorded seconds and passes the file path and length to the RecordSendListener
 * before dismissing. A guide line drawn at random from a cached list can be redrawn with the
 * reload button.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.common.record.RecordListener;
import com.elnedex.yuebaobao.common.record.VoiceRecorder;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespServiceApplyItem;
import com.elnedex.yuebaobao.ui.activity.attestation.CircleTimerView;
import com.elnedex.yuebaobao.ui.view.RoundAngleTextView;
import com.elnedex.yuebaobao.ui.view.voice.CircleView;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Views are bound by ButterKnife in onCreateDialog and unbound in onDestroyView, so the view
 * fields are null outside that span.
 */
public class RecordAudioMediaDialog extends BaseDialogFragment implements CircleView.TimerListener, OnPlayListener {

    @Bind(R.id.ll_advice)
    LinearLayout mLlAdvice;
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
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.iv_reload)
    ImageView mIvReload;

    /**
     * Plays back the file at audioPath; it is created in onCreateDialog with this dialog as its
     * play listener.
     */
    private AudioPlayer audioPlayer;
    private VoiceRecorder audioRecorder;
    /**
     * The single output file for every take in this dialog instance; resetRecord deletes the file
     * but keeps the path, so a retake writes to the same name.
     */
    private String audioPath;
    /**
     * Length of the last take in seconds, taken from the timer's stop time or set to maxAudioTime
     * when the limit is hit.
     */
    private int recordedSeconds;
    View dialogView;

    /**
     * Guide entries read from MemoryCache; when null or empty, the tip, reload and advice views
     * are hidden.
     */
    private List<RespServiceApplyItem.Guide> guides;

    /**
     * Indexed by UI state: 0 idle (its %d takes maxAudioTime, so 15 gives a 15-second limit text),
     * 1 recording, 2 ready to play, 3 playing. The order does not match controlIcons: recording
     * shows tips[1] with controlIcons[3].
     */
    private String[] tips = {"最多录制%d秒，点击开始录制", "录音中，点击按钮，停止录制", "点击播放，试听录音", "点击暂停"};
    /**
     * Control button drawables: 0 idle, 1 while playing, 2 ready to play, 3 while recording.
     */
    private static final int[] controlIcons = {
            R.drawable.selector_voice_record_speak,
            R.drawable.selector_voice_record_pause,
            R.drawable.selector_voice_record_play,
            R.drawable.selector_voice_record_stop};
    /**
     * Name shown last, so pickGuideName can avoid repeating it; it starts empty, so the first draw
     * never counts as a repeat.
     */
    private String lastGuideName = "";

    /**
     * Recording limit in seconds; 15 unless the arguments supply "audioMaxTime".
     */
    private int maxAudioTime = 15;
    private CircleTimerView.RecordSendListener recordListener;

    /**
     * Draws a random guide name that differs from the one shown last and stores it in
     * lastGuideName. Each draw bumps guideRetryCount, and once 50 draws pile up the first guide is
     * used outright. With a single guide, every call after the first ends on the first guide's
     * name.
     */
    private String pickGuideName() {
        if (guideRetryCount >= 50) {
            lastGuideName = guides.get(0).guideName;
            return lastGuideName;
        }

        guideRetryCount++;
        // Math.random() lies in [0,1), so the index stays within 0..size-1; for example, 0.7 with
        // 3 guides gives index 2.
        String name = (guides.get((int) (Math.random() * guides.size()))).guideName;

        if (!TextUtils.equals(name, lastGuideName)) {
            lastGuideName = name;
            guideRetryCount = 0;
            return lastGuideName;
        } else {
            // A repeat draws again recursively; whatever that call returns, this call then clears
            // the counter and falls through to the first guide's name.
            pickGuideName();
        }

        guideRetryCount = 0;
        lastGuideName = guides.get(0).guideName;
        return lastGuideName;
    }

    private void showGuideTip() {
        String name = pickGuideName();
        mTvTip.setText(name);
    }

    /**
     * 更新提示视图显示状态
     */
    private void updateTipVisibility() {
        // Needs the bound views; onCreateDialog calls it after binding.
        if (guides == null || guides.size() <= 0) {
            mIvReload.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            mLlAdvice.setVisibility(View.GONE);
            return;
        }

        mTvTip.setVisibility(View.VISIBLE);
        mIvReload.setVisibility(View.VISIBLE);
        showGuideTip();
    }

    // 按圆形计时器的状态切换录制或播放
    private void onControlClick() {
        // Timer states: 0 idle starts a take, 1 recording stops it, and 2 or 3 means a clip exists
        // and the button toggles playback.
        if (mVCircle.state == 0) {
            mVCircle.start();
        } else if (mVCircle.state == 1) {
            mVCircle.stop();
        } else if (mVCircle.state == 2 || mVCircle.state == 3) {

            // The player's callbacks below, not this method, update the icon and tip.
            if (audioPlayer.isPlaying()) {
                audioPlayer.stop();

            } else {
                // The data source is set on each start, so playback reads whatever file is at
                // audioPath at that moment.
                audioPlayer.setDataSource(audioPath);
                audioPlayer.start(AudioManager.STREAM_MUSIC);
            }
        }
    }

    /**
     * Draw count behind pickGuideName's 50-draw cap.
     */
    private int guideRetryCount = 0;

    /**
     * Called with the elapsed seconds. Under 2 (for example, 1), it shows a toast and discards the
     * take through resetRecord. Otherwise it switches to the ready-to-play UI with retake and send
     * enabled. The null checks let it run after onDestroyView has unbound the views.
     */
    private void showRecordedState(int seconds) {

        // 显示状态
        if (seconds < 2) {
            ToastUtils.show("录制时间太短，请重新录制");
            resetRecord();

        } else {
            //已录制
            if (mIvVoiceRecordControl != null) {
                mIvVoiceRecordControl.setImageResource(controlIcons[2]);

            }
            if (mTvVoiceRecordRecovery != null) {
                mTvVoiceRecordRecovery.setEnabled(true);
            }
            if (mTvVoiceRecordSend != null) {
                mTvVoiceRecordSend.setEnabled(true);
            }
            if (mTvVoiceRecordTip != null) {
                mTvVoiceRecordTip.setText(tips[2]);
            }
        }
    }

    /**
     * Ready-to-play UI after playback ends, fails or is interrupted; it matches the accepted
     * branch of showRecordedState.
     */
    private void showPlayReadyState() {
        if (mIvVoiceRecordControl != null) {
            mIvVoiceRecordControl.setImageResource(controlIcons[2]);
        }
        if (mTvVoiceRecordRecovery != null) {
            mTvVoiceRecordRecovery.setEnabled(true);
        }
        if (mTvVoiceRecordSend != null) {
            mTvVoiceRecordSend.setEnabled(true);
        }

        if (mTvVoiceRecordTip != null) {
            mTvVoiceRecordTip.setText(tips[2]);
        }
    }

    /**
     * 更新播放中（可点击暂停）的ui状态
     */
    private void showPausedState() {
        // Retake and send stay disabled while the clip plays.
        if (mIvVoiceRecordControl != null) {
            mIvVoiceRecordControl.setImageResource(controlIcons[1]);
        }
        if (mTvVoiceRecordRecovery != null) {
            mTvVoiceRecordRecovery.setEnabled(false);
        }
        if (mTvVoiceRecordSend != null) {
            mTvVoiceRecordSend.setEnabled(false);
        }
        if (mTvVoiceRecordTip != null) {
            mTvVoiceRecordTip.setText(tips[3]);
        }
    }

    /**
     * Unlike the other state methods, it touches the views without null checks, so they must be
     * bound.
     */
    private void showRecordingState() {
        mIvVoiceRecordControl.setImageResource(controlIcons[3]);
        mTvVoiceRecordRecovery.setEnabled(false);
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordTip.setText(tips[1]);
    }

    public int getRecordedSeconds() {
        return recordedSeconds;
    }

    /**
     * 重置音频录制状态，让点击按钮重新录制
     */
    public void resetRecord() {
        // Until onCreateDialog sets audioPath there is no file, and nothing is reset.
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        // 删除已录制文件
        FileUtils.deleteRecursive(new File(audioPath));
        // Returns the timer to state 0 so the next control click starts a new take.
        mVCircle.reset();
        mIvVoiceRecordControl.setImageResource(controlIcons[0]);
        mTvVoiceRecordTip.setText(String.format(Locale.CHINA, tips[0], maxAudioTime));
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordRecovery.setEnabled(false);
    }

    /**
     * 发送录制好的音频
     */
    public void sendRecord() {
        // Uses the stored length, so a take under 2 seconds is refused here as well.
        int seconds = getRecordedSeconds();
        if (seconds < 2) {
            ToastUtils.show("录制时间太短，请重新录制");
            return;
        }

        // Without a listener, the clip is neither delivered nor is the dialog dismissed.
        if (recordListener != null) {
            recordListener.onRecordComplete(audioPath, seconds);
            dismiss();
        }
    }

    public void setRecordListener(CircleTimerView.RecordSendListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public void onTimerStart() {
        //开始录音
        audioRecorder.startRecording(audioPath);
        showRecordingState();
    }

    @Override
    public void onTimerStop(int time) {
        // The file is finished before showRecordedState may delete it as too short.
        audioRecorder.finishRecording();
        recordedSeconds = time;
        // 显示状态
        showRecordedState(time);

    }

    /**
     * Reached when the timer hits maxAudioTime. It stops the timer and records the length as the
     * full limit, for example 15.
     */
    @Override
    public void onTimerComplete() {
        audioRecorder.finishRecording();
        mVCircle.stop();
        ToastUtils.show("录制时间已满");
        recordedSeconds = maxAudioTime;

        // 显示状态
        showRecordedState(recordedSeconds);
    }

    /**
     * Playback progress is not shown.
     */
    @Override
    public void onPlaying(long time) {

    }

    @OnClick({R.id.tv_voice_record_recovery, R.id.tv_voice_record_send, R.id.iv_voice_record_control, R.id.iv_reload, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_voice_record_recovery:
                resetRecord();
                break;
            case R.id.tv_voice_record_send:
                // The flag key is the user id followed by "isRecod". It is written before
                // sendRecord checks the length, so a refused send still sets it.
                AppPrefs.putBoolean(UserSession.getInstance().getUserId() + "isRecod", true);
                sendRecord();
                break;

            case R.id.iv_voice_record_control:
                onControlClick();
                break;
            case R.id.iv_reload:
                showGuideTip();
                break;
        }

    }

    // ------------ 音频播放-----------------

    @Override
    public void onPrepared() {
        // The player is ready, so show the playing UI, where the button stops playback.
        showPausedState();
    }

    @Override
    public void onError(String s) {
        showPlayReadyState();
    }

    @Override
    public void onInterrupt() {
        showPlayReadyState();
    }

    @Override
    public void onCompletion() {
        showPlayReadyState();
    }

    /**
     * Order matters here. Views must be bound before any is touched, maxAudioTime must be read
     * before it configures the recorder and timer, and audioPath must exist before configure or
     * any playback.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_prompt, null, false);
        ButterKnife.bind(this, dialogView);
        // Unchecked cast; the list may be null, which updateTipVisibility handles.
        guides = (List<RespServiceApplyItem.Guide>) MemoryCache.get("data_record_tips");

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key keeps the 15-second default.
            maxAudioTime = bundle.getInt("audioMaxTime", 15);
        }

        // 初始化录音和播放器
        audioRecorder = new VoiceRecorder(getContext());
        // 初始化录制监听器
        audioRecorder.setListener(new RecordListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onAmplitude(int i) {
            }

            @Override
            public void onError(int i) {
            }
        });

        //调用系统录音生成文件用
        audioPath = FileUtils.getAudioDir(getContext()) + "/" + System.currentTimeMillis() + ".aac";
        // 设置录制参数
        audioRecorder.configure(audioPath, "", maxAudioTime);

        //播放录音
        audioPlayer = new AudioPlayer(getActivity());
        // This dialog receives the player's prepared, error, interrupt and completion callbacks.
        audioPlayer.setOnPlayListener(this);


        // 设置计时器监听，计时开始结束，通知外部执行一次录音机
        mVCircle.setAudioMaxTime(maxAudioTime);
        mVCircle.setSecondView(mTvSecond);
        // Routes onTimerStart, onTimerStop and onTimerComplete back to this dialog.
        mVCircle.setTimerChangeListener(this);

        // 提示文字
        mTvVoiceRecordTip.setText(String.format(Locale.CHINA, tips[0], maxAudioTime));
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordRecovery.setEnabled(false);

        // 设置模态对话框
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(dialogView).create();
        // The transparent window background means only the inflated layout is drawn.
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        alertDialog.setCanceledOnTouchOutside(false);

        // 设置对话框宽度
        WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
        // For example, a 1080-pixel screen width gives 864.
        layoutParams.width = (int) (DensityUtils.getScreenRect(getContext()).width() * 0.8f);
        alertDialog.getWindow().setAttributes(layoutParams);

        // Runs last, once the views and guides are set.
        updateTipVisibility();
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, as the generated unbind does.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recorder is created in onCreateDialog, so it is null if the dialog was never built.
        if (audioRecorder != null) {
            audioRecorder.release();
        }
    }
}
