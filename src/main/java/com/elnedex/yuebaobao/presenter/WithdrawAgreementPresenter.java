/*
 * Loads the withdraw agreement and shows it on a WithdrawAgreementView, hiding the loading
 * indicator in each outcome and turning errors into toasts.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawAgreement;
import com.elnedex.yuebaobao.presenter.view.WithdrawAgreementView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class WithdrawAgreementPresenter implements AttachablePresenter<WithdrawAgreementView> {
    private WithdrawAgreementView view;

    public void setView(WithdrawAgreementView view) {
        this.view = view;
    }

    public void loadAgreement() {
        this.view.showLoading();
        // There is no scheduler transform or AutoDispose scope here, so the callbacks run on the
        // thread getWithdrawAgreement emits on and are not tied to the view's lifecycle.
        UserApi2.getWithdrawAgreement().subscribe(new ResultSubscriber<RespWithdrawAgreement>() {
            @Override
            public void onSuccess(RespWithdrawAgreement response) {
                WithdrawAgreementPresenter.this.view.hideLoading();
                WithdrawAgreementPresenter.this.view.showData(response);
            }

            @Override
            public void onApiError(int resultCode, String message, Object data) {
                WithdrawAgreementPresenter.this.view.hideLoading();
                ToastUtils.showError(message);
            }

            @Override
            public void onNetError(String message) {
                WithdrawAgreementPresenter.this.view.hideLoading();
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }
}
