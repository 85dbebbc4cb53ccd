/*
 * Loads recharge history a page at a time for a RechargeHistoryView, choosing one of two endpoints
 * by mode and sending the current filter. rowStart holds the offset of the next page: refresh
 * resets it to 0 before loading, loadMore reuses it, and each successful response moves it past
 * the rows just received. attachView, and setFilter or setMode as needed, must run before loading,
 * because the request reads those fields and the subscription is bound to the view's lifecycle.
 */
package com.elnedex.yuebaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeHistory;
import com.elnedex.yuebaobao.presenter.view.RechargeHistoryView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

import io.reactivex.Observable;

public class RechargeHistoryPresenter implements Presenter<RechargeHistoryView> {
    RechargeHistoryView view;
    private String filter;
    /**
     * Offset sent with the next request. It only changes in onSuccess, so a failed load leaves it
     * as it was and the next call asks for the same page again.
     */
    private int rowStart = 0;
    /**
     * A value of 1 selects the diamond history endpoint; any other value, including the default 0,
     * selects the ordinary one.
     */
    private int mode;


    public void attachView(RechargeHistoryView view) {
        this.view = view;
    }

    public void loadHistory() {

        Observable<RespRechargeHistory> result;
        if (mode == 1) {
            result = GiftRechargeApi.getDiamondRechargeHistory(rowStart, filter);
        } else {
            result = GiftRechargeApi.getRechargeHistory(rowStart, filter);
        }
        // The request runs on an IO thread and delivers on the main thread. It is disposed when
        // the view's lifecycle reaches ON_DESTROY, so no callback reaches a destroyed screen.
        result.compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespRechargeHistory>() {
                    @Override
                    public void onSuccess(final RespRechargeHistory obj) {
                        boolean isFirstPage = obj.rowStart == 0;
                        // A response with no rechargeList is read as an empty page.
                        if (obj.rechargeList == null) {
                            obj.rechargeList = new ArrayList<>();
                        }
                        // Example: a response with rowStart 20 and 10 items sets rowStart to 30
                        // for the next loadMore; an empty page leaves it at 20.
                        rowStart = obj.rowStart + obj.rechargeList.size();
                        view.showList(obj, isFirstPage);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String error) {
                        view.showLoading();
                    }
                });
    }

    public void refresh() {
        rowStart = 0;
        loadHistory();
    }

    public void loadMore() {
        loadHistory();
    }


    public void setFilter(String filter) {
        this.filter = filter;
    }


    public void setMode(int mode) {
        this.mode = mode;
    }
}
