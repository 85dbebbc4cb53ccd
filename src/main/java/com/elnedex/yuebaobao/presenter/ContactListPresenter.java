/*
 * Loads the user's contact list page by page and runs friend searches, reporting both to a
 * ContactListView. fetchContacts keeps two pieces of paging state across calls: a running offset
 * that grows by each page's size, and a searchTime copied from each response and sent with the
 * next request. A friend list handed in through setFriends is cached, so showFriends can show it
 * at once instead of the loading state. attachView must come first, because every callback writes
 * to the view.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.bean.resp.RespSearchFriends;
import com.elnedex.yuebaobao.presenter.view.ContactListView;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactListPresenter implements AttachablePresenter<ContactListView> {
    /**
     * Cached list set from outside. When it is null or empty, showFriends shows the loading state
     * instead.
     */
    private List<RespMyContactList.FriendEntity> friends;
    private ContactListView view;

    /**
     * Total friends received so far; 0 marks the next page as the first. Nothing in this class
     * resets it, so it only grows across calls.
     */
    private int offset = 0;
    /**
     * List type sent to getContactList. It is "1" unless setType changes it.
     */
    private String type = "1";
    /**
     * Null until the first response arrives, so the first request is sent without it.
     */
    private String searchTime;

    public void setType(String type) {
        this.type = type;
    }

    public void showFriends() {
        if (!CollectionUtils.isNullOrEmpty(friends)) {
            view.showFriends(friends);
        } else {
            view.showLoading();
        }
    }

    public void attachView(ContactListView view) {
        this.view = view;
    }


    public void fetchContacts() {
        ApiRequests.getContactList(this.type, this.offset, this.searchTime)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespMyContactList>() {
                    @Override
                    public void onSuccess(RespMyContactList respMyContactList) {
                        view.hideLoading();
                        // A response with no friendList is read as an empty page.
                        if (respMyContactList.friendList == null) {
                            respMyContactList.friendList = new ArrayList<>();
                        }
                        // rows is overwritten with 20 on every page before the view sees it,
                        // whatever the server sent.
                        respMyContactList.rows = 20;
                        // first is taken before offset grows. A first page of 15 friends gives
                        // first true and offset 15, so the next call gets first false.
                        boolean first = ContactListPresenter.this.offset == 0;
                        ContactListPresenter.this.offset += respMyContactList.friendList.size();
                        searchTime = respMyContactList.searchTime;//下一页以本次返回的时间为查询条件
                        view.showContacts(respMyContactList, first);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        // Failures only toast and hide loading. offset and searchTime keep their
                        // values, so a retry asks for the same page.
                        ToastUtils.showMessage(errorMsg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String message) {
                        ToastUtils.showMessage(R.string.net_error);
                        view.hideLoading();
                    }
                });
    }

    public void searchFriends(String key) {
        // The empty state is shown before the search starts. On failure only loading is hidden, so
        // the empty state stays.
        view.showEmpty();
        UserApi.searchFriends(key)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespSearchFriends>() {
                    @Override
                    public void onSuccess(RespSearchFriends respSearchFriends) {
                        view.hideLoading();
                        view.showSearchResult(respSearchFriends);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String message) {
                        view.hideLoading();
                    }

                });
    }

    public void setFriends(List<RespMyContactList.FriendEntity> friends) {
        this.friends = friends;
    }
}
