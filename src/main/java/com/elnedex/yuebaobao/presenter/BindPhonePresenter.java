/*
 * Runs the phone-number change and binding flow for a CaptchaView2 screen and turns each server
 * reply into view calls. changePhone checks the current number with a code; on success it stores
 * that number in the phone field and starts the view's countdown. verifyCode then sends the stored
 * old number with the new number and its code. sendCaptcha requests a check for a number and shows
 * it or resets it depending on the reply. Every request shows loading first and hides it in each
 * callback. setView must run before any request, because each one reads view at once.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.req.ReqGetCaptcha;
import com.elnedex.yuebaobao.net.bean.resp.RespBindPhone;
import com.elnedex.yuebaobao.net.bean.resp.RespCaptcha;
import com.elnedex.yuebaobao.presenter.view.CaptchaView2;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class BindPhonePresenter implements AttachablePresenter<CaptchaView2> {
    /**
     * Old number, stored only by a successful changePhone; it stays null until then and is
     * overwritten by each later success.
     */
    private String phone;
    private CaptchaView2 view;

    /**
     * The request is bound to the view's lifecycle until ON_DESTROY, so its callbacks stop once
     * the screen is destroyed; on success only the new number reaches the view.
     */
    public void verifyCode(final String phone, String code) {
        this.view.showLoading();
        // this.phone is the old number confirmed earlier by changePhone
        ApiRequests.changePhone(this.phone, phone, code).compose(RxSchedulers.applyIoMainSchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResultSubscriber<Object>() {
            @Override
            public void onApiError(int resultCode, String message, Object data) {
                BindPhonePresenter.this.view.hideLoading();
                ToastUtils.showError(message);
            }

            @Override
            public void onNetError(String message) {
                BindPhonePresenter.this.view.hideLoading();
                ToastUtils.showToast(R.string.net_error);
            }

            @Override
            public void onSuccess(Object o) {
                BindPhonePresenter.this.view.hideLoading();
                // phone here is the new number passed to verifyCode, captured through the final
                // parameter, not the stored old one.
                BindPhonePresenter.this.view.showCode(phone);
            }
        });
    }

    /**
     * The request uses the fixed type "1" and smsCategory "13", the given phone, the app channel
     * as deviceTag, and step only when one is given; unlike the other requests here, it applies no
     * scheduler transform, so callbacks run on whatever thread requestCaptcha emits on.
     */
    public void sendCaptcha(String phone, String step) {
        this.view.showLoading();
        ReqGetCaptcha captcha = new ReqGetCaptcha();
        captcha.options.type = "1";
        captcha.options.phone = phone;
        captcha.options.smsCategory = "13";
        // TextUtils.isEmpty is true for both null and "", so either value leaves options.step at
        // its default.
        if (!TextUtils.isEmpty(step)) {
            captcha.options.step = step;
        }
        captcha.options.deviceTag = AppSettings.getChannel();
        UserApi.requestCaptcha(captcha).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResultSubscriber<RespCaptcha>() {
            @Override
            public void onApiError(int resultCode, String message, Object data) {
                // Both failure paths hide the loading indicator and the captcha, so a half-shown
                // check does not stay on screen.
                ToastUtils.showError(message);
                BindPhonePresenter.this.view.hideLoading();
                BindPhonePresenter.this.view.hideCaptcha();
            }

            @Override
            public void onNetError(String message) {
                ToastUtils.showToast(R.string.net_error);
                BindPhonePresenter.this.view.hideLoading();
                BindPhonePresenter.this.view.hideCaptcha();
            }

            @Override
            public void onSuccess(RespCaptcha response) {
                BindPhonePresenter.this.view.hideLoading();
                // A null body is routed through onNetError, so it shows the network toast and
                // hides the captcha like a real network failure.
                if (response == null) {
                    onNetError(null);
                } else if (!TextUtils.equals("1", response.type)) {
                    BindPhonePresenter.this.view.resetCaptcha();
                } else {
                    BindPhonePresenter.this.view.showCaptcha(response);
                }
            }
        });
    }

    /**
     * The first step of a number change: it checks the current number and its code, and the
     * success path prepares verifyCode by recording that number.
     */
    public void changePhone(final String phone, String code) {
        this.view.showLoading();
        ApiRequests.changePhoneVerify(phone, code).compose(RxSchedulers.applyIoMainSchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResultSubscriber<Object>() {
            @Override
            public void onApiError(int resultCode, String message, Object data) {
                BindPhonePresenter.this.view.hideLoading();
                // A server message containing this phrase is replaced by a fixed prompt asking for
                // the currently bound number; any other message is shown unchanged.
                if (message.contains("原手机号错误")) {
                    ToastUtils.showError("请输入当前绑定的手机号");
                } else {
                    ToastUtils.showError(message);
                }
            }

            @Override
            public void onNetError(String message) {
                BindPhonePresenter.this.view.hideLoading();
                ToastUtils.showToast(R.string.net_error);
            }

            @Override
            public void onSuccess(Object o) {
                BindPhonePresenter.this.view.hideLoading();
                // Recorded only on success, so a failed check keeps the last verified number for
                // verifyCode.
                BindPhonePresenter.this.phone = phone;
                BindPhonePresenter.this.view.showCountdown();
            }
        });
    }

    public void setView(CaptchaView2 view) {
        this.view = view;
    }

    /**
     * Binds a number with its code; on success the bound number is handed to the view's showError
     * callback after loading is hidden.
     */
    public void bindPhone(final String phone, String code) {
        this.view.showLoading();
        ApiRequests.bindPhone(phone, code).compose(RxSchedulers.applyIoMainSchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResultSubscriber<RespBindPhone>() {
            @Override
            public void onSuccess(RespBindPhone response) {
                BindPhonePresenter.this.view.hideLoading();
                BindPhonePresenter.this.view.showError(phone);
            }

            @Override
            public void onApiError(int resultCode, String message, Object data) {
                BindPhonePresenter.this.view.hideLoading();
                ToastUtils.showError(message);
            }

            @Override
            public void onNetError(String message) {
                BindPhonePresenter.this.view.hideLoading();
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }
}
