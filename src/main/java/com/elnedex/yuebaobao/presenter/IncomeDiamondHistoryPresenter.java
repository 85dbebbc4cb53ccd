/*
 * Loads pages of diamond income history for an injected view and shows each one as a first or
 * later page. refresh resets offset to 0. After each reply, offset becomes the server's rowStart
 * plus the rows received. The subscription is bound through AutoDispose to the view's lifecycle
 * provider.
 */
package com.elnedex.yuebaobao.presenter;

import com.uber.autodispose.AutoDispose;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespIncomeDiamondHistory;
import com.elnedex.yuebaobao.presenter.view.IncomeDiamondHistoryView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class IncomeDiamondHistoryPresenter implements Presenter<IncomeDiamondHistoryView> {
    IncomeDiamondHistoryView view;
    private int offset = 0;
    /**
     * Stays 0 until setPageSize is called, so set it before the first load.
     */
    private int pageSize;

    @Inject
    public IncomeDiamondHistoryPresenter(IncomeDiamondHistoryView view) {
        this.view = view;
    }

    public void loadMore() {
        loadIncomeHistory();
    }


    public void refresh() {
        offset = 0;
        loadIncomeHistory();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void loadIncomeHistory() {
        ApiRequests.getIncomeDiamondHistory(offset, pageSize)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespIncomeDiamondHistory>() {
                    @Override
                    public void onSuccess(RespIncomeDiamondHistory respBillList) {
                        // The first-page flag comes from the server's rowStart, not the local
                        // offset; e.g. rowStart 20 with 10 rows gives isFirst false and offset 30.
                        boolean isFirst = respBillList.rowStart == 0;
                        offset = respBillList.rowStart + respBillList.incomeList.size();
                        view.showList(respBillList, isFirst);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object o) {
                        ToastUtils.showToast(msg);
                        view.onLoadFailed();
                    }

                    @Override
                    public void onNetError(String error) {
                        view.showNetError();
                        view.onLoadFailed();
                    }
                });
    }


}
