/*
 * Pages through a contact list by item offset, sending the server's searchTime back with each
 * request, and reset clears both. The view gets each page with a flag that is true only for the
 * first page.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.presenter.view.MyContactListRefreshView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class ContactListPresenter2 implements Presenter<MyContactListRefreshView> {
    private MyContactListRefreshView view;
    /**
     * Count of contacts received so far, used as the offset of the next request.
     */
    private int offset;
    private String searchTime = "";

    public void reset() {
        offset = 0;
        searchTime = "";
        loadContacts();
    }

    public void setView(MyContactListRefreshView view) {
        this.view = view;
    }

    public void loadContacts() {
        ApiRequests.getContactList("4", offset, searchTime)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespMyContactList>() {
                    @Override
                    public void onSuccess(RespMyContactList contacts) {
                        contacts.rows = 20;
                        // The first-page flag is read before offset advances, so it reflects this
                        // response; e.g. a first page of 20 items is shown as a reload and moves
                        // offset to 20.
                        view.showList(contacts, offset == 0);
                        offset += contacts.friendList.size();
                        searchTime = contacts.searchTime;
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        // Offset and searchTime stay as they were, so the next loadContacts asks
                        // for the same page again.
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
}
