/*
 * Runs a password-reset flow in two steps: sendCaptcha asks the server for a verification code for
 * a phone number, and resetPassword submits phone, code and new password. The captcha reply
 * decides the next screen state. A reply whose type is "1" makes the view show a captcha, any
 * other type restarts the countdown, and failures hide both the loading indicator and the
 * countdown. resetPassword picks between two endpoints by whether a userId is given. The view must
 * be set before either call, since both use it at once.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.req.ReqGetCaptchaV2;
import com.elnedex.yuebaobao.net.bean.resp.RespCaptcha;
import com.elnedex.yuebaobao.net.bean.resp.RespResetPassword;
import com.elnedex.yuebaobao.presenter.view.ResetPasswordView;
import com.elnedex.yuebaobao.util.ToastUtils;

public class PasswordResetPresenter implements AttachablePresenter<ResetPasswordView> {

    private ResetPasswordView view;

    public void setView(ResetPasswordView view) {
        this.view = view;
    }


    public void sendCaptcha(final String phone) {
        view.showLoading();

        // The request options carry fixed type and smsCategory codes plus the phone and the app
        // channel as device tag; this request is subscribed without the scheduler composition that
        // resetPassword applies.
        ReqGetCaptchaV2 reqGetCaptchaV2 = new ReqGetCaptchaV2();
        reqGetCaptchaV2.options.type = "1";
        reqGetCaptchaV2.options.phone = phone;
        reqGetCaptchaV2.options.smsCategory = "12";
        reqGetCaptchaV2.options.deviceTag = AppSettings.getChannel();
        UserApi.requestCaptchaV2WithUser(reqGetCaptchaV2)
                .subscribe(new ResultSubscriber<RespCaptcha>() {
                    @Override
                    public void onApiError(int status, String msg, Object data) {
                        ToastUtils.showToast(msg);
                        view.hideLoading();
                        // Clears the countdown on either kind of failure, so a failed request does
                        // not leave it running.
                        view.hideCountdown();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        view.hideLoading();
                        view.hideCountdown();
                    }
                    @Override
                    public void onSuccess(RespCaptcha captcha) {
                        view.hideLoading();
                        // A null body is handled as a network failure, so the net_error toast
                        // appears and the countdown is hidden as on a real network error.
                        if (captcha != null) {
                            if (TextUtils.equals("1", captcha.type)) {
                                view.showCaptcha(captcha);
                            } else {
                                view.resetCountdown();
                            }
                        } else {
                            this.onNetError(null);
                        }
                    }
                });


    }

    public void resetPassword(final String phone, final String captcha, String password, final String userId, final String type) {
        view.showLoading();
        // A non-null userId selects resetPasswordByPhone, which also sends userId and type; a null
        // userId uses resetPasswordWithAccount with only phone, captcha and password.
        if (userId != null) {
            UserApi.resetPasswordByPhone(phone, captcha, userId, password, type)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(new ResultSubscriber<RespResetPassword>() {
                        @Override
                        public void onSuccess(RespResetPassword respResetPassword) {
                            view.hideLoading();
                            // When type is "2" the response id is overwritten with the userId
                            // passed in, before the view sees it; any other type keeps the
                            // server's id.
                            if (TextUtils.equals("2", type)) {
                                respResetPassword.id = userId;
                            }
                            view.showData(respResetPassword);

                        }

                        @Override
                        public void onApiError(int status, String msg, Object data) {

                            // Error paths toast before hiding the indicator; on every outcome the
                            // indicator ends hidden.
                            ToastUtils.showToast(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onNetError(String msg) {

                            ToastUtils.showToast(R.string.net_error);
                            view.hideLoading();
                        }
                    });
        } else {
            UserApi.resetPasswordWithAccount(phone, captcha, password)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(new ResultSubscriber<RespResetPassword>() {
                        @Override
                        public void onSuccess(RespResetPassword respResetPassword) {
                            view.hideLoading();
                            view.showData(respResetPassword);

                        }

                        @Override
                        public void onApiError(int status, String msg, Object data) {
                            ToastUtils.showToast(msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onNetError(String error) {
                            ToastUtils.showToast(R.string.net_error);
                            view.hideLoading();
                        }
                    });
        }
    }
}
