/*
 * Drives a phone-binding screen through two server calls: sendBindCode asks for a validation code
 * for a phone number, and bindPhone submits that code with the phone. Each call first shows the
 * view's loading indicator. It then runs the request on the IO scheduler with results delivered on
 * the main thread, and hides the indicator on every outcome before reporting. API errors show the
 * server's message as a toast, and network errors show the shared net_error string.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespBindPhone;
import com.elnedex.yuebaobao.net.bean.resp.RespBindValidateCode;
import com.elnedex.yuebaobao.presenter.view.BindPhoneView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class BindPhonePresenter2 implements AttachablePresenter<BindPhoneView> {

    /**
     * Must be set through setView before either request method runs, because both call showLoading
     * on it at once.
     */
    private BindPhoneView view;

    public void setView(BindPhoneView view) {
        this.view = view;
    }

    public void sendBindCode(String phone) {
        view.showLoading();
        ApiRequests.bindValidateCode(phone)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespBindValidateCode>() {
                    @Override
                    public void onSuccess(RespBindValidateCode respBindValidateCode) {
                        view.hideLoading();
                        ToastUtils.showToast("验证码正火速奔向你的手机");
                        // On success the screen is told through showBindSuccess after a fixed
                        // toast; the response body itself is never read.
                        view.showBindSuccess();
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


    public void bindPhone(String code, String phone) {
        view.showLoading();
        // The arguments go to the API in phone, code order, the reverse of this method's own
        // parameter order.
        ApiRequests.bindPhone(phone, code)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespBindPhone>() {
                    @Override
                    public void onSuccess(RespBindPhone respBindPhone) {
                        view.hideLoading();
                        // Unlike sendBindCode, the response object is handed to the view as is.
                        view.showBindPhone(respBindPhone);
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
