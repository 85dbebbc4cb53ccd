/*
 * Provides the audio or video call entry of the chat input panel. Each tap is logged. A disabled
 * action only shows a tip; an enabled one checks the network, then camera and microphone
 * permission, requesting them when missing. Audio calls go straight to startCall. The first video
 * call shows a beauty-setting dialog whose buttons lead to requestCall or startCall, and a
 * shared-preferences flag makes later video calls skip that dialog. Both launch methods refuse
 * while a chat room id is held.
 */
package com.elnedex.yuebaobao.chat.input.action;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.chat.common.util.network.NetworkChecker;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.nim.avchat.activity.AVChatActivity;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AudioVideoCallAction extends InputAction {
    private AVChatType callType;
    private boolean enabled;
    private String tip;

    /**
     * The icon and title are chosen from callType: AUDIO gets the audio resources, and any other
     * type gets the video ones.
     */
    public AudioVideoCallAction(AVChatType callType, boolean enabled, String tip) {
        super(callType == AVChatType.AUDIO ?
                R.drawable.message_plus_audio_chat_selector :
                R.drawable.message_plus_video_chat_selector,
                callType == AVChatType.AUDIO ?
                        R.string.input_panel_audio_call :
                        R.string.input_panel_video_call);
        this.callType = callType;
        this.enabled = enabled;
        this.tip = tip;
    }

    @Override
    public void performAction() {
        // Logging happens before the enabled check, so taps on a disabled action are recorded too.
        UserApi.saveBehaviorLocally("聊天页面", "", "点击", callType == AVChatType.AUDIO ? "点击下方更多-语音通话" : "点击下方更多-视频通话");
        if (!enabled) {
            // A caller-supplied tip wins; an empty or null tip falls back to a generic message
            // naming voice or video from callType.
            if (!TextUtils.isEmpty(tip)) {
                ToastUtils.showToast(tip);
            } else {
                ToastUtils.showToast("你暂时还不能向对方拨打" + (callType == AVChatType.AUDIO ? "语音" : "视频") + "通话哦");
            }
        } else {
            if (NetworkChecker.isNetworkAvailable(getActivity())) {
                RxPermissions rxPermission = new RxPermissions(getActivity());
                boolean musicGranted = rxPermission.isGranted(CAMERA);
                boolean cameraGranted = rxPermission.isGranted(RECORD_AUDIO);
                // Both CAMERA and RECORD_AUDIO must already be granted, even for an audio call;
                // otherwise the request branch below runs.
                if (musicGranted && cameraGranted) {
                    if (callType == AVChatType.AUDIO) {
                        startCall(callType);
                    } else {
                        // The "FIRST" key defaults to true, so the first video call shows the
                        // dialog and writes false. The return leaves the actual call to the
                        // dialog's buttons, and every later video call calls startCall directly.
                        SharedPreferences sharedPreferences = AppBase.context.getSharedPreferences("CHAT_SKIN_PREVIEW", Context.MODE_PRIVATE);
                        if (sharedPreferences.getBoolean("FIRST", true)) {
                            showSkinPreviewDialog();
                            sharedPreferences.edit().putBoolean("FIRST", false).apply();
                            return;
                        } else {
                            startCall(callType);
                        }
                    }
                } else {
                    // RxPermissions emits a single boolean that is true only when every requested
                    // permission was granted, so one denial sends the user to the settings toast.
                    rxPermission.request(CAMERA, RECORD_AUDIO)
                            .compose(RxSchedulers.applyIoMainSchedulers())
                            .subscribe(granted -> {
                                if (granted) {
                                    if (callType == AVChatType.AUDIO) {
                                        startCall(callType);
                                    } else {
                                        SharedPreferences sharedPreferences = AppBase.context.getSharedPreferences("CHAT_SKIN_PREVIEW", Context.MODE_PRIVATE);
                                        if (sharedPreferences.getBoolean("FIRST", true)) {
                                            showSkinPreviewDialog();
                                            sharedPreferences.edit().putBoolean("FIRST", false).apply();
                                            return;
                                        } else {
                                            startCall(callType);
                                        }
                                    }
                                } else {
                                    ToastUtils.showToast("请在设置中开启照片和录音权限");
                                }
                            });
                }
            } else {
                // Without a network, nothing is logged beyond the tap and no permission prompt
                // appears.
                Toast.makeText(getActivity(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void startCall(AVChatType callType) {
        // An active chat room id blocks any call. Otherwise the session's account and the call
        // type's numeric value are passed to the call activity.
        if (RoomEntranceController.getInstance().hasChatRoomId()) {
            ToastUtils.showToast("您当前不可以拨打语音或视频通话");
        } else {
            AVChatActivity.launch(getActivity(),
                    getAccount(),
                    callType.getValue(),
                    1);
        }
    }

    public void requestCall(AVChatType callType) {
        // Same chat-room guard as startCall, but the call screen is launched through its
        // beauty-setting entry point.
        if (RoomEntranceController.getInstance().hasChatRoomId()) {
            ToastUtils.showToast("您当前不可以拨打语音或视频通话");
        } else {
            AVChatActivity.launchWithBeautySetting(getActivity(),
                    getAccount(),
                    callType.getValue(),
                    1);
        }
    }

    private void showSkinPreviewDialog() {
        // "确认" leads to requestCall and "跳过" leads to startCall, so each button ends in one of the
        // two launch paths and both still apply the chat-room check.
        final Dialog dialog = DialogFactory.createTwoButtonTextDialog(getActivity(), "是否修改基础美颜后，\n再进行拨打？", "确认", "跳过", (dialog1, which) -> requestCall(callType), (dialog1, which) -> startCall(callType));
        // Cancelling is disabled both by back and by touching outside, so the user must pick one
        // of the two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
