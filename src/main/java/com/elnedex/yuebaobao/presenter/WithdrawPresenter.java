/*
 * Loads withdrawal settings and submits cash withdrawals for a WithdrawView. Each method shows
 * loading, calls UserApi2 through RxSchedulers.applyIoMainSchedulers, and hides loading on
 * success, API error and network error alike. Unlike the income presenter, these subscriptions are
 * not bound to a lifecycle. setView must be called before either method.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdraw;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawConfig;
import com.elnedex.yuebaobao.presenter.view.WithdrawView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class WithdrawPresenter implements AttachablePresenter<WithdrawView> {
    private WithdrawView view;

    public void setView(WithdrawView view) {
        this.view = view;
    }

    public void loadWithdrawConfig() {
        view.showLoading();
        UserApi2.getWithdrawConfig()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespWithdrawConfig>() {
                    @Override
                    public void onSuccess(RespWithdrawConfig data) {
                        view.showData(data);
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        view.hideLoading();
                        // API errors show the server's message, while network errors ignore msg
                        // and show the net_error resource.
                        ToastUtils.showMessage(errorMsg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showMessageRes(R.string.net_error);
                    }
                });
    }

    /**
     * All four ints go to withdrawCash as given, and a successful reply is passed whole to
     * showWithdraw.
     */
    public void withdraw(int amount, int accountId, int withdrawType, int accountType) {
        view.showLoading();
        UserApi2.withdrawCash(amount, accountId, withdrawType, accountType)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespWithdraw>() {
                    @Override
                    public void onSuccess(RespWithdraw data) {
                        view.hideLoading();
                        view.showWithdraw(data);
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
