/*
 * Hold-to-talk voice recorder for a chat session. Pressing the icon asks for microphone and
 * storage permission, then starts an AAC recorder, a chronometer and the keep-screen-on flag, and
 * posts an event that mutes the chat room. Dragging left, right or well above the icon switches to
 * a delete hint. Lifting or cancelling the touch completes the recording, and discards it if the
 * finger ended outside. A finished file comes back through onRecordSuccess and is sent as an audio
 * message. setContainer must be called before any touch.
 */
package com.elnedex.yuebaobao.nim.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.eventbus.EventMuteChatRoom;
import com.elnedex.yuebaobao.im.uikit.common.dialog.ConfirmDialog;
import com.elnedex.yuebaobao.im.session.module.SessionContext;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MsgRecordView extends LinearLayout implements View.OnTouchListener, IAudioRecordCallback {
    @Bind(R.id.tv_time)
    Chronometer mTvTime;
    @Bind(R.id.iv_msg_panel_record_voice)
    ImageView mIvMsgPanelRecordVoice;
    @Bind(R.id.tv_record_action)
    TextView mTvRecordAction;

    /**
     * Supplies the activity used for window flags, permission requests and dialogs, and the
     * session id, type and proxy used to send the audio.
     */
    private SessionContext container;

    /**
     * Created on the first granted press and reused afterwards; cancelRecording and isRecording
     * treat null as nothing recorded.
     */
    private AudioRecorder audioRecorder;

    /**
     * updateCancelState ignores drags until startRecording has set this.
     */
    private boolean recording; // 是否正在录音
    private boolean inCancelArea; // 是否存在于取消的区域
    private boolean permissionGranted; // 是否获得了录音权限
    private boolean touchDown; // 手指是否仍按在按钮上


    /**
     * All three constructors inflate and bind the layout through initView, so the view works
     * whether built in code or from XML.
     */
    public MsgRecordView(Context context) {
        super(context);
        initView();
    }

    public MsgRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public MsgRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Ends a press. It passes cancel to the recorder, resets the label, icon and cancel state,
     * stops the chronometer and posts an unmute event. It does nothing without a container, and
     * the UI reset runs even when no recorder exists yet.
     */
    private void stopRecord(boolean cancel) {
        if (container == null) {
            return;
        }
        // setFlags(0, mask) clears only FLAG_KEEP_SCREEN_ON, which undoes the flag that
        // startRecording set.
        container.activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (audioRecorder != null) {
            audioRecorder.completeRecord(cancel);
        }

        mTvRecordAction.setText("按下录音");
        mIvMsgPanelRecordVoice.setImageResource(R.drawable.selector_msg_panel_record_voice);
        inCancelArea = false;

        stopTimer();

        // This is posted on every stop, even a press that never started recording, so listeners
        // always unmute the chat room.
        EventMuteChatRoom eventMuteChatRoom = new EventMuteChatRoom();
        eventMuteChatRoom.muteChatRoom = false;
        EventBus.getDefault().post(eventMuteChatRoom);
    }

    /*
     * 申请录音权限
     */
    private void requestPermissionsAndStart() {
        // Both permissions must be granted before the recorder is created. Recording starts in the
        // subscriber callback, which may run after the finger has already moved. If the finger has
        // already lifted, recording does not start.
        new RxPermissions(container.activity).request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            // The callback sets this flag just before calling startRecording, which reads it to
            // decide whether to show the recording UI.
            if (granted) {
                permissionGranted = true;
                if (touchDown) {
                    createRecorder();
                    startRecording();
                }
            } else {
                ToastUtils.show("您拒绝了开启权限");
            }
        });
    }


    /**
     * The recorder records AAC with a limit argument of 2 * 60 = 120 and reports back to this
     * view. Reaching the limit leads to onRecordReachedMaxTime.
     */
    private void createRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(getContext(), RecordType.AAC, 2 * 60, this);
        }
    }

    /**
     * Inflates view_msg_record into this layout, binds the annotated fields, then listens for
     * touches on the record icon.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_msg_record, this);
        ButterKnife.bind(this);

        // Errors and OutOfMemoryError while setting the icon drawable are only logged, so
        // construction still finishes.
        try {
            mIvMsgPanelRecordVoice.setImageResource(R.drawable.selector_msg_panel_record_voice);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        mIvMsgPanelRecordVoice.setOnTouchListener(this);
    }

    /**
     * Precondition: audioRecorder must already exist; the permission callback creates it just
     * before calling this.
     */
    private void startRecording() {

        if (container == null) {
            return;
        }

        // 录音期间保持屏幕常亮
        container.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecorder.startRecord();
        recording = true;

        if (!permissionGranted) {
            return;
        }

        // Shows the send label and normal icon, restarts the chronometer from zero and posts a
        // mute event, mirroring the reset in stopRecord.
        mTvRecordAction.setText("发送语音");
        updateCancelHint(false);

        startTimer();

        EventMuteChatRoom eventMuteChatRoom = new EventMuteChatRoom();
        eventMuteChatRoom.muteChatRoom = true;
        EventBus.getDefault().post(eventMuteChatRoom);
    }


    private void startTimer() {
        // Setting the base to the current time makes the chronometer count up from 00:00.
        mTvTime.setBase(SystemClock.elapsedRealtime());
        mTvTime.start();
    }

    private void stopTimer() {
        mTvTime.stop();
        // setBase after stop redraws the display as 00:00 for the next press.
        mTvTime.setBase(SystemClock.elapsedRealtime());
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    /**
     * -------------------------------- 录音回调 --------------------------------
     */
    @Override
    public void onRecordReady() {

    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {

    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // Wraps the recorder's file and its length as an audio message for the container's session
        // and hands it to the container's proxy to send.
        IMMessage message = MessageBuilder.createAudioMessage(container.sessionId, container.sessionType, audioFile, audioLength);
        container.proxy.sendMessage(message);
    }

    @Override
    public void onRecordFail() {
    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        // At the limit, the chronometer stops and a dialog asks the user to confirm. Only
        // onConfirm calls handleEndRecord(true, maxTime); onCancel leaves the recorder as it is.
        stopTimer();

        Activity activity = container.activity;
        ConfirmDialog dialog = ConfirmDialog.create(activity, "", activity.getString(R.string.recording_max_time),
                false, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        audioRecorder.handleEndRecord(true, maxTime);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialog.show();
    }

    /**
     * -------------------------------- 录音交互 --------------------------------
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch is not consumed here, and the icon's own touch handling, such
        // as its pressed-state selector, still runs.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // touchDown is set before the permission request because the grant callback may
                // run later and checks it.
                touchDown = true;
                requestPermissionsAndStart();
                break;
            case MotionEvent.ACTION_MOVE:
                // Every move clears permissionGranted, so it reads true only between a grant and
                // the next move or release.
                permissionGranted = false;
                updateCancelState(isTouchOutside(v, event));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchDown = false;
                permissionGranted = false;
                // Where the finger lifts decides the outcome: outside the cancel area the
                // recording is discarded, inside it is completed.
                stopRecord(isTouchOutside(v, event));
                break;
        }

        return false;
    }


    /**
     * -------------------------------- 配置 --------------------------------
     */
    public void setContainer(SessionContext container) {
        this.container = container;
    }

    /**
     * -------------------------------- 布局 --------------------------------
     */
    private void updateCancelHint(boolean cancel) {
        if (cancel) {
            mTvRecordAction.setText("删除语音");
            mIvMsgPanelRecordVoice.setImageResource(R.mipmap.icon_msg_panel_record_voice_deleted);
        } else {
            mTvRecordAction.setText("发送语音");
            mIvMsgPanelRecordVoice.setImageResource(R.drawable.selector_msg_panel_record_voice);
        }

    }


    /**
     * 是否手指想要取消发送语音
     */
    private void updateCancelState(boolean isCancel) {
        // Drags are ignored until recording has started. A move that stays in the same area
        // returns early, so the label and icon are not reset on every event.
        if (!recording) {
            return;
        }

        if (inCancelArea == isCancel) {
            return;
        }

        inCancelArea = isCancel;
        updateCancelHint(isCancel);
    }

    /**
     * Compares raw screen coordinates with the view's on-screen box. Left of it, right of it or
     * more than 40 px above its top counts as outside; anything below counts as inside. Example:
     * view at x=100, y=500, width 200. (350, 480) is outside since 350 > 300, (150, 470) is
     * inside, and (150, 450) is outside since 450 < 460.
     */
    private static boolean isTouchOutside(View view, MotionEvent event) {

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if ((event.getRawX() < location[0]) /*x轴左侧坐标*/
                || (event.getRawX() > (location[0] + view.getWidth())) /*x轴右侧坐标*/
                || event.getRawY() < (location[1] - 40)/*上方*/) {
            return true;
        }

        return false;
    }

    /**
     * 取消语音
     */
    public void cancelRecording() {
        // Only a recorder that exists is stopped, and always with discard.
        if (audioRecorder != null) {
            stopRecord(true);
        }
    }

    /**
     * 是否正在录音
     */
    public boolean isRecording() {
        // Answers from the recorder's own state, not the recording field.
        if (audioRecorder == null) {
            return false;
        }
        return audioRecorder.isRecording();
    }
}
