/*
 * Drives login with saved credentials and the follow-up phone binding through the JVerification
 * one-key auth page. login reads the stored account, id, password and type from AppPrefs and picks
 * one of three login APIs. On success it stores the response's bind-phone flags and calls
 * onLoginSuccess. startAuthLogin builds the auth page with buildAuthUiConfig and opens it; its
 * listeners read bindPhoneBtnStatus, so they depend on a prior successful login, and a returned
 * token goes to bindPhone. attachView must come first, since almost every path reads the view and
 * throws UninitializedPropertyAccessException when it is null.
 */
package com.elnedex.yuebaobao.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import cn.ciciyy.cc.R;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.jaygoo.widget.Utils;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespBindPhone;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.presenter.view.LoginView3;
import com.elnedex.yuebaobao.presenter.view.ResultView;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.SplashActivity;
import com.elnedex.yuebaobao.ui.widget.LoginTitleView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 手机号绑定登录
 */
public final class PhoneBindLoginPresenter implements AttachablePresenter<LoginView3> {
    /**
     * Flags copied from the last successful login response. Of these, only bindPhoneBtnStatus is
     * read in this class, where "1" sends auth-page events to the main screen and makes the manual
     * bind page's extra control visible.
     */
    private String isBandPhone;
    private String bindPhoneBtnStatus;
    private String bindPhonePageStatus;
    private String isShowCompleteMaterial;
    private boolean isLoginTypeOne;
    /**
     * Fetched lazily through getPrefs; attachView fills it early.
     */
    private AppPrefs prefs;

    /**
     * True only when the SDK reports a successful init and one-key login is enabled; recomputed on
     * every refreshView.
     */
    private boolean preLoginReady;
    private LoginView3 view;

    public boolean isPreLoginReady() {
        return preLoginReady;
    }

    private AppPrefs getPrefs() {
        // Cached after the first non-null result; a null result is requested again on the next
        // call.
        if (this.prefs == null) {
            this.prefs = AppPrefs.getInstance(null);
        }
        return this.prefs;
    }

    public void attachView(LoginView3 view) {
        this.view = view;

        getPrefs();
    }

