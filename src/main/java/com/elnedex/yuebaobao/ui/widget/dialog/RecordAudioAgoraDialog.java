/*
 * A dialog that records a short voice clip, lets the user play it back, re-record it or send it,
 * and can show a random guide text above the controls. The CircleView timer drives recording: its
 * callbacks start and stop AudioRecorder2 and switch the icon, tip text and buttons. AudioPlayer
 * callbacks switch the same controls between playing and ready to play. The control button's
 * action depends on mVCircle.state. onCreateDialog must run first, because it binds the views,
 * reads the time limit and audio format from the arguments, and fixes the file path that
 * recording, playback, reset and send all share.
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
import com.elnedex.yuebaobao.net.bean.resp.RespServiceApplyItem;
import com.elnedex.yuebaobao.prefs.record.AudioRecorder2;
import com.elnedex.yuebaobao.ui.activity.attestation.CircleTimerView;
import com.elnedex.yuebaobao.ui.view.RoundAngleTextView;
import com.elnedex.yuebaobao.ui.view.voice.CircleView;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class RecordAudioAgoraDialog extends BaseDialogFragment implements CircleView.TimerListener, OnPlayListener {

    /**
     * Control icon for each display state, as the show methods use it: 0 idle, 1 playing, 2 ready
     * to play, 3 recording.
     */
    private static final int[] icons = new int[]{
            R.drawable.selector_voice_record_speak,
            R.drawable.selector_voice_record_pause,
            R.drawable.selector_voice_record_play,
            R.drawable.selector_voice_record_stop};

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
    View rootView;

    private AudioRecorder2 recorder;
    private AudioPlayer audioPlayer;
    private CircleTimerView.RecordSendListener recordListener;

    private String filePath;
    private List<RespServiceApplyItem.Guide> guides;
    /**
     * Tip texts indexed the same way as the states: 0 idle (formatted with maxSeconds), 1
     * recording, 2 ready to play, 3 playing.
     */
    private String[] tips = {"最多录制%d秒，点击开始录制", "录音中，点击按钮，停止录制", "点击播放，试听录音", "点击暂停"};
    private int recordedSeconds;
    /**
     * Limit in seconds; replaced by the audioMaxTime argument whenever arguments are present.
     */
    private int maxSeconds = 15;
    private String currentGuide = "";
    private boolean useAac = false;

    /**
     * Needs a non-empty guides list. The random index is truncated, so with 4 guides a random
     * value of 0.73 gives (int) 2.92 = 2. A pick that differs from currentGuide is returned and
     * clears the retry counter. Once the counter reaches 50, the first guide is returned with no
     * random pick.
     */
    private String pickRandomGuide() {
        if (guideRetryCount >= 50) {
            currentGuide = guides.get(0).guideName;
            return currentGuide;
        }
        guideRetryCount++;
        String newGuide = guides.get((int) (Math.random() * guides.size())).guideName;
        if (!TextUtils.equals(newGuide, currentGuide)) {
            currentGuide = newGuide;
            guideRetryCount = 0;
            return currentGuide;
        }
        // Reached only when the pick equals the current guide; after the nested call returns, the
        // first guide becomes the result and the counter is cleared.
        pickRandomGuide();
        guideRetryCount = 0;
        currentGuide = guides.get(0).guideName;
        return currentGuide;
    }

    private void showRandomGuide() {
        String newTip = pickRandomGuide();
        mTvTip.setText(newTip);
    }

    /**
     * With no guides, the tip, the reload icon and the advice area are hidden, so the reload click
     * cannot reach pickRandomGuide with an empty list.
     */
    private void refreshGuideView() {
        if (guides != null && guides.size() > 0) {
            mTvTip.setVisibility(View.VISIBLE);
            mIvReload.setVisibility(View.VISIBLE);
            showRandomGuide();
        } else {
            mIvReload.setVisibility(View.GONE);
            mTvTip.setVisibility(View.GONE);
            mLlAdvice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_reload, R.id.iv_voice_record_control, R.id.tv_voice_record_recovery, R.id.tv_voice_record_send, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reload:
                showRandomGuide();
                break;
            case R.id.iv_voice_record_control:
                handleControlClick();
                break;
            case R.id.tv_voice_record_recovery:
                resetRecording();
                break;
            case R.id.tv_voice_record_send:
                submitRecording();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    //控制区域点击
    private void handleControlClick() {
        // State 0 starts the timer and 1 stops it, and the recorder follows through onTimerStart
        // and onTimerStop; states 2 and 3 toggle playback of the recorded file.
        switch (mVCircle.state) {
            case 0:
                mVCircle.start();
                break;
            case 1:
                mVCircle.stop();
                break;
            case 2:
            case 3:
                if (audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                } else {
                    String path = filePath;
                    // When not recording AAC, playback reads the path with "pcm" replaced by
                    // "wav", so root/123.pcm becomes root/123.wav.
                    if (!useAac) path = filePath.replace("pcm", "wav");
                    audioPlayer.setDataSource(path);
                    audioPlayer.start(AudioManager.STREAM_MUSIC);
                }
                break;
        }
    }

    //展示状态
    private void showRecordedState(int second) {
        // Clips shorter than 2 seconds are discarded: stopping at 1 second deletes the file and
        // returns the controls to idle.
        if (second < 2) {
            ToastUtils.showShort("录制时间太短，请重新录制");
            resetRecording();
            return;
        }
        // The null checks keep this from failing if it runs after onDestroyView has cleared the
        // bound fields.
        if (mIvVoiceRecordControl != null)
            mIvVoiceRecordControl.setImageResource(icons[2]);
        if (mTvVoiceRecordRecovery != null) mTvVoiceRecordRecovery.setEnabled(true);
        if (mTvVoiceRecordSend != null) mTvVoiceRecordSend.setEnabled(true);
        if (mTvVoiceRecordTip != null)
            mTvVoiceRecordTip.setText(tips[2]);
    }

    private void showPlayReadyState() {
        if (mIvVoiceRecordControl != null)
            mIvVoiceRecordControl.setImageResource(icons[2]);
        if (mTvVoiceRecordRecovery != null) mTvVoiceRecordRecovery.setEnabled(true);
        if (mTvVoiceRecordSend != null) mTvVoiceRecordSend.setEnabled(true);
        if (mTvVoiceRecordTip != null)
            mTvVoiceRecordTip.setText(tips[2]);
    }

    private void showPlayingState() {
        if (mIvVoiceRecordControl != null)
            mIvVoiceRecordControl.setImageResource(icons[1]);
        if (mTvVoiceRecordRecovery != null) mTvVoiceRecordRecovery.setEnabled(false);
        if (mTvVoiceRecordSend != null) mTvVoiceRecordSend.setEnabled(false);
        if (mTvVoiceRecordTip != null)
            mTvVoiceRecordTip.setText(tips[3]);
    }

    /**
     * Unlike the other state methods, this one has no null checks, so it expects the views to
     * still be bound.
     */
    private void showRecordingState() {
        mIvVoiceRecordControl.setImageResource(icons[3]);
        mTvVoiceRecordRecovery.setEnabled(false);
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordTip.setText(tips[1]);
    }

    public int getRecordedSeconds() {
        return recordedSeconds;
    }

    //重置录音
    public void resetRecording() {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        FileUtils.deleteRecursive(new File(filePath));
        mVCircle.reset();
        mIvVoiceRecordControl.setImageResource(icons[0]);
        // With maxSeconds 15, the %d in the idle tip becomes 15.
        mTvVoiceRecordTip.setText(String.format(Locale.CHINA, tips[0], maxSeconds));
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordRecovery.setEnabled(false);
    }

    private int guideRetryCount = 0;

    /**
     * Applies the same 2-second minimum as showRecordedState. With no listener set, nothing is
     * sent and the dialog stays open. With a listener, it receives the same wav-substituted path
     * that playback uses.
     */
    public void submitRecording() {
        int seconds = this.getRecordedSeconds();
        if (seconds < 2) {
            ToastUtils.showShort("录制时间太短，请重新录制");
            return;
        }
        if (recordListener != null) {
            String path = filePath;
            if (!useAac) path = filePath.replace("pcm", "wav");
            recordListener.onRecordComplete(path, seconds);
            dismiss();
        }
    }

    public void setRecordListener(CircleTimerView.RecordSendListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public void onTimerStart() {
        // Called by mVCircle when its timer starts; recording then runs until onTimerStop or
        // onTimerComplete stops it.
        recorder.start();
        showRecordingState();
    }

    @Override
    public void onTimerStop(int second) {
        recorder.stop();
        recordedSeconds = second;
        showRecordedState(second);
    }

    /**
     * Fires when the timer hits the limit. It stops both the recorder and the circle and counts
     * the clip as exactly maxSeconds long, so with a limit of 15 the reported length is 15.
     */
    @Override
    public void onTimerComplete() {
        recorder.stop();
        mVCircle.stop();
        ToastUtils.showShort("录制时间已满");
        recordedSeconds = maxSeconds;
        showRecordedState(recordedSeconds);
    }

    /**
     * Playback start shows the playing state, while completion, interruption and error all return
     * to ready to play, so re-record and send are enabled again however playback ends.
     */
    @Override
    public void onPrepared() {
        showPlayingState();
    }

    /**
     * Playback progress is not shown.
     */
    @Override
    public void onPlaying(long millisecond) {

    }

    @Override
    public void onCompletion() {
        showPlayReadyState();
    }

    @Override
    public void onInterrupt() {
        showPlayReadyState();
    }

    @Override
    public void onError(String err) {
        showPlayReadyState();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated and bound first, because every later step here uses the bound
        // fields.
        rootView = getActivity().getLayoutInflater().inflate(cn.ciciyy.cc.R.layout.dialog_prompt, null, false);
        ButterKnife.bind(this, rootView);
        // The guide list is read from the memory cache under this key; null or empty hides the
        // guide area in refreshGuideView.
        guides = (List<RespServiceApplyItem.Guide>) MemoryCache.get("data_record_tips");
        Bundle bundle = getArguments();
        if (bundle != null) {
            maxSeconds = bundle.getInt("audioMaxTime", 15);
            // useAac must be known before the recorder is built and the file extension chosen;
            // isAac reads as false when absent.
            useAac = bundle.getBoolean("isAac");
        }
        recorder = new AudioRecorder2(useAac);
        // The file is named by the current time in milliseconds, such as root/123.aac or
        // root/123.pcm. The path stays fixed for the dialog's life, so a reset deletes the file
        // and the next recording reuses the same path.
        if (useAac)
            filePath = FileUtils.getAppRootDir() + "/" + System.currentTimeMillis() + ".aac";
        else
            filePath = FileUtils.getAppRootDir() + "/" + System.currentTimeMillis() + ".pcm";
        recorder.setOutputPath(filePath);
        audioPlayer = new AudioPlayer(getActivity());
        audioPlayer.setOnPlayListener(this);
        mVCircle.setAudioMaxTime(maxSeconds);
        mVCircle.setSecondView(mTvSecond);
        mVCircle.setTimerChangeListener(this);
        mTvVoiceRecordSend.setEnabled(false);
        mTvVoiceRecordRecovery.setEnabled(false);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(rootView).create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        // Tapping outside does not close the dialog, so a recording is not lost by accident; the
        // close button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The dialog is 80% of the screen width, so a 1080 px wide screen gives 864 px.
        layoutParams.width = (int) (DensityUtils.getScreenRect(getContext()).width() * 0.8f);
        dialog.getWindow().setAttributes(layoutParams);
        refreshGuideView();
        return dialog;
    }


    /**
     * Releases the recorder; the null check covers a fragment destroyed before onCreateDialog
     * created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            recorder.release();
        }
    }

    @Override
    public void onDestroyView() {
        // Playback is stopped before the views are unbound, and audioPlayer must already exist
        // from onCreateDialog.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
