/*
 * Loads the diamond income list page by page for the attached view. rowStart holds the next
 * offset: refresh zeroes it, and loadMore reuses it. Each success moves the offset past the rows
 * received before calling showList.
 */
package com.elnedex.yuebaobao.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespIncomeDiamondList;
import com.elnedex.yuebaobao.presenter.view.IncomeDiamondView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 收入  钻石Tab
 */
public class IncomeDiamondPresenter implements Presenter<IncomeDiamondView> {
    private IncomeDiamondView view;

    private int rowStart = 0;

    public void loadMore() {
        loadIncomeList();
    }

    public void refresh() {
        rowStart = 0;
        loadIncomeList();
    }

    public void attachView(IncomeDiamondView view) {
        this.view = view;
    }

    /**
     * 加载收入列表
     */
    public void loadIncomeList() {
        // The view's getContext2 must return a LifecycleOwner, or the cast fails; the subscription
        // is disposed with that owner's lifecycle.
        ApiRequests.getIncomeDiamondList(rowStart).compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) view.getContext2())))
                .subscribe(new ResultSubscriber<RespIncomeDiamondList>() {
                    @Override
                    public void onSuccess(RespIncomeDiamondList resp) {
                        final boolean refresh = resp.rowStart == 0;
                        // incomeList must be non-null here; with rowStart 0 and 15 rows, the next
                        // loadMore asks from 15.
                        rowStart = resp.rowStart + resp.incomeList.size();
                        view.showList(resp, refresh);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object resp) {
                        ToastUtils.showText(errorMsg);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        // Network failures go to the view, while API errors only show a toast.
                        view.showNetError();
                    }
                });
    }
}
