package com.elnedex.yuebaobao.nim.avchat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.elnedex.yuebaobao.avchat.video.AvChatVideoView;
import com.elnedex.yuebaobao.avchat.video.CallController;
import com.elnedex.yuebaobao.avchat.video.CallListener;
import com.elnedex.yuebaobao.avchat.video.CallState;
import com.elnedex.yuebaobao.im.avchat.constant.AVChatType2;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.util.ToastUtils;

/**
 * The screen of a one-to-one voice or video call placed to the account in the "account" extra.
 * The call rings until the other side answers, the user hangs up, or nobody answers in time.
 * This build carries no calling service, so a placed call is not answered.
 */
public class AVChatActivity extends BaseActivity implements CallListener, CallController {

    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_CALL_TYPE = "call_type";
    private static final String EXTRA_SOURCE = "source";
    /** How long a placed call rings before it gives up, in ms. */
    private static final long NO_ANSWER_TIMEOUT = 45_000L;

    /** A call is going on (placed or connected). */
    public static volatile boolean isCalling;
    /**
     * Kept equal to isCalling by setCalling. This class sets them nowhere else.
     */
    public static volatile boolean isInCall;
    public static volatile boolean inCall;
    /** The call screen is shrunk to its small window. */
    public static volatile boolean inThumbnail;
    public static volatile boolean isThumbShowing;

    /**
     * Bound to the main looper, so noAnswer runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AvChatVideoView videoView;
    private String peerAccount;
    private int callType;
    private long startTime;
    private boolean muted;

    /**
     * Fires NO_ANSWER_TIMEOUT after initView unless onReceive, hang-up, refuse or onDestroy
     * removes it first.
     */
    private final Runnable noAnswer = new Runnable() {
        @Override
        public void run() {
            ToastUtils.show("对方无应答");
            endCall();
        }
    };

    /**
     * Brings the running call screen back to the front.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AVChatActivity.class);
        // REORDER_TO_FRONT brings an existing call screen forward. A fresh instance gets no
        // account extra and finishes unless a call is going on.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * Places a call to the account.
     *
     * @param callType {@link AVChatType} value
     * @param source   where the call was started from
     */
    public static void launch(Context context, String account, int callType, int source) {
        Intent intent = new Intent(context, AVChatActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(EXTRA_CALL_TYPE, callType);
        intent.putExtra(EXTRA_SOURCE, source);
        // A context that is not an Activity has no task to start into, so NEW_TASK is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Places a call after the beauty settings; there are none to set in this build.
     */
    public static void launchWithBeautySetting(Context context, String account, int callType, int source) {
        launch(context, account, callType, source);
    }

    public static void launchCallWithAccount(Context context, String account, int callType, int source) {
        launch(context, account, callType, source);
    }

    /**
     * Keeps the three static flags and CallState in step. Change the call state only through here.
     */
    private static void setCalling(boolean calling) {
        isCalling = calling;
        isInCall = calling;
        inCall = calling;
        CallState.getInstance().setCalling(calling);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        peerAccount = getIntent().getStringExtra(EXTRA_ACCOUNT);
        if (peerAccount == null) {
            // reopened from the small window without a call: nothing to show
            if (!isCalling) {
                finish();
            }
            return;
        }
        // A missing call type defaults to a video call.
        callType = getIntent().getIntExtra(EXTRA_CALL_TYPE, AVChatType.VIDEO.getValue());
        setContentView(R.layout.avchat_activity);
    }

    @Override
    protected void initView() {
        View root = findViewById(R.id.avchat_video_layout);
        videoView = new AvChatVideoView(this, root, this, this, true);
        // The flags are set before the timer starts, so noAnswer always has a call to end.
        setCalling(true);
        inThumbnail = false;
        isThumbShowing = false;
        videoView.setCallState(AVChatType2.OUTGOING_VIDEO_CALLING);
        handler.postDelayed(noAnswer, NO_ANSWER_TIMEOUT);
    }

    private void endCall() {
        handler.removeCallbacks(noAnswer);
        setCalling(false);
        finish();
    }

    @Override
    public String getPeerAccount() {
        return peerAccount;
    }

    @Override
    public long getStartTime() {
        // Before the call is answered startTime is 0, so the current time is returned and the
        // elapsed time reads as zero.
        return startTime == 0 ? SystemClock.elapsedRealtime() : startTime;
    }

    @Override
    public boolean isVideoCall() {
        return callType == AVChatType.VIDEO.getValue();
    }

    @Override
    public void onCameraToggle() {
    }

    @Override
    public void onPackup() {
        // The call keeps going. The task only moves to the back while the small window is flagged.
        inThumbnail = true;
        moveTaskToBack(true);
    }

    @Override
    public void onSwitchCamera() {
    }

    @Override
    public void onHangUp() {
        endCall();
    }

    @Override
    public void onMuteToggle() {
        muted = !muted;
        videoView.setAudioState(muted, false, true);
    }

    @Override
    public void onReceive() {
        // Once answered, the no-answer timer must stop, and the call time counts from this moment.
        handler.removeCallbacks(noAnswer);
        startTime = SystemClock.elapsedRealtime();
        videoView.setCallState(AVChatType2.VIDEO_CONNECTING);
    }

    @Override
    public void onRefuse() {
        endCall();
    }

    @Override
    public void onSwitchAudio() {
        // Only the type changes. isVideoCall returns false from now on.
        callType = AVChatType.AUDIO.getValue();
    }

    @Override
    public void onBackPressed() {
        // Back never ends the call. It shrinks the screen the same way onPackup does.
        onPackup();
    }

    @Override
    protected void onDestroy() {
        // Removing the timer stops it from firing into a destroyed screen.
        handler.removeCallbacks(noAnswer);
        if (videoView != null) {
            videoView.release(0);
        }
        // Only a finishing screen that placed a call clears the flags. A screen opened without an
        // account, or one destroyed but not finishing, leaves them as they are.
        if (isFinishing() && peerAccount != null) {
            setCalling(false);
        }
        super.onDestroy();
    }
}
