/*
 * Pages through a spending history for the attached view, choosing one of two history endpoints by
 * kind and passing an optional filter. reload zeroes the offset, and fetch and loadMore request
 * from the current offset. Each success advances the offset by the rows received. The subscription
 * is bound through AutoDispose to the view's lifecycle provider, so attachView must come before
 * fetch. Errors are handled the same way on every page: API errors toast the server message, and
 * network errors go to the view.
 */
package com.elnedex.yuebaobao.presenter;

import com.uber.autodispose.AutoDispose;

import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespConsumeHistory;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.presenter.view.ConsumeHistoryView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

public class ConsumeHistoryPresenter implements Presenter<ConsumeHistoryView> {

    ConsumeHistoryView view;
    private int offset = 0;
    private String filter;
    private int kind;

    public void reload() {
        offset = 0;
        fetch();
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void attachView(ConsumeHistoryView view) {
        this.view = view;
    }

    public void fetch() {
        (kind == 1 ? GiftRechargeApi.getConsumeHistory(offset,filter)
                : GiftRechargeApi.getCostHistory(offset, filter))
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespConsumeHistory>() {
                    @Override
                    public void onSuccess(RespConsumeHistory resp) {
                        boolean isReset = resp.rowStart == 0;
                        // A response with no costList is read as an empty page.
                        if (resp.costList == null) {
                            resp.costList = new ArrayList<>();
                        }
                        // rowStart 0 with 15 rows sets offset to 15; a later response at rowStart
                        // 15 with a null costList leaves it at 15.
                        offset = resp.rowStart + resp.costList.size();
                        view.showList(resp, isReset);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showText(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.showNetError();
                    }
                });
    }

    public void loadMore() {
        fetch();
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

}
