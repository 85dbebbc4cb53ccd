/*
 * Enters chat rooms over the network, either by room ID or by a description that the server first
 * resolves to a room, and reports the outcome through a callback. Every entry point is static and
 * synchronized. The two ID-based methods share one static subscriber and the description path
 * keeps its own, so a new request of the same kind disposes the one still in flight. When a
 * Context is given, a loading dialog is shown before the request and dismissed on each outcome.
 * Every failure reports null to the callback, and one API error code is routed to a separate
 * password callback.
 */
package com.elnedex.yuebaobao.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventChatRoomOpenBtn;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;
import com.elnedex.yuebaobao.net.bean.resp.RespDesChatRoom;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog;
import com.elnedex.yuebaobao.util.ToastUtils;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomOpenPresenter implements AttachablePresenter<Object>{
    /**
     * Holds the latest request from openRoom or openRoomWithCallback, so a call to either method
     * cancels whatever the other left running.
     */
    private static ResultSubscriber<RespChatRoomInCome> openRoomSubscriber;
    /**
     * Latest request from enterRoomByDesc, kept apart so that description lookups and ID-based
     * entries do not cancel each other.
     */
    private static ResultSubscriber<RespChatRoomInCome> enterRoomSubscriber;

    public interface RoomInComeCallback {
        void onResult(RespChatRoomInCome respChatRoomInCome);
    }
    public interface RoomEnterCallback {
        void onPasswordRequired();

        void onResult(RespChatRoomInCome respChatRoomInCome);
    }

    /**
     * A null context means no dialog was shown, so there is nothing to hide; otherwise the dialog
     * is hidden first and then released.
     */
    private static void dismissLoading(Context context) {
        if(null != context) {
            LoadingDialog.getInstance(context).hideLoading();
            LoadingDialog.getInstance(context).release();
        }
    }
    /**
     * 进入聊天室，通过ID直接进入
     */
    public static synchronized DisposableObserver enterRoom(String roomId, final String psw,final RoomInComeCallback callback) {
     // Shortcut with no context, so no loading dialog appears; it passes a null topic and empty
     // strings for the video, still-open and barrage flags.
     return openRoom(null,roomId,null,psw,"","","",callback);
    }
    /**
     * 进入聊天室
     * @param context   是否需要提示弹窗
     * @param topic 话题
     * @param psw   密码
     * @param openVideo 是否开启视频
     */
    public static synchronized DisposableObserver openRoom(final Context context, final String roomId, final String topic, final String psw, final String openVideo, final String isStillOpen, final String isBarrage, final RoomInComeCallback callback) {
        // Cancels an earlier ID-based entry that has not finished, so only the newest request can
        // reach its callback.
        if (openRoomSubscriber != null && !openRoomSubscriber.isDisposed()) {
            openRoomSubscriber.dispose();
        }
        // Sent before the entry request itself, with the same room ID.
        UserApi.syncData(roomId, 2, 1);
        Observable observable = ChatRoomApi.enterChatRoom(roomId, topic, psw, openVideo, isStillOpen, isBarrage);
        openRoomSubscriber = new ResultSubscriber<RespChatRoomInCome>() {
            @Override
            public void onSuccess(RespChatRoomInCome respChatRoomInCome) {
                RespChatRoomList.ChatRoomListEntity chatRoom = respChatRoomInCome.chatRoomInfo;
                // The response counts only when it carries room info for the room that was asked
                // for; missing info or a different roomId is reported as null.
                if (chatRoom != null && TextUtils.equals(chatRoom.roomId, roomId)) {
                    callback.onResult(respChatRoomInCome);
                } else {
                    callback.onResult(null);
                }
                // The subscriber disposes itself after reporting, so the static field then reads
                // as disposed and the next call skips its dispose step.
                dispose();
                dismissLoading(context);
            }

            @Override
            public void onApiError(int errCode, String errMsg, Object data) {
                ToastUtils.showText(errMsg);
                dismissLoading(context);
                // Each failure path reports null, so callers treat null as "room not entered".
                callback.onResult(null);
                dispose();
                //如果是房主自己的房间，清空开房信息并通知按钮刷新
                if (TextUtils.equals(roomId, UserSession.getInstance().getRoomId())) {
                    if (null != AppSettings.getAppInit()) {
                        AppSettings.getAppInit().roomOpen = null;
                    }
                    EventBus.getDefault().post(new EventChatRoomOpenBtn());
                }
            }

            @Override
            public void onNetError(String errMsg) {
                // Network errors show a fixed string resource instead of the error message, then
                // report null.
                ToastUtils.showRes(R.string.net_error);
                callback.onResult(null);
                dispose();
                dismissLoading(context);
            }
        };

        // Shown only when a context is given, which matches the null check in dismissLoading.
        if (null != context) {
            LoadingDialog.getInstance(context).showLoading();
        }
        observable.compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(openRoomSubscriber);
        // Returned so the caller can cancel the request; it is also kept in the static field for
        // the next call to cancel.
        return openRoomSubscriber;
    }

    /**
     * 进入聊天室
     * @param context   是否需要提示弹窗
     * @param topic 话题
     * @param psw   密码
     * @param openVideo 是否开启视频
     */
    public static synchronized DisposableObserver openRoomWithCallback(final Context context, final String roomId, final String topic, final String psw, final String openVideo, final String isStillOpen, final String isBarrage, final RoomEnterCallback callback) {
        // Same flow as openRoom, but the callback can also learn that a password is needed; it
        // shares openRoomSubscriber with openRoom.
        if (openRoomSubscriber != null && !openRoomSubscriber.isDisposed()) {
            openRoomSubscriber.dispose();
        }
        UserApi.syncData(roomId, 2, 1);
        Observable observable = ChatRoomApi.enterChatRoom(roomId, topic, psw, openVideo, isStillOpen, isBarrage);
        openRoomSubscriber = new ResultSubscriber<RespChatRoomInCome>() {
            @Override
            public void onSuccess(RespChatRoomInCome respChatRoomInCome) {
                RespChatRoomList.ChatRoomListEntity chatRoom = respChatRoomInCome.chatRoomInfo;
                if (chatRoom != null && TextUtils.equals(chatRoom.roomId, roomId)) {
                    // For a matching room, showTxt is cached under DEFAULT_TEXT_KEY before the
                    // callback runs, so the callback can already read it.
                    MemoryCache.put("DEFAULT_TEXT_KEY", respChatRoomInCome.showTxt);
                    callback.onResult(respChatRoomInCome);
                } else {
                    callback.onResult(null);
                }
                dispose();
                dismissLoading(context);
            }

            @Override
            public void onApiError(int errCode, String errMsg, Object data) {
                // API error code 25110 goes to onPasswordRequired with no toast and without
                // clearing the open-room info; every other code shows the message and reports
                // null.
                if (errCode == 25110) {
                    callback.onPasswordRequired();
                } else {
                    ToastUtils.showText(errMsg);
                    callback.onResult(null);
                    //如果是房主自己的房间，清空开房信息并通知按钮刷新
                    if (TextUtils.equals(roomId, UserSession.getInstance().getRoomId())) {
                        if (null != AppSettings.getAppInit()) {
                            AppSettings.getAppInit().roomOpen = null;
                        }
                        EventBus.getDefault().post(new EventChatRoomOpenBtn());
                    }
                }
                // Disposal and dialog dismissal run after either branch.
                dispose();
                dismissLoading(context);
            }

            @Override
            public void onNetError(String errMsg) {
                ToastUtils.showRes(R.string.net_error);
                callback.onResult(null);
                dispose();
                dismissLoading(context);
            }
        };

        if (null != context) {
            LoadingDialog.getInstance(context).showLoading();
        }
        observable.compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(openRoomSubscriber);
        return openRoomSubscriber;
    }

    /**
     * Returns true only when every character is a digit; an empty string passes because the loop
     * never runs, and a null string throws NullPointerException at length().
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通过房间描述进入房间
     */
    public static synchronized DisposableObserver enterRoomByDesc(final Context mContext, String desc, String type, final String openVideo, final String password, final RoomEnterCallback callback) {
        // A type containing any non-digit character is replaced with "26" before the request.
        if (!isNumeric(type)) type = "26";
        if (enterRoomSubscriber != null && !enterRoomSubscriber.isDisposed()) {
            enterRoomSubscriber.dispose();
        }

        enterRoomSubscriber = new ResultSubscriber<RespChatRoomInCome>() {
            @Override
            public void onSuccess(RespChatRoomInCome respChatRoomInCome) {
                // No room ID is compared here because the ID was taken from the lookup response;
                // any non-null room info counts as success.
                if (respChatRoomInCome.chatRoomInfo != null) {
                    MemoryCache.put("DEFAULT_TEXT_KEY", respChatRoomInCome.showTxt);
                    callback.onResult(respChatRoomInCome);
                } else {
                    callback.onResult(null);
                }
                dispose();
                dismissLoading(mContext);

            }

            @Override
            public void onApiError(int errCode, String errMsg, Object data) {
                // Uses the same 25110 routing as openRoomWithCallback, but other errors report
                // null without a toast.
                if (errCode == 25110) {
                    callback.onPasswordRequired();
                } else {
                    callback.onResult(null);
                }
                dispose();
                dismissLoading(mContext);
            }

            @Override
            public void onNetError(String errMsg) {
                callback.onResult(null);
                dispose();
                dismissLoading(mContext);
            }
        };
        // Two chained requests: forwardChatRoom turns the description into a room, then flatMap
        // enters that room's ID with the password. A failure in either step reaches the same
        // subscriber.
        ChatRoomApi.forwardChatRoom(type, desc, openVideo)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<RespDesChatRoom, ObservableSource<RespChatRoomInCome>>() {
                    @Override
                    public ObservableSource<RespChatRoomInCome> apply(RespDesChatRoom respDesChatRoom) throws Exception {
                        return ChatRoomApi.getChatRoomInCome(respDesChatRoom.roomId, password);
                    }
                })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(enterRoomSubscriber);
        return enterRoomSubscriber;
    }
}
