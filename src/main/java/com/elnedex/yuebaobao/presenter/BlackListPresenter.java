/*
 * Pages through the user's block list and removes entries from it. rowStart is the offset of the
 * next page. refresh resets it to zero and reloads, loadMore requests from the current offset, and
 * each successful page moves it past the rows received. Whether the view replaces or appends is
 * taken from the response's own rowStart, not from which method started the request.
 * removeFromBlackList is a separate call with its own loading indicator; list loading shows none.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespBlackList;
import com.elnedex.yuebaobao.net.bean.resp.RespBlackResult;
import com.elnedex.yuebaobao.presenter.view.BlackListView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class BlackListPresenter implements Presenter<BlackListView> {

    private BlackListView view;


    /**
     * Offset of the next page to request. Example: a reply with rowStart 20 and 10 entries sets it
     * to 30, so the next loadMore asks from 30.
     */
    private int rowStart = 0;

    public BlackListPresenter() {
    }


    /**
     * Requests from the current offset without resetting it; the offset only moves when a reply
     * arrives.
     */
    public void loadMore() {
        loadBlackList();
    }


    public void refresh() {
        rowStart = 0;
        loadBlackList();
    }

    public void setView(BlackListView view) {
        this.view = view;
    }

    public void loadBlackList() {
        ApiRequests.getBlackList(rowStart)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespBlackList>() {
                    @Override
                    public void onSuccess(RespBlackList respBlackList) {
                        // A page counts as a refresh whenever the server reports offset 0, so the
                        // very first load also replaces the list.
                        boolean isRefresh = respBlackList.rowStart == 0;
                        rowStart = respBlackList.rowStart + respBlackList.blackList.size();
                        view.showList(respBlackList, isRefresh);
                    }

                    @Override
                    public void onApiError(int status, String msg, Object data) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        // A network failure while paging goes to the view's own error state
                        // instead of a toast, while API errors only toast and leave the list as it
                        // was.
                        view.showNetError();
                    }
                });
    }

    /**
     * opDirection is forwarded unchanged to blackUser; the view gets the result object on success,
     * and this call does not change the list offset.
     */
    public void removeFromBlackList(String blackId, int opDirection) {
        view.showLoading();
        ApiRequests.blackUser(blackId, opDirection)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespBlackResult>() {
                    @Override
                    public void onSuccess(RespBlackResult respBlackResult) {
                        view.showBlackResult(respBlackResult);
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int status, String msg, Object data) {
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
}
