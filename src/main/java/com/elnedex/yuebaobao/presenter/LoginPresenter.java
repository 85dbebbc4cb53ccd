/*
 * Runs the login and phone-binding flows for a LoginView2: one-key login and binding through
 * JVerificationInterface, third-party login with "wx" or "qq" tokens, login with a one-key token,
 * and loading the login page configuration. Server replies arrive in ResultSubscriber callbacks
 * that hide loading, show errors or pass a RespLogin on to finishLogin, which hands its page flags
 * to showLoginSuccess. Navigation outside the view goes through an optional NavigationListener
 * keyed by strings. setView must be called first, since most methods read the view immediately and
 * the bind-phone UI builder needs its context.
 */
package com.elnedex.yuebaobao.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.google.gson.Gson;
import com.jaygoo.widget.Utils;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.KeyedResultSubscriber;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.net.bean.resp.RespBindPhone;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespLoginPageConfig;
import com.elnedex.yuebaobao.presenter.view.LoginView2;
import com.elnedex.yuebaobao.ui.LoginIconView;
import com.elnedex.yuebaobao.ui.activity.SplashActivity;
import com.elnedex.yuebaobao.ui.view.LoginByOtherPhoneView;
import com.elnedex.yuebaobao.ui.widget.LoginTitleView;
import com.elnedex.yuebaobao.ui.widget.dialog.ManyUserLoginDialog;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter implements AttachablePresenter<LoginView2> {
    private LoginView2 view;
    /**
     * Optional: every use checks it for null, so navigation requests are dropped when no listener
     * is set.
     */
    private NavigationListener listener;

    /**
     * Binds the number behind a one-key token. The subscription is disposed at the view's
     * ON_DESTROY event, not at the event AutoDispose would pick from the current lifecycle state.
     */
    public void bindPhone(String loginToken) {
        UserApi.bindPhoneByOneKey(loginToken)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespBindPhone>() {
                    @Override
                    public void onSuccess(RespBindPhone data) {
                        ToastUtils.showMessage("绑定成功");
                        // The recent-phone setting is stored as "1" and the returned phone is
                        // saved as the authorised number before the change is announced.
                        AppSettings.saveRecentPhone("1");
                        AppSettings.setAuthPhone(data.phone);
                        EventModifyProfile eventModifyProfile = new EventModifyProfile();
                        eventModifyProfile.type = UserInfoField.IS_BIND_PHONE;
                        // Subscribers on the default EventBus receive an EventModifyProfile typed
                        // IS_BIND_PHONE; the move to the set-info step follows only when a
                        // listener is attached.
                        EventBus.getDefault().post(eventModifyProfile);
                        if (null != listener) listener.navigate("navToLoginSetInfo");
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        // A failed bind also sets SplashActivity.isFirstStart to true, in addition
                        // to showing the server message.
                        SplashActivity.isFirstStart = true;
                        ToastUtils.showMessage(errorMsg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showMessageRes(R.string.net_error);
                    }
                });

    }

    /**
     * Builds the SDK page for binding this device's number, where extraVisible decides whether the
     * title bar shows its skip text. Two views are added to it: a centered text link whose click
     * asks the listener for "bind_phone", and a LoginTitleView used as the navigation bar.
     */
    public JVerifyUIConfig buildBindPhoneUiConfig(boolean extraVisible) {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setStatusBarTransparent(true);

        builder.setSloganTextColor(0xffd0d0d9);
        builder.setLogoHidden(true);
        builder.setPrivacyState(true);
        builder.setNavTransparent(true);
        builder.setNavReturnImgPath(null);
        builder.setCheckedImgPath("sel_protocol_true");
        builder.setNumberColor(0xff333333);

        builder.setLogBtnImgPath("selector_btn_normal");
        builder.setLogBtnHeight(60);
        builder.setLogBtnTextColor(0xffffffff);
        builder.setLogBtnText("本机号码一键绑定");
        builder.setPrivacyCheckboxHidden(false);

        builder.setPrivacyTextCenterGravity(true);

        builder.setPrivacyTextSize(10);
        builder.setAppPrivacyColor(0xff666666, 0xfffc3333);

        // The button for binding another number is 135x40 and sits 360 below the top. Sizes go
        // through Utils.a with the view context, so the numbers are scaled rather than raw pixels.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                Utils.dp2px(view.getViewContext(), 135), Utils.dp2px(view.getViewContext(), 40));
        layoutParam.setMargins(0, Utils.dp2px(view.getViewContext(), 360), 0, 0);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView tv = new TextView(view.getViewContext());
        tv.setText("其他手机号码绑定");
        tv.setTextColor(Color.parseColor("#6F2DFD"));
        tv.setLayoutParams(layoutParam);
        tv.setGravity(Gravity.CENTER);

        // A click on the link asks the listener for the "bind_phone" key and does nothing when no
        // listener is set.
        builder.addCustomView(tv, false, (context, view1) -> {
            if (listener != null) listener.navigate("bind_phone");
        });

        LoginTitleView titleView = new LoginTitleView(view.getViewContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        titleView.setLayoutParams(layoutParams);
        titleView.setIvBackVisible(View.GONE);
        titleView.setExtraVisible(extraVisible);//是否显示跳过
        titleView.setExtraText("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LoginPresenter.this is needed because the onClick parameter named view hides the
                // presenter's field. Skipping dismisses the view's progress and then closes the
                // SDK auth page.
                LoginPresenter.this.view.dismissProgress();
                JVerificationInterface.dismissLoginAuthActivity();

            }
        });
        titleView.setTitle("手机号绑定");

        // The title bar's own click callback is empty; the skip text carries its only action.
        builder.addNavControlView(titleView, (context, view1) -> {

        });

        return builder.build();
    }


    public void setView(LoginView2 view) {
        this.view = view;
    }

    /**
     * Logs in with an access token as type "wx" with an empty open id. This chain has neither a
     * scheduler transformer nor a lifecycle binding, and its KeyedResultSubscriber is keyed by the
     * simple name "RespLogin".
     */
    public void loginByWechat(String accessToken) {
        UserApi.loginByThirdPartyUid(accessToken, "wx", "")
                .subscribe(new KeyedResultSubscriber<RespLogin>(RespLogin.class.getSimpleName()) {
                    @Override
                    public void onSuccess(RespLogin data) {
                        // A reply counts as a login only when it is non-null and has a non-empty
                        // userId; anything else shows the retry toast. Both branches hide loading
                        // first.
                        if (data != null && !TextUtils.isEmpty(data.userId)) {
                            view.hideLoading();
                            // The third-party head image goes into MemoryCache under
                            // "thirdAppHeadImg" before finishLogin runs.
                            MemoryCache.put("thirdAppHeadImg", data.headImg);
                            finishLogin(data, "wx", "");
                        } else {
                            view.hideLoading();
                            ToastUtils.showMessage("微信登录失败，请重新登录");
                        }
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        view.hideLoading();
                        // Error code 20152 produces no toast and switches the view to showProgress
                        // instead; loginByQq and loginByPhone split their errors the same way.
                        if (errorCode == 20152) {
                            view.showProgress();
                        } else {
                            ToastUtils.showMessage(errorMsg);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showMessage(msg);
                    }
                });

    }

    /**
     * Same flow as loginByWechat with type "qq", except that openId is sent along with the token
     * and also passed on to finishLogin.
     */
    public void loginByQq(String openId, String accessToken) {
        UserApi.loginByThirdPartyUid(accessToken, "qq", openId)
                .subscribe(new KeyedResultSubscriber<RespLogin>(RespLogin.class.getSimpleName()) {
                    @Override
                    public void onSuccess(RespLogin data) {
                        if (data != null && !TextUtils.isEmpty(data.userId)) {
                            view.hideLoading();
                            MemoryCache.put("thirdAppHeadImg", data.headImg);
                            finishLogin(data, "qq", openId);
                        } else {
                            view.hideLoading();
                            ToastUtils.showMessage("QQ登录失败，请重新登录");
                        }
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        view.hideLoading();
                        if (errorCode == 20152) {
                            view.showProgress();
                        } else {
                            ToastUtils.showMessage(errorMsg);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showMessage(msg);
                    }
                });

    }

    /**
     * Passes the reply and its fields to the view: phoneThree, pwd, the login type and open id,
     * plus four flags for whether to show the bind-phone and set-user-info pages and whether each
     * has a skip button. Phone logins pass an empty open id.
     */
    private void finishLogin(RespLogin data, String loginType, String openId) {
        view.showLoginSuccess(data, data.phoneThree, data.pwd, loginType, openId, data.isShowBindPhonePage(), data.isShowBindPhoneSkipBtn(), data.isShowSetUserInfoPage(), data.isShowSetUserInfoSkipBtn());
    }

    /**
     * Runs one-key login only when AppUtils.isOneKeyLoginEnabled() is true; otherwise it opens the
     * bind-phone screen through ActivityNavigator, with the application context and visibleSkip
     * passed on. The bind-phone UI config is set on the SDK before loginAuth, so the page it opens
     * uses that layout.
     */
    public void startOneKeyLogin(boolean visibleSkip) {
        if (AppUtils.isOneKeyLoginEnabled()) {
            view.showLoading();
            JVerificationInterface.setCustomUIWithConfig(buildBindPhoneUiConfig(visibleSkip));
            LoginSettings settings = new LoginSettings();
            settings.setAutoFinish(false);
            settings.setTimeout(3000);
            // Every auth-page event hides loading, and only event code 1 also calls
            // onLoginFinished. Auto-finish is off and the timeout is set to 3000 before this
            // listener is attached.
            settings.setAuthPageEventListener(new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {
                    //授权页事件回调
                    if (cmd == 1) {
                        view.onLoginFinished();
                    }
                    view.hideLoading();
                }
            });
            JVerificationInterface.loginAuth(view.getViewContext(), settings, new VerifyListener() {
                @Override
                public void onResult(final int code, final String content, final String operator) {
                    // Loading is hidden for every result, and all three branches pass code,
                    // content and operator to showLoginError unchanged, so the view decides what
                    // 6000, 6001 and any other code mean.
                    view.hideLoading();
                    if (code == 6000) {
                        view.showLoginError(code, content, operator);
                    } else if (code == 6001) {
                        view.showLoginError(code, content, operator);
                    } else {
                        view.showLoginError(code, content, operator);

                    }
                }
            });
        } else {
            ActivityNavigator.openLoginBindPhone(AppBase.appContext, visibleSkip
                    , true, null, null);
        }
    }

    /**
     * Builds the one-key login page with vertical positions taken as fractions of the screen
     * height, each cut down by the int cast. For a screen 2000 pixels tall, the logo offset is
     * 100, the slogan 220, the number field 240, the login button 280 and the other-phone view's
     * top margin 1000.
     */
    public JVerifyUIConfig buildOneKeyUiConfig() {
        int height = DensityUtils.getScreenRect(AppBase.appContext).height();
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        uiConfigBuilder.setSloganTextColor(0xffd0d0d9);
        uiConfigBuilder.setLogoOffsetY((int) (height * 0.05));
        uiConfigBuilder.setNumFieldOffsetY((int) (height * 0.12));
        uiConfigBuilder.setLogoHidden(true);

        uiConfigBuilder.setSloganOffsetY((int) (height * 0.11));

        uiConfigBuilder.setNavTransparent(true);
        uiConfigBuilder.setNavReturnImgPath(null);
        uiConfigBuilder.setCheckedImgPath("sel_protocol_true");
        uiConfigBuilder.setUncheckedImgPath("sel_protocol_false");
        uiConfigBuilder.setNumberColor(0xff333333);
        uiConfigBuilder.setLogBtnImgPath("selector_btn_normal");
        uiConfigBuilder.setLogBtnTextColor(0xffffffff);
        uiConfigBuilder.setLogBtnHeight(60);
        uiConfigBuilder.setLogBtnText("手机一键登录");
        uiConfigBuilder.setLogBtnOffsetY((int) (height * 0.14));
        uiConfigBuilder.setPrivacyCheckboxHidden(false);

        uiConfigBuilder.setPrivacyState(true);
        uiConfigBuilder.setPrivacyTextCenterGravity(true);
        uiConfigBuilder.setAppPrivacyTwo("用户协议", AgreementUrls.getUserAgreementUrl());

        uiConfigBuilder.setPrivacyTextSize(10);
        uiConfigBuilder.setAppPrivacyColor(0xff666666, 0xfffc3333);

        // The hint toast is created once here with the application context and handed to the SDK
        // to show.
        uiConfigBuilder.enableHintToast(true, Toast.makeText(AppBase.appContext, "请勾选协议", Toast.LENGTH_SHORT));

        LinearLayout icon = new LoginIconView(AppBase.appContext);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        icon.setLayoutParams(layoutParam);

        // The icon row and the other-phone view are both added with empty click callbacks, so the
        // SDK callback does nothing for either of them.
        uiConfigBuilder.addCustomView(icon, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });
        LinearLayout layoutOne = new LoginByOtherPhoneView(AppBase.appContext);
        RelativeLayout.LayoutParams layoutParamOne = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamOne.topMargin = (int) (height * 0.5);
        layoutOne.setLayoutParams(layoutParamOne);
        uiConfigBuilder.addCustomView(layoutOne, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });
        JVerifyUIConfig uiConfig = uiConfigBuilder.build();
        return uiConfig;
    }

    /**
     * Trades a one-key token for a login. The reply goes to handleLoginType after loading is
     * hidden, and errors follow the same 20152 split as the third-party logins.
     */
    public void loginByPhone(String token) {
        view.showLoading();
        UserApi.loginByOneKey(token)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespLogin>() {
                    @Override
                    public void onSuccess(RespLogin data) {
                        view.hideLoading();
                        handleLoginType(data);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        view.hideLoading();
                        if (errorCode == 20152) {
                            view.showProgress();
                        } else {
                            ToastUtils.showMessage(errorMsg);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showMessage(msg);
                    }
                });
    }


    /**
     * Loads the login page configuration as a raw JSON string and parses it with Gson into
     * RespLoginPageConfig; if parsing throws, showPageConfig is not called. The subscription ends
     * at ON_DESTROY.
     */
    public void fetchLoginPageConfig() {

        UserApi.fetchLoginProtocolPage()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            RespLoginPageConfig respLoginPageConfig = gson.fromJson(data, RespLoginPageConfig.class);
                            view.showPageConfig(respLoginPageConfig);
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }

    /**
     * Picks the outcome from getLoginType(): "1" or "2" finishes as a "phone" login, "3" opens
     * ManyUserLoginDialog, and any other value, null included since TextUtils.equals is null-safe,
     * shows the failure toast.
     */
    private void handleLoginType(RespLogin data) {
        if (TextUtils.equals("1", data.getLoginType()) || TextUtils.equals("2", data.getLoginType())) {
            finishLogin(data, "phone", "");
        } else if (TextUtils.equals("3", data.getLoginType())) {
            ManyUserLoginDialog dialog = new ManyUserLoginDialog();
            Bundle bundle = new Bundle();
            // The dialog receives manyUserToken and the user infos serialized back to JSON with
            // Gson, both as Bundle strings.
            bundle.putString("manyUserToken", data.getManyUserToken());
            bundle.putString("userInfos", new Gson().toJson(data.getUserInfos()));
            dialog.setArguments(bundle);
            // The lambda parameter named view hides the field inside this empty close listener;
            // the show call below uses the field's FragmentActivity.
            dialog.setCloseListener(view -> {

            });
            dialog.show(view.getFragmentActivity().getSupportFragmentManager(), "ManyUserLoginDialog");
        } else {
            ToastUtils.showMessage("登录失败");
        }
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Callback through which the presenter asks its host to navigate; this class uses the keys
     * "navToLoginSetInfo" and "bind_phone".
     */
    public interface NavigationListener {
        void navigate(String key);
    }
}
