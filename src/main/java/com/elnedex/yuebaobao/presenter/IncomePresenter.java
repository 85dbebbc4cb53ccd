/*
 * Drives a DiamondIncomeView through two server calls: exchangeDiamond sends a count to the
 * exchange endpoint and passes the reply to showData, and loadIncome fetches the income summary
 * for showInCome. Both show loading first and route the call through
 * RxSchedulers.applyIoMainSchedulers and a subscription that AutoDispose ends with the view's
 * lifecycle. Both hide loading on success, API error and network error alike. setView must run
 * before either method, since both read the view at once.
 */
package com.elnedex.yuebaobao.presenter;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespExchangeDiamondIncome;
import com.elnedex.yuebaobao.net.bean.resp.RespMeInCome;
import com.elnedex.yuebaobao.presenter.view.DiamondIncomeView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class IncomePresenter implements AttachablePresenter<DiamondIncomeView> {
    private DiamondIncomeView view;

    public void setView(DiamondIncomeView view) {
        this.view = view;
    }

    /**
     * num is passed to the request unchanged; nothing in this method checks its range.
     */
    public void exchangeDiamond(int num) {
        view.showLoading();
        ApiRequests.exchangeDiamondIncome(num)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespExchangeDiamondIncome>() {
                    @Override
                    public void onSuccess(RespExchangeDiamondIncome data) {
                        view.showData(data);
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        // An API error shows the server's own message, while onNetError ignores
                        // msg and shows the net_error string resource instead.
                        ToastUtils.showMessage(errorMsg);
                        view.hideLoading();

                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showMessageRes(R.string.net_error);
                        view.hideLoading();
                    }
                });
    }

    public void loadIncome() {
        view.showLoading();
        ApiRequests.getMeInCome()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespMeInCome>() {
                    @Override
                    public void onSuccess(RespMeInCome data) {
                        // Loading is hidden before the data is shown here, the reverse of
                        // exchangeDiamond; with either order the indicator is hidden by the time
                        // the callback returns.
                        view.hideLoading();
                        view.showInCome(data);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        view.hideLoading();
                        ToastUtils.showMessage(errorMsg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showMessageRes(R.string.net_error);
                    }
                });
    }
}
