/*
 * Loads a paged list of chat rooms for one room type and hands each page, or an empty result, to
 * the attached AttentionListView; it also sends batch-follow requests. Set the room type with
 * setRoomType and the view with setView before any load, because every request reads
 * view.getLifecycleProvider() to tie its subscription to the view's lifecycle. The page field
 * holds the page just requested and, after a successful normal load, the next page to fetch.
 * refreshRooms and reloadFirstPage start over at 1, and loadNextRoomPage reuses the stored value.
 * Room type "999" on page 1 goes to showResult instead of showRoomList.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.BatchAttentionApi;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespAllAttention;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;
import com.elnedex.yuebaobao.presenter.view.AttentionListView;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class ChatRoomListPresenter2 implements AttachablePresenter<AttentionListView> {
    /**
     * Set to the requested page when loadRooms starts and incremented after each successful
     * showRoomList, so it names the next page to request; the "999" first-page branch leaves it at
     * 1.
     */
    private int page;
    private String roomType;
    private AttentionListView view;

    public void refreshRooms() {
        loadRooms(roomType, 1);
        UserApi.saveBehaviorLocally("聊天室列表页", "", "浏览", "刷新列表", roomType, "1", "1");
    }

    /**
     * The page is stored before the request goes out so the success and error callbacks can tell a
     * first-page load, which replaces the list, from a later one, which appends.
     */
    public void loadRooms(final String roomType, final int page) {
        this.page = page;
        ChatRoomApi.getChatRoomList(roomType, String.valueOf(page))
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespChatRoomList>() {
                    @Override
                    public void onSuccess(RespChatRoomList chatRooms) {
                        // reload is true only for page 1, which makes the view replace its list
                        // instead of appending to it.
                        boolean reload = ChatRoomListPresenter2.this.page == 1;
                        // The response carries the page and room type it answers on to the view.
                        chatRooms.page = page;
                        chatRooms.requestRoomType = roomType;
                        AppSettings.setSessionId(chatRooms.chatRoomTopNavWebUrl);
                        // For type "999" the first page goes to showResult, with null in place of
                        // a response whose room list is null or empty; this branch does not
                        // advance page.
                        if (String.valueOf(999).equals(roomType) && reload) {
                            if (CollectionUtils.isNullOrEmpty(chatRooms.chatRoomList)) {
                                view.showResult(null);
                            } else {
                                ChatRoomListPresenter2.this.view.showResult(chatRooms);
                            }
                        } else {
                            // page advances only here, so a failed load or a "999" first page
                            // leaves it unchanged; e.g. after page 1 succeeds page is 2 and
                            // loadNextRoomPage asks for page 2.
                            ChatRoomListPresenter2.this.page++;
                            // The flag is true only when regPropLead is exactly "1"; a null value
                            // leaves it false.
                            AppSettings.enabled = TextUtils.equals("1", chatRooms.regPropLead);
                            ChatRoomListPresenter2.this.view.showRoomList(chatRooms, reload);
                        }
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        // Errors follow the success routing: a "999" first page gets a null result
                        // and anything else gets a null room list with the first-page flag. Only
                        // API errors show a toast; network errors show none.
                        if (String.valueOf(999).equals(roomType) && page == 1) {
                            view.showResult(null);
                        } else {
                            view.showRoomList(null, ChatRoomListPresenter2.this.page == 1);
                        }
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        if (String.valueOf(999).equals(roomType) && page == 1) {
                            view.showResult(null);
                        } else {
                            view.showRoomList(null, ChatRoomListPresenter2.this.page == 1);
                        }
                    }
                });
    }

    public void setView(AttentionListView view) {
        this.view = view;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    /**
     * Sends attentionId with the stored token to the batch follow API and passes the response,
     * with the caller's list position, back to the view; failures only show a toast.
     */
    public void loadAllAttention(String attentionId, final int position) {
        BatchAttentionApi.batchAttention(attentionId, AppSettings.getToken())
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespAllAttention>() {
                    @Override
                    public void onSuccess(RespAllAttention attention) {
                        view.showAllAttention(attention, position);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToastRes(R.string.net_error);
                    }
                });
    }

    public void loadNextRoomPage() {
        // loadRooms stores page before returning, so the behavior log records the same page number
        // the request asked for.
        loadRooms(roomType, page);
        UserApi.saveBehaviorLocally("聊天室列表页", "", "浏览", "刷新列表", roomType, "2", String.valueOf(page));
    }

    /**
     * Sends the same request and writes the same log entry as refreshRooms.
     */
    public void reloadFirstPage() {
        loadRooms(roomType, 1);
        UserApi.saveBehaviorLocally("聊天室列表页", "", "浏览", "刷新列表", roomType, "1", "1");
    }
}
