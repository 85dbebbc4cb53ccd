/*
 * Loads the invitee list a page at a time and sends an invitation to the users held in
 * InviteCache. pageOffset advances by the number of rows each successful load returns and resets
 * to zero on refresh; zero tells the view to replace its list. attachView must run before any
 * request, since the callbacks call the view without a null check.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespInviteFriendsList;
import com.elnedex.yuebaobao.presenter.view.InviteFriendsView;
import com.elnedex.yuebaobao.util.InviteCache;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

public class InviteFriendsPresenter implements AttachablePresenter<InviteFriendsView> {

    private InviteFriendsView view;
    /**
     * Sent with every list request, so it must be set before the first load.
     */
    private String inviteKey;
    private int pageOffset;
    /**
     * Page size sent with each list request; it is public, so callers can change it before
     * loading.
     */
    public int pageSize = 20;

    public void setInviteKey(String inviteKey) {
        this.inviteKey = inviteKey;
    }

    public void attachView(InviteFriendsView view) {
        this.view = view;
    }

    public void refresh() {
        pageOffset = 0;
        loadInvitees();
    }

    public void loadInvitees() {
        // AutoDispose ties the subscription to the view's lifecycle, so a reply arriving after
        // that lifecycle ends is dropped rather than delivered.
        ApiRequests.getInviteFriendsList(inviteKey, pageSize, pageOffset)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespInviteFriendsList>() {
                    @Override
                    public void onSuccess(RespInviteFriendsList respInviteFriendsList) {
                        view.showList(respInviteFriendsList.resultList, pageOffset == 0);
                        // For example, a first page of 20 rows moves the offset from 0 to 20; an
                        // empty page leaves it where it is.
                        pageOffset += respInviteFriendsList.resultList.size();
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        ToastUtils.showToast(msg);
                        // On error the offset is unchanged, so the next load asks for the same
                        // page again.
                        view.finishLoadMore();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        view.finishLoadMore();
                    }
                });
    }

    public void inviteFriend(String inviteContent) {
        // With no one selected, a toast is shown and no request is made.
        if (InviteCache.getInstance().size() == 0) {
            ToastUtils.showToast("尚未选择邀请的人");
            return;
        }
        view.showLoading();
        // InviteCache joins the selected user ids into one value for the request; the cache is not
        // cleared here.
        ApiRequests.inviteFriends(InviteCache.getInstance().joinUserIds(), inviteContent)
                .subscribe(new ResultSubscriber<Object>() {
                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        ToastUtils.showToast(msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(Object object) {
                        ToastUtils.showToast("已发出邀请");
                        view.hideLoading();
                    }
                });
    }
}
