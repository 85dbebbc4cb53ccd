/*
 * Runs the carrier one-tap phone login through the JVerification SDK and routes the app based on
 * the server's login response. startOneKeyLogin builds and installs the auth-page UI config, then
 * calls loginAuth. The SDK result is posted to mainHandler, where the token goes to the server.
 * The response decides between saving credentials and opening the main screen, opening profile
 * completion, or showing an account chooser. Nearly every path posts EventFinishSettingActivity,
 * some more than once, so subscribers can close their screen.
 */
package com.elnedex.yuebaobao.util;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.ciciyy.cc.R;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;

import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventFinishSettingActivity;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.ui.LoginIconView;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.widget.LoginTitleView;
import com.elnedex.yuebaobao.ui.widget.LoginView;

import org.greenrobot.eventbus.EventBus;

public class JVerifyLoginHelper {
    /**
     * The handler uses the looper of the thread that first loads this class, and SDK results are
     * posted to it.
     */
    private static Handler mainHandler = new Handler(Looper.myLooper());

    private static JVerifyUIConfig getJVerifyConfig() {
        // Offsets are fractions of the screen height. With a height of 2000, the logo offset is
        // 100, the number field 240, the slogan 220, the button 280, and the custom login view's
        // bottom margin 260.
        int screenHeight = DensityUtils.getScreenRect(AppBase.appContext).height();
        JVerifyUIConfig.Builder config = new JVerifyUIConfig.Builder();

        config.setSloganTextColor(0xFFD0D0D9);
        config.setLogoOffsetY((int) (screenHeight * 0.05));
        config.setNumFieldOffsetY((int) (screenHeight * 0.12));
        config.setLogoHidden(true);

        config.setSloganOffsetY((int) (screenHeight * 0.11));

        //状态栏、导航栏设置
        config.setNavTransparent(true);     //设置导航栏透明
        config.setNavReturnImgPath(null);//返回图标
        //隐私栏设置
        config.setCheckedImgPath("sel_protocol_true");//选中图标
        config.setUncheckedImgPath("sel_protocol_false");//未选中图标

        config.setNumberColor(0xff333333);//电话号码字体颜色

        //登录按钮
        config.setLogBtnImgPath("selector_btn_normal");
        config.setLogBtnTextColor(0xffffffff);
        config.setLogBtnHeight(60);
        config.setLogBtnText("手机一键登录");    //设置按钮文字
        config.setLogBtnOffsetY((int) (screenHeight * 0.14));

        config.setPrivacyCheckboxHidden(false);//显示协议勾选框
        // The agreement checkbox starts out checked.
        config.setPrivacyState(true);//设置隐私条款的选择框initState
        config.setPrivacyTextCenterGravity(true);//隐私条款内容文本居中对齐
        //设置appPrivacyTwo协议的标题和url地址
        config.setAppPrivacyTwo("用户协议", AgreementUrls.getUserAgreementUrl());
        config.setPrivacyTextSize(10);
        config.setAppPrivacyColor(0xff666666, 0xFFFC3333);

        //未勾选协议时的提示
        config.enableHintToast(true, Toast.makeText(AppBase.appContext, "请勾选协议", Toast.LENGTH_SHORT));

        LinearLayout iconView = new LoginIconView(AppBase.appContext);
        iconView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        config.addCustomView(iconView, false, (context, view) -> {
        });

        RelativeLayout loginView = new LoginView(AppBase.appContext);
        RelativeLayout.LayoutParams loginViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loginViewParams.setMargins(0, 0, 0, (int) (screenHeight * 0.13));
        loginViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        loginView.setLayoutParams(loginViewParams);
        config.addCustomView(loginView, false, (context, view) -> {
        });

        /*
         * 在导航栏区域添加自定义view
         */
        LoginTitleView titleView = new LoginTitleView(AppBase.appContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        titleView.setLayoutParams(params);
        // The help button passes the application context, so GuestLoginHelper navigates from that
        // context.
        titleView.setRightButton("帮助", v -> GuestLoginHelper.openCustomerService(AppBase.appContext));
        config.addNavControlView(titleView, (context, view) -> {

        });

        return config.build();
    }

    /**
     * 一键登录
     */
    public static void startOneKeyLogin() {
        LoginSettings settings = new LoginSettings();
        // With autoFinish off, the auth page stays open after a result; openMainActivity dismisses
        // it explicitly.
        settings.setAutoFinish(false);       // 设置登录完成后是否自动关闭授权页
        settings.setTimeout(3000);           // 设置超时时间，单位毫秒
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int i, String s) {
                switch (i) {
                    // Auth-page event 2 posts the finish event, and every other event code is
                    // ignored.
                    case 2:
                        finishAuthPage();
                        break;
                }
            }
        });

        JVerifyUIConfig uiConfig = getJVerifyConfig();
        JVerificationInterface.setCustomUIWithConfig(uiConfig);

        JVerificationInterface.loginAuth(AppBase.appContext, settings, (code, msg, s1) -> {
            mainHandler.post(() -> {
                // Code 6000 is handled as success, with msg carrying the login token. Code 6002
                // triggers neither the token login nor the fallback, and every other code opens
                // the login-first screen. The finish event is posted in all cases, before the
                // asynchronous server login completes.
                if (code == 6000) {
                    //成功一键登录
                    loginWithToken(msg);
                } else if (code != 6002) {
                    ActivityNavigator.openLoginFirst(AppBase.appContext);
                }

                postFinishSettingEvent();
            });
        });
    }

    static void finishAuthPage() {
        postFinishSettingEvent();
    }

    private static void openMainActivity() {
        Intent intent = new Intent(AppBase.appContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppBase.appContext.startActivity(intent);

        postFinishSettingEvent();
        JVerificationInterface.dismissLoginAuthActivity();
    }

    private static void postFinishSettingEvent() {
        EventBus.getDefault().post(new EventFinishSettingActivity());
    }

    private static void loginWithToken(String loginToken) {
        // Unlike guest registration, no schedulers are applied here, so the callbacks run on
        // whatever thread UserApi emits on.
        UserApi.loginByOneKey(loginToken)
                .subscribe(new ResultSubscriber<RespLogin>() {
                    @Override
                    public void onSuccess(RespLogin respLogin) {
                        handleLoginResponse(respLogin);
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errData) {
                        // Error 20152 opens the other-login screen tagged "register_error"; any
                        // other API error only shows a toast.
                        if (code == 20152) {
                            ActivityNavigator.openOtherLogin(AppBase.appContext, "register_error", msg);
                        } else {
                            ToastUtils.show(msg);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showRes(R.string.net_error);
                    }
                });
    }

    private static void handleLoginResponse(RespLogin loginUserInfo) {
        // Types "1" and "2" are normal logins and "3" is the multi-account case. Any other value
        // only reaches the finish event below.
        switch (loginUserInfo.getLoginType()) {
            case "1":
            case "2":
                boolean hasPersonalInfo;
                boolean hasBandPhone;
                // If isShowCompleteMaterial is "1" and the status is "1", then hasPersonalInfo is
                // true, hasBandPhone is false, and the profile screen opens. If it is "2", both
                // branches below end in saveLoginAndOpenMain, so hasPersonalInfo only matters for
                // "1" and "3".
                if (!TextUtils.equals(loginUserInfo.isShowCompleteMaterial, "2")) {
                    hasPersonalInfo = TextUtils.equals("1", loginUserInfo.isShowCompleteMaterialStatus);
                    hasBandPhone = false;
                } else {
                    hasBandPhone = TextUtils.equals("1", loginUserInfo.isBandPhone) || !TextUtils.equals("1", loginUserInfo.bindPhonePageStatus);
                    hasPersonalInfo = TextUtils.equals("1", loginUserInfo.bindPhoneBtnStatus) && !hasBandPhone;
                }

                // Decryption runs before onLogin and before accountKey is split, so both see the
                // fields as decryptLoginFields leaves them.
                AppUtils.decryptLoginFields(loginUserInfo);
                AppSettings.onLogin(loginUserInfo);

                if (hasBandPhone) {
                    saveLoginAndOpenMain(loginUserInfo);
                } else if (!TextUtils.equals(loginUserInfo.isShowCompleteMaterial, "1") && !TextUtils.equals(loginUserInfo.isShowCompleteMaterial, "3")) {
                    saveLoginAndOpenMain(loginUserInfo);
                } else {
                    ActivityNavigator.openLoginSetInfo(AppBase.appContext, hasPersonalInfo, true, loginUserInfo.isShowCompleteMaterial, 2, loginUserInfo.authPhone, "phone");
                    postFinishSettingEvent();
                }
                break;
            case "3":
                ActivityNavigator.openOtherLoginWithUsers(AppBase.appContext, "more_account", loginUserInfo.getManyUserToken(), loginUserInfo.getUserInfos());
                break;
        }

        // Posted after every outcome, including unknown types; the set-info branch therefore posts
        // twice.
        postFinishSettingEvent();
    }

    // 保存登录状态并进入主页
    private static void saveLoginAndOpenMain(RespLogin loginUserInfo) {
        AppPrefs appPrefs = AppPrefs.getInstance(AppBase.appContext);
        appPrefs.putString("login_user_id", loginUserInfo.userId);
        // accountKey must contain a ';'. For example, "a;b" stores account "a" and password "b";
        // without a ';', reading split[1] throws.
        String[] split = loginUserInfo.accountKey.split(";");
        appPrefs.putString("login_account", split[0]);
        appPrefs.putString("login_password", split[1]);
        appPrefs.putString("login_type", "phone");
        // Opening the main screen also posts the finish event and dismisses the auth page.
        openMainActivity();
    }
}
