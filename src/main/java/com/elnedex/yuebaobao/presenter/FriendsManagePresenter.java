/*
 * Manages one user's friend list: it pages the list by item count with a server-supplied
 * searchTime, follows users and removes fans, reporting each result to the MyContactListView. Call
 * setUserId and setView before loadFriends, which reads both. friendCount is the offset shared by
 * paging and removal: each page adds its size and each successful fan removal subtracts one.
 * Follow and remove show a loading indicator and hide it on every outcome, and their subscriptions
 * end at ON_DESTROY. Paging uses the view lifecycle's matching end event instead.
 */
package com.elnedex.yuebaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespAttention;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.bean.resp.RespRemoveFan;
import com.elnedex.yuebaobao.presenter.view.MyContactListView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

/**
 * Friend management presenter
 */

public class FriendsManagePresenter implements Presenter<MyContactListView> {

    private MyContactListView view;
    private String userId;
    private String searchTime = "";
    /**
     * Friends received so far minus removed fans, sent as the offset of the next page; it never
     * goes below zero because removal stops there.
     */
    private int friendCount;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setView(MyContactListView view) {
        this.view = view;
    }

    /**
     * Clearing both the offset and searchTime makes the next load a first page, which the view
     * shows as a replacement list.
     */
    public void reset() {
        friendCount = 0;
        searchTime = "";
        loadFriends();
    }

    public void loadFriends() {
        ApiRequests.getContactList(userId, friendCount, searchTime)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getViewLifecycle())))
                .subscribe(new ResultSubscriber<RespMyContactList>() {
                    @Override
                    public void onSuccess(RespMyContactList contacts) {
                        // A response with no friendList is read as an empty page.
                        if (contacts.friendList == null) {
                            contacts.friendList = new ArrayList<>();
                        }
                        // rows is set to 20 on every response before the view reads it.
                        contacts.rows = 20;
                        view.showList(contacts, friendCount == 0);
                        // The offset grows only after showList, so the first-page flag above
                        // reflects this response; e.g. 20 friends on the first page move the
                        // offset to 20.
                        friendCount += contacts.friendList.size();
                        searchTime = contacts.searchTime;
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        // Failure leaves the offset and searchTime unchanged, so the next
                        // loadFriends asks for the same page again; finishLoadMore ends the view's
                        // load-more state.
                        ToastUtils.showToast(msg);
                        view.finishLoadMore();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToastRes(R.string.net_error);
                        view.finishLoadMore();
                    }
                });
    }

    //加关注
    public void followUser(String id, int position, int count) {
        // position and count are not sent to the server; once the follow succeeds they go back to
        // showContacts together with "1" and true.
        view.showLoading();
        ApiRequests.attentionUserDirect(id)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getViewLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespAttention>() {
                    @Override
                    public void onSuccess(RespAttention userInVoice) {
                        view.hideLoading();
                        view.showContacts("1", position, count, true);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        view.hideLoading();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showToastRes(R.string.net_error);
                    }
                });
    }

    //移除粉丝
    public void removeFan(String id) {
        view.showLoading();
        ApiRequests.removeFan(id)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getViewLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespRemoveFan>() {
                    @Override
                    public void onSuccess(RespRemoveFan removeFan) {
                        // Moves the next page's offset back by one, floored at zero; e.g. with 40
                        // loaded and one fan removed, the next page starts at 39.
                        if (friendCount > 0)
                            friendCount--;
                        view.hideLoading();
                        view.onRemoveFanSuccess(removeFan);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        view.hideLoading();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showToastRes(R.string.net_error);
                    }
                });
    }
}
