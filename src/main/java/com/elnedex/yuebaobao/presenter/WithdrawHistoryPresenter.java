/*
 * Pages through the user's withdrawal history with a page size set by the caller. rowStart holds
 * the next offset: refresh sets it to zero, loadMore keeps it, and each successful reply advances
 * it by the number of rows received. The reply's own rowStart decides whether the view replaces or
 * appends the list.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawHistory;
import com.elnedex.yuebaobao.presenter.view.WithdrawHistoryView;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;

public class WithdrawHistoryPresenter implements Presenter<WithdrawHistoryView> {

    /**
     * Page size sent with each request; it stays 0 until setLimit is called.
     */
    private int limit;
    private WithdrawHistoryView view;
    private int rowStart = 0;

    public WithdrawHistoryPresenter() {
    }

    public void loadMore() {
        loadHistory();
    }

    public void refresh() {
        rowStart = 0;
        loadHistory();
    }

    public void setView(WithdrawHistoryView view) {
        this.view = view;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void loadHistory() {
        ApiRequests.getWithdrawHistory(rowStart, limit)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespWithdrawHistory>() {
                    @Override
                    public void onSuccess(RespWithdrawHistory respWithdrawHistory) {
                        // Example: a reply with rowStart 0 and 15 rows is a refresh and sets the
                        // next offset to 15; a reply with rowStart 15 and no rows leaves it at 15.
                        boolean isRefresh = respWithdrawHistory.rowStart == 0;
                        // A response with no drawcashList is read as an empty page.
                        if (respWithdrawHistory.drawcashList == null) {
                            respWithdrawHistory.drawcashList = new ArrayList<>();
                        }
                        rowStart = respWithdrawHistory.rowStart + respWithdrawHistory.drawcashList.size();
                        view.showList(respWithdrawHistory, isRefresh);
                    }

                    @Override
                    public void onApiError(int status, String msg, Object data) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        // Network failure goes to the view's error state; API errors only toast
                        // and leave the list untouched.
                        view.showNetError();
                    }
                });
    }
}
