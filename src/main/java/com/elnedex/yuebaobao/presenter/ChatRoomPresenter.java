/*
 * Drives a chat room setup screen by loading the room config, opening a new room and fetching a
 * description text. Each time it shows loading on the view and hides it on every outcome. The
 * config and open requests run on an IO scheduler, deliver on the main thread and are tied to the
 * view's lifecycle through AutoDispose, so their subscriptions are disposed when that lifecycle
 * ends. Opening a room also caches the response in MemoryCache and stores the chosen seat count in
 * per-user MmkvPrefs.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.callback.ResponseCallback;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomOpen;
import com.elnedex.yuebaobao.net.bean.resp.RespDesc;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.observer.ApiObserver;
import com.elnedex.yuebaobao.net.util.SecretBase64;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.presenter.view.ChatRoomConfigView;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ChatRoomPresenter implements AttachablePresenter<ChatRoomConfigView> {

    private ChatRoomConfigView view;

    public void setView(ChatRoomConfigView view) {
        this.view = view;
    }

    /**
     * 加载config
     */
    public void loadConfig() {
        view.showLoading();
        ChatRoomApi.getChatRoomConfig()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ApiObserver<RespChatRoomConfig>() {
                    @Override
                    public void onNext(RespChatRoomConfig config) {
                        view.hideLoading();

                        view.showData(config);
                    }

                    @Override
                    public void onApiError(int status, String info, Object obj) {
                        view.hideLoading();

                        ToastUtils.showToast(info);
                    }

                    @Override
                    public void onNetError(String error) {
                        view.hideLoading();
                        // Network failures show a fixed string resource instead of the error text,
                        // while API errors show the server's message.
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * 开通聊天室
     */
    public void openChatRoom(final String roomName, final String cover, String hint, String password, String greetingText, String noticeText, final int seatCount, String bckGround, String tagId, String tagName, String readMe) {
        view.showLoading();

        // hint and password are optional: null becomes an empty string so getBytes below does not
        // throw, and an empty value is still encoded and sent.
        hint = hint == null ? "" : hint;
        password = password == null ? "" : password;

        ChatRoomApi.openChatRoom(
                roomName,
                cover,
                SecretBase64.encode(hint.getBytes()),
                SecretBase64.encode(password.getBytes()),
                greetingText,
                noticeText,
                seatCount,
                bckGround,
                tagId, tagName, readMe)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespChatRoomOpen>() {
                    @Override
                    public void onSuccess(RespChatRoomOpen response) {
                        MemoryCache.put("CHATROOM_CHATROOMSTATE", response);
                        // seatNum is overwritten with the count that was requested, so the view
                        // gets the seat count the user chose whatever the server returned. The
                        // MemoryCache put happens before this assignment.
                        response.seatNum = seatCount;
                        view.hideLoading();
                        view.showChatRoomOpen(response);

                        // The requested seat count is saved under a key scoped to the current user
                        // id, so each user keeps their own last choice.
                        MmkvPrefs.init(view.getContext4(), UserSession.getInstance().getUserId()).putInt("last_chatroom_seat_num", seatCount);
                    }

                    @Override
                    public void onApiError(int status, String msg, Object obj) {
                        view.hideLoading();

                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }


    public void loadDescription() {
        view.showLoading();
        // The description is fetched by a fixed id; on error only the loading state is cleared and
        // nothing is shown.
        AppUtils2.fetchDescription("16", new ResponseCallback<RespDesc>() {
            @Override
            public void onSuccess(RespDesc response) {
                view.hideLoading();
                view.showMessage(response.description);
            }

            @Override
            public void onError(String code, int position) {
                view.hideLoading();
            }
        });
    }
}