    /**
     * Replays the last saved login, with the type defaulting to "phone". Phone and id logins need
     * both their identifier and the password; when either is empty, the method returns without a
     * request or any view call. For qq, wx and wb only the account is required, and refreshView
     * runs first. Any other type just refreshes and hides the loading dialog.
     */
    public void login() {
        String prefs_id;
        AppPrefs appPrefs = getPrefs();
        // A null prefs instance ends here with a NullPointerException.
        if (appPrefs == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String prefs_account = appPrefs.getString3("login_account", "");
        prefs_id = appPrefs.getString3("login_id", "");
        String prefs_password = appPrefs.getString3("login_password", "");
        String prefs_loginType = appPrefs.getString3("login_type", "phone");
        if (TextUtils.equals(prefs_loginType, "phone")) {
            if (!(TextUtils.isEmpty(prefs_account) || TextUtils.isEmpty(prefs_password))) {
                Observable<RespLogin> loginObservable = UserApi.loginEncryptedAccountApi(prefs_account, prefs_password);
                Intrinsics.checkExpressionValueIsNotNull(loginObservable, "AppApi.doNewLogin(account, password)");
                handleLoginResult(loginObservable);
                return;
            }
        } else if (TextUtils.equals(prefs_loginType, "id")) {
            if (!(TextUtils.isEmpty(prefs_id) || TextUtils.isEmpty(prefs_password))) {
                Observable<RespLogin> loginObservable = UserApi.loginByEncryptedAccount(prefs_id, prefs_password);
                Intrinsics.checkExpressionValueIsNotNull(loginObservable, "AppApi.doIDLogin(id, password)");
                handleLoginResult(loginObservable);
                return;
            }
        } else if (TextUtils.equals(prefs_loginType, "qq") || TextUtils.equals(prefs_loginType, "wx") || TextUtils.equals(prefs_loginType, "wb")) {
            refreshView();
            // Only qq logins send the stored unionid; wx and wb send an empty string.
            String unionid = TextUtils.equals(prefs_loginType, "qq") ? appPrefs.getString3("login_unino", "") : "";
            if (!TextUtils.isEmpty(prefs_account)) {
                Observable<RespLogin> loginObservable = UserApi.loginByThirdParty(prefs_account, prefs_loginType, "0", "", "", "0", "", unionid);
                Intrinsics.checkExpressionValueIsNotNull(loginObservable, "AppApi.doOtherLogin(acco\u2026, \"\", \"\", \"0\", \"\", unino)");
                handleLoginResult(loginObservable);
                return;
            }
        } else {
            refreshView();
            LoginView3 loginView3 = this.view;
            if (loginView3 != null) {
                loginView3.hideLoadingDialog();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
                throw null;
            }
        }
    }

    /**
     * Recomputes preLoginReady. When it holds, starts a pre-login with a 3000 timeout, using the
     * activity's application context; NoOpPreLoginListener drops the result.
     */
    private void refreshView() {
        boolean isInitSuccess = JVerificationInterface.isInitSuccess();
        boolean onKeyLoginEnabled = AppUtils.isOneKeyLoginEnabled();

        this.preLoginReady = (isInitSuccess && onKeyLoginEnabled);
        if (this.preLoginReady) {
            LoginView3 loginView3 = this.view;
            if (loginView3 != null) {
                JVerificationInterface.preLogin(loginView3.getActivity().getApplicationContext(), 3000, NoOpPreLoginListener.INSTANCE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
                throw null;
            }
        }
    }

    // 处理登录请求的结果
    private void handleLoginResult(Observable<RespLogin> observable) {
        // The subscription is disposed at the view lifecycle's ON_DESTROY, so a destroyed view
        // receives no login callbacks.
        Observable<RespLogin> compose = observable.compose(RxSchedulers.applyIoMainSchedulers());
        LoginView3 loginView3 = this.view;
        if (loginView3 != null) {
            ((ObservableSubscribeProxy) compose.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(loginView3.getViewLifecycle(), Lifecycle.Event.ON_DESTROY)))).subscribe(new ResultSubscriber<RespLogin>() {
                @Override
                public void onSuccess(@Nullable RespLogin resp) {
                    // Decrypts the response before AppSettings.onLogin receives that same object.
                    AppUtils.decryptLoginFields(resp);
                    AppSettings.onLogin(resp);

                    PhoneBindLoginPresenter.this.isBandPhone = resp.isBandPhone;
                    PhoneBindLoginPresenter.this.bindPhoneBtnStatus = resp.bindPhoneBtnStatus;
                    PhoneBindLoginPresenter.this.bindPhonePageStatus = resp.bindPhonePageStatus;
                    PhoneBindLoginPresenter.this.isShowCompleteMaterial = resp.isShowCompleteMaterial;
                    // "1".equals makes a null login type count as false.
                    PhoneBindLoginPresenter.this.isLoginTypeOne = "1".equals(resp.getLoginType());

                    // 处理登陆成功之后的逻辑
                    PhoneBindLoginPresenter.this.view.onLoginSuccess(resp);

                }

                @Override
                public void onApiError(int errorCode, @NotNull String message, @Nullable Object data) {
                    Intrinsics.checkParameterIsNotNull(message, "message");
                    PhoneBindLoginPresenter.this.view.showError(errorCode, message);
                }

                @Override
                public void onNetError(@NotNull String message) {
                    Intrinsics.checkParameterIsNotNull(message, "message");
                    // Network failures reach the same showError as API errors, with code -1.
                    PhoneBindLoginPresenter.this.view.showError(-1, message);
                }
            });
            return;
        }

        // Reached only when no view is attached.
        Intrinsics.throwUninitializedPropertyAccessException("mView");
        throw null;
    }

