/*
 * Handles SMS code verification for a ProfileEditView. It sends a code to the current account's
 * auth phone, runs a 60-second resend countdown on the code field, and checks the entered code
 * with the server. The countdown starts only after the send succeeds. Each tick passes a label
 * with false to showFieldResult, and completion passes the request label with true. view may be
 * null, so every callback reads it through getView when it runs and skips the view when none is
 * set.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.common.account.UserAccountProvider;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespValidateCode;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.presenter.view.ProfileEditView;
import com.elnedex.yuebaobao.presenter.view.ResultView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerifyCodePresenter implements AttachablePresenter<ProfileEditView> {

    private ProfileEditView view;

    /**
     * interval(0, 1s).take(60) emits ticks 0 to 59, the first one immediately, and
     * CountdownFormatter maps them to labels 60 down to 1. Completion follows the tick at 59
     * seconds.
     */
    public final void startCountdown() {
        DisposableObserver<String> countdownFinisher = new DisposableObserver<String>() {
            @Override
            protected void onStart() {
                super.onStart();
                ProfileEditView target = VerifyCodePresenter.this.getView(VerifyCodePresenter.this);
                if (target != null) {
                    // Shows the full count before the first tick arrives; tick 0 then repeats the
                    // same label.
                    target.showFieldResult("重新获取(60)", false);
                }
            }

            @Override
            public void onNext(@NotNull String s) {
                ProfileEditView target = VerifyCodePresenter.this.getView(VerifyCodePresenter.this);
                if (target != null) {
                    target.showFieldResult(s, false);
                }
            }

            // Errors are ignored, so the last label and its false flag stay on the field.
            @Override
            public void onError(@NotNull Throwable e) {
            }

            @Override
            public void onComplete() {
                ProfileEditView target = VerifyCodePresenter.this.getView(VerifyCodePresenter.this);
                if (target != null) {
                    // After the last tick, restores the request label with true.
                    target.showFieldResult("获取验证码", true);
                }
            }
        };
        // ticks once per second for 60 seconds
        ((ObservableSubscribeProxy) Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .map(CountdownFormatter.INSTANCE)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((view != null) ? view.getLifecycleProvider() : null))))
                .subscribe(countdownFinisher);
    }

    public void attachView(@NotNull ProfileEditView view) {
        this.view = view;
    }


    public final void sendVerifyCode() {
        if (view != null) {
            view.showLoading();
        }

        // Requires a current account entity; the code is sent to its auth phone.
        UserAccountEntity userAccountEntity = UserAccountProvider.instance().getCurrentEntity();

        ((ObservableSubscribeProxy) UserApi.sendSmsCodeType15(userAccountEntity.getAuthPhone())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((view != null) ? view.getLifecycleProvider() : null))))
                .subscribe(new ResultSubscriber<RespValidateCode>() {
                    @Override
                    public void onSuccess(@Nullable RespValidateCode response) {
                        ResultView target = VerifyCodePresenter.this.getView(VerifyCodePresenter.this);
                        if (target != null) {
                            target.hideLoading();
                        }

                        ToastUtils.showText("验证码发送成功");
                        // The countdown starts only once the server accepts the send.
                        VerifyCodePresenter.this.startCountdown();

                    }

                    @Override
                    public void onApiError(int code, @Nullable String msg, @Nullable Object data) {
                        ResultView target = VerifyCodePresenter.this.getView(VerifyCodePresenter.this);
                        if (target != null) {
                            target.hideLoading();
                        }
                        ToastUtils.showText(msg);
                    }

                    @Override
                    public void onNetError(@Nullable String e) {
                        ResultView target = VerifyCodePresenter.this.getView(VerifyCodePresenter.this);
                        if (target != null) {
                            target.hideLoading();
                        }
                        ToastUtils.showResource(R.string.net_error);
                    }
                });

    }

    /**
     * An empty code, or one shorter than 4 characters, only shows a toast and sends nothing. For
     * example, "123" stops here, while "1234" goes to validatePayPwdByCode.
     */
    public final void verifyCode(@NotNull String mCode) {
        if (TextUtils.isEmpty(mCode)) {
            ToastUtils.showText("请输入验证码");
            return;
        }

        if (mCode.length() < 4) {
            ToastUtils.showText("请输入正确的验证码");
            return;
        }
        if (view != null) {
            view.showLoading();
        }

        ((ObservableSubscribeProxy) UserApi.validatePayPwdByCode(mCode)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((view != null) ? view.getLifecycleProvider() : null))))
                .subscribe(new ResultSubscriber<BaseResponseEntity>() {
                    @Override
                    public void onSuccess(@Nullable BaseResponseEntity response) {
                        ResultView target = VerifyCodePresenter.this.getView(VerifyCodePresenter.this);
                        if (target != null) {
                            target.hideLoading();
                        }

                        ProfileEditView view = VerifyCodePresenter.this.getView(VerifyCodePresenter.this);

                        if (view != null) {
                            // Success shows the save-success state; failures only hide loading and
                            // toast.
                            view.showSaveSuccess();
                        }
                    }

                    @Override
                    public void onApiError(int code, @Nullable String msg, @Nullable Object data) {
                        ResultView target = VerifyCodePresenter.this.getView(VerifyCodePresenter.this);
                        if (target != null) {
                            target.hideLoading();
                        }
                        ToastUtils.showText(msg);
                    }

                    @Override
                    public void onNetError(@Nullable String e) {
                        ResultView target = VerifyCodePresenter.this.getView(VerifyCodePresenter.this);
                        if (target != null) {
                            target.hideLoading();
                        }
                        ToastUtils.showResource(R.string.net_error);
                    }
                });
    }

    // accessor for the view used by the anonymous callbacks
    public static final ProfileEditView getView(VerifyCodePresenter $this) {
        // Reads the field at call time, so callbacks act on whatever view is attached then, or get
        // null.
        return $this.view;
    }
}
