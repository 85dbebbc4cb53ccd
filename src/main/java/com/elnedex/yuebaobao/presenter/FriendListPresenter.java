/*
 * Pages through a user's friend list, as set by setUserQuery, and follows users from that list,
 * reporting both to a FriendListView. refresh clears offset and searchTime before loading. Each
 * successful page advances offset by its size and stores the server's searchTime for the next
 * request. attachView must run before any load or follow call, because every callback uses the
 * view without a null check.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespAttention;
import com.elnedex.yuebaobao.net.bean.resp.RespFriendListByUser;
import com.elnedex.yuebaobao.presenter.view.FriendListView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class FriendListPresenter implements Presenter<FriendListView> {

    private FriendListView view;
    private int offset;
    private String userId;
    private String targetId;
    /**
     * Empty after refresh, so the first request carries no searchTime; later requests send the
     * value from the previous reply.
     */
    private String searchTime = "";

    public void refresh() {
        searchTime = "";
        offset = 0;
        loadFriendList();
    }

    public FriendListPresenter() {

    }

    public void attachView(FriendListView view) {
        this.view = view;
    }

    public void setUserQuery(String userId, String targetId) {
        this.userId = userId;
        this.targetId = targetId;
    }

    public void loadFriendList() {
        UserApi2.getFriendListByUser(userId, targetId, offset, searchTime)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespFriendListByUser>() {
                    @Override
                    public void onSuccess(RespFriendListByUser respFriendListByUser) {
                        // rows is overwritten with 20 before the view sees the reply, whatever the
                        // server sent.
                        respFriendListByUser.rows = 20;
                        // The view is called before offset advances, so offset == 0 still marks
                        // the first page; friendList must be non-null or the size call throws.
                        view.showList(respFriendListByUser, offset == 0);
                        offset += respFriendListByUser.friendList.size();
                        searchTime = respFriendListByUser.searchTime;
                    }

                    @Override
                    public void onApiError(int code, String msg, Object o) {
                        ToastUtils.showToast(msg);
                        view.showEmpty();
                    }

                    @Override
                    public void onNetError(String error) {
                        ToastUtils.showToastRes(R.string.net_error);
                        view.showEmpty();
                    }
                });
    }

    /**
     * The targetId parameter shadows the field; on success, that parameter and position are passed
     * to loadFriends along with "1" and true.
     */
    public void followUser(String targetId, int position) {
        // Every outcome below calls hideLoading, which pairs with this showLoading.
        view.showLoading();
        ApiRequests.attentionUserDirect(targetId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespAttention>() {
                    @Override
                    public void onSuccess(RespAttention respAttention) {
                        view.hideLoading();
                        view.loadFriends("1", position, true, targetId);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object o) {
                        view.hideLoading();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String error) {
                        view.hideLoading();
                        ToastUtils.showToastRes(R.string.net_error);
                    }
                });
    }

}