    /**
     * Refreshes pre-login readiness, opens the first login screen from the view's activity, then
     * calls showRetry on the view.
     */
    public void preLogin() {
        refreshView();

        LoginView3 loginView3 = this.view;
        if (loginView3 != null) {
            ActivityNavigator.openLoginFirst(loginView3.getActivity());
            dismissLoginView();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
    }

    /**
     * Builds the auth page style: hidden logo, transparent bars, a bind button and privacy text.
     * It adds two views: a link that opens manual phone binding, and a title bar whose skip action
     * leads to the main screen. z sets whether the title bar's extra skip control is visible and
     * is also handed to BindLoginClickCallback.
     */
    private JVerifyUIConfig buildAuthUiConfig(boolean z) {
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();

        uiConfigBuilder.setStatusBarTransparent(true);
        uiConfigBuilder.setSloganTextColor(-3092263);
        uiConfigBuilder.setLogoHidden(true);
        uiConfigBuilder.setPrivacyState(true);
        uiConfigBuilder.setNavTransparent(true);
        uiConfigBuilder.setNavReturnImgPath(null);
        uiConfigBuilder.setCheckedImgPath("sel_protocol_true");
        uiConfigBuilder.setNumberColor(-13421773);
        uiConfigBuilder.setLogBtnImgPath("selector_btn_normal");
        uiConfigBuilder.setLogBtnHeight(60);
        uiConfigBuilder.setLogBtnTextColor(-1);
        uiConfigBuilder.setLogBtnText("本机号码一键绑定");
        uiConfigBuilder.setPrivacyCheckboxHidden(false);
        uiConfigBuilder.setPrivacyTextCenterGravity(true);
        uiConfigBuilder.setPrivacyTextSize(10);
        uiConfigBuilder.setAppPrivacyColor(-10066330, -249037);

        ResultView resultView = this.view;
        if (resultView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }

        // The link is 135 by 40 dp, placed 360 dp below the parent's top.
        int dp2px = Utils.dp2px(resultView.getContext3(), 135.0f);
        ResultView resultView2 = this.view;
        if (resultView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        int dp2PxHeight = Utils.dp2px(resultView2.getContext3(), 40.0f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dp2px, dp2PxHeight);
        ResultView resultView3 = this.view;
        if (resultView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        int dpToPxMargin = Utils.dp2px(resultView3.getContext3(), 360.0f);
        layoutParams.setMargins(0, dpToPxMargin, 0, 0);
        // Rule 10 is ALIGN_PARENT_TOP and 14 is CENTER_HORIZONTAL, each set to TRUE (-1), so the
        // link sits horizontally centered at that top margin.
        layoutParams.addRule(10, -1);
        layoutParams.addRule(14, -1);

        ResultView resultView4 = this.view;
        if (resultView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        TextView textView = new TextView(resultView4.getContext3());
        textView.setText("其他手机号码绑定");
        textView.setTextColor(Color.parseColor("#6F2DFD"));
        textView.setLayoutParams(layoutParams);
        // 17 is Gravity.CENTER.
        textView.setGravity(17);

        // Clicks on the link go to BindLoginClickCallback, carrying z as its extra-visibility
        // flag.
        uiConfigBuilder.addCustomView(textView, false, new BindLoginClickCallback(z));

        ResultView resultView5 = this.view;
        if (resultView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        LoginTitleView titleBar = new LoginTitleView(resultView5.getContext3());
        // Full width and wrap-content height; rule 13 is CENTER_IN_PARENT.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.addRule(13, -1);
        titleBar.setLayoutParams(params);
        titleBar.setIvBackVisible(8);
        titleBar.setExtraVisible(z);
        // Skip opens the main screen and closes the auth page.
        titleBar.setExtraText("跳过", new View.OnClickListener() {
            @Override
            public final void onClick(@Nullable View view) {
                goToMainAndDismiss();
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        titleBar.setTitle("手机号绑定");

        // The title bar handles its own clicks, so the SDK gets the do-nothing callback.
        uiConfigBuilder.addNavControlView(titleBar, NoOpClickCallback.INSTANCE);

        JVerifyUIConfig build = uiConfigBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "uiConfigBuilder.build()");
        return build;
    }

    /**
     * Its whole effect is showRetry on the attached view. preLogin, goToMainAndDismiss, bindPhone
     * and the fallback paths of the auth flow call it.
     */
    private void dismissLoginView() {
        LoginView3 loginView = this.view;
        if (loginView != null) {
            loginView.showRetry();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
    }

    private final void goToMainAndDismiss() {
        Intent intent = new Intent(AppBase.appContext, MainActivity.class);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK. It is required because the activity is started from
        // the application context rather than from an Activity.
        intent.setFlags(268435456);
        AppBase.appContext.startActivity(intent);

        dismissLoginView();

        // The auth page does not close itself, since startAuthLogin turns auto-finish off.
        JVerificationInterface.dismissLoginAuthActivity();
    }

    // 一键登录
    public void startAuthLogin(boolean z) {
        LoginSettings settings = new LoginSettings();
        // With auto-finish off, the auth page stays open until dismissLoginAuthActivity is called;
        // the timeout is 3000.
        settings.setAutoFinish(false);
        settings.setTimeout(3000);
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public final void onEvent(int type, @NotNull String s) {
                Intrinsics.checkParameterIsNotNull(s, "s");

                // Only event type 1 is handled, and it marks SplashActivity.isFirstStart. With
                // bindPhoneBtnStatus "1", the user goes straight to the main screen. Otherwise the
                // method returns while the view's context is alive; only when the context is not
                // alive does it show no-network and the unbind dialog. Before any login succeeds,
                // the status is null and counts as not "1".
                if (type == 1) {
                    SplashActivity.isFirstStart = true;

                    if (!TextUtils.equals("1", PhoneBindLoginPresenter.this.bindPhoneBtnStatus)) {
                        if (AppUtils.isContextAlive(PhoneBindLoginPresenter.this.view.getContext3())) {
                            return;
                        }

                        PhoneBindLoginPresenter.this.view.showNoNetwork();
                        showUnbindDialog();
                    } else {
                        goToMainAndDismiss();
                    }
                }
            }
        });
        // The custom UI is set before loginAuth so the page it opens uses this config.
        JVerificationInterface.setCustomUIWithConfig(buildAuthUiConfig(z));

        JVerificationInterface.loginAuth(AppBase.appContext, settings, new VerifyListener() {
            @Override
            public final void onResult(int code, @NotNull String token, @Nullable String s2) {
                Intrinsics.checkParameterIsNotNull(token, "token");

                // 6000 hands the token to bindPhone, and 6002 is ignored. Any other code falls
                // back to the manual bind page, with the extra control shown when
                // bindPhoneBtnStatus is "1".
                if (code == 6000) {
                    bindPhone(token);
                } else if (code != 6002) {
                    ActivityNavigator.openLoginBindPhone(AppBase.appContext, TextUtils.equals("1", PhoneBindLoginPresenter.this.bindPhoneBtnStatus), true, null, null);
                    dismissLoginView();
                }
            }
        });
    }

    /**
     * Asks whether to cancel binding. Continue dismisses the dialog and shows the loading dialog.
     * Cancel dismisses it, opens the first login screen from the application context and calls
     * dismissLoginView.
     */
    private void showUnbindDialog() {
        ResultView resultView = this.view;
        if (resultView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }

        com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory.createTwoButtonTextDialog(resultView.getContext3(),
                "是否取消绑定手机号？",
                "继续绑定",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(@NotNull DialogInterface dialog, int i) {
                        Intrinsics.checkParameterIsNotNull(dialog, "dialog12");
                        dialog.dismiss();

                        PhoneBindLoginPresenter.this.view.showLoadingDialog();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(@NotNull DialogInterface dialog, int i2) {
                        Intrinsics.checkParameterIsNotNull(dialog, "dialog1");
                        dialog.dismiss();

                        ActivityNavigator.openLoginFirst(AppBase.appContext);
                        dismissLoginView();
                    }
                })
                .show();
    }

    private void bindPhone(String token) {
        // Sends the one-key token to bind the phone; like the login request, it is disposed at the
        // view's ON_DESTROY.
        Observable<RespBindPhone> bindPhoneByOneKey = UserApi.bindPhoneByOneKey(token);
        LoginView3 loginView3 = this.view;
        if (loginView3 != null) {
            ((ObservableSubscribeProxy) bindPhoneByOneKey.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(loginView3.getViewLifecycle(), Lifecycle.Event.ON_DESTROY)))).subscribe(new ResultSubscriber<RespBindPhone>() {
                @Override
                public void onSuccess(@Nullable RespBindPhone t) {
                    ToastUtils.showText("绑定成功");

                    // Success records the recent-phone flag "1" and the returned phone. A null
                    // response throws after the toast and the flag are already saved.
                    AppSettings.saveRecentPhone("1");
                    if (t != null) {
                        AppSettings.setAuthPhone(t.phone);

                        dismissLoginView();
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }

                @Override
                public void onApiError(int errorCode, @NotNull String message, @Nullable Object data) {
                    Intrinsics.checkParameterIsNotNull(message, "message");

                    ToastUtils.showText(message);
                }

                @Override
                public void onNetError(@NotNull String message) {
                    Intrinsics.checkParameterIsNotNull(message, "message");

                    // Network errors show the fixed net_error string instead of the message.
                    ToastUtils.showTextRes(R.string.net_error);
                }
            });
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("mView");
        throw null;
    }
}
