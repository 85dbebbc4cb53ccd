/*
 * Runs the first login screen. It offers one-key phone login through the JVerification SDK with a
 * fallback to a phone login screen, ID login, a help entry and the user agreement, and gates first
 * use behind a privacy dialog. A LoginPresenter, created in initData, is registered with this
 * activity as its view and navigation listener and answers through showLoginSuccess,
 * showLoginError, navigate, showPageConfig and dismissProgress. showLoginSuccess keeps the login
 * identity and three flags in fields, and later callbacks and EventBus handlers read them to save
 * login info or choose the next screen. EventBus is registered in initView and unregistered in
 * onDestroy.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;

import com.elnedex.pay.tencent.ShareToTencent;
import com.elnedex.pay.wechat.ShareToWechat;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventFinishActivity;
import com.elnedex.yuebaobao.eventbus.EventLoginBindPhoneSuccess;
import com.elnedex.yuebaobao.eventbus.EventLoginWechat;
import com.elnedex.yuebaobao.eventbus.EventSkipBindPhone;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespLoginPageConfig;
import com.elnedex.yuebaobao.presenter.LoginPresenter;
import com.elnedex.yuebaobao.presenter.view.LoginView2;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.PrivacyAgreement2Dialog;
import com.elnedex.yuebaobao.ui.widget.dialog.UserRegisterRemindDialog;
import com.elnedex.yuebaobao.ui.widget.pop.LoginPopup;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.GuestLoginHelper;
import com.elnedex.yuebaobao.util.LoginStateManager;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginFirstActivity extends BaseActivity implements LoginView2, ShareToTencent.OnLoginListener, LoginPresenter.NavigationListener {

    /**
     * Released in onDestroy when non-null; shareToTencent also receives onActivityResult.
     */
    private ShareToTencent shareToTencent;

    private ShareToWechat shareToWechat;

    /**
     * Stay null unless showLoginSuccess takes the one-key, no-verify-code branch. They are read
     * when saving login info on bind success, in navigate and in finishWithMessage, and are passed
     * on by showLoginError and dismissProgress.
     */
    private String openId = null, loginWay = null, unionId = null;

    @Bind(R.id.layout_other_login)
    LinearLayout mLayoutOtherLogin;
    @Bind(R.id.tv_helper)
    TextView mTvHelper;
    @Bind(R.id.systemBar)
    SystemBarPlaceHolder systemBar;
    @Bind(R.id.cb_protocol)
    CheckBox mCbProtocol;
    @Bind(R.id.btn_login_phone)
    TouchDownButton mBtnLoginPhone;
    @Bind(R.id.tv_id_login)
    TextView mIdLogin;

    /**
     * Created in initData. The QQ, WeChat, one-key and error handlers call it without a null
     * check, so they depend on initData having run.
     */
    private LoginPresenter presenter;

    /**
     * mCbProtocol is read here, so the views must already be bound. The checkbox starts from
     * AppSettings.isPersonalType() and showPageConfig may uncheck it later.
     */
    @Override
    protected void initData() {
        showLoginOutMessage();

        // A non-empty room id means a room is still joined, so it is left before login starts.
        if (!TextUtils.isEmpty(RoomDataCenter.getInstance().getRoomId())) {
            RoomDataCenter.getInstance().leaveRoom();
        }
        mCbProtocol.setChecked(AppSettings.isPersonalType());

        presenter = new LoginPresenter();
        presenter.setView(this);
        presenter.setListener(this);
        presenter.fetchLoginPageConfig();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Paired with unregister in onDestroy; the @Subscribe handlers receive events only between
        // the two calls.
        EventBus.getDefault().register(this);

        systemBar.applyStatusBar();

        showPrivacyAgreement();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar colour is set before setContentView; the views are bound later in
        // initView, not here.
        setStatusBarColor2(R.color.transparent);

        setContentView(R.layout.activity_login_first);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (shareToTencent != null) {
            shareToTencent.release();
        }
        if (shareToWechat != null) {
            shareToWechat.release();
        }
    }

    /**
     * Also receives the EventFinishActivity that finishWithMessage and dismissProgress post from
     * this same activity, so those paths also reach finishActivity through here.
     */
    @Subscribe
    public void onEventMainThread(EventFinishActivity event) {
        finishActivity();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loginPopup != null && loginPopup.isShowing()) {
            loginPopup.dismiss();
        }
    }

    @Subscribe
    public void onEventMainThread(EventSkipBindPhone event) {
        // Skipping phone binding goes straight to the main home and closes this screen.
        ActivityNavigator.openMainHome(getContext4());
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the QQ login flow run by shareToTencent receives the returned result.
        if (shareToTencent != null) {
            shareToTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A successful QQ authorization goes to the presenter; cancel and error only hide the loading
     * view.
     */
    @Override
    public void onGetInfoSuccess(String openId, String nick) {
        presenter.loginByQq(openId, nick);
    }

    @Override
    public void onCancel() {
        hideLoading();
    }

    @Override
    public void onError() {
        hideLoading();
    }

    /**
     * WeChat authorization arrives as an event: success passes the returned code to the presenter,
     * cancel and error only hide loading, and any other type is ignored.
     */
    @Subscribe
    public void onEventMainThread(EventLoginWechat event) {
        switch (event.type) {

            case EventLoginWechat.TYPE_SUCCESS:
                presenter.loginByWechat(event.wechatCode);
                break;
            case EventLoginWechat.TYPE_CANCEL:
            case EventLoginWechat.TYPE_ERROR:
                hideLoading();
                break;
            default:
                break;
        }
    }

    /**
     * Set together with openId, loginWay and unionId in the one-key branch of showLoginSuccess;
     * null otherwise.
     */
    private String userId;

    /**
     * Saves login info with type "6" from the stored identity fields, which are null unless the
     * one-key, no-verify-code branch ran, then opens the main home.
     */
    @Subscribe
    public void onEventMainThread(EventLoginBindPhoneSuccess event) {
        AppSettings.saveLoginInfo(fragmentHost, "6", loginWay, openId, "", unionId, userId);
        ActivityNavigator.openMainHome(getContext4());
        finishActivity();
    }

    /**
     * respLoginPageConfig and its options must be non-null, since both are dereferenced without
     * checks.
     */
    @Override
    public void showPageConfig(RespLoginPageConfig respLoginPageConfig) {
        String identityType = respLoginPageConfig.getOptions().getIsDefaultCheck();
        String androidType = AppSettings.getEnabledTabs();
        String androidTypeConfig = respLoginPageConfig.getOptions().getAndroid();
        // The server's android value replaces AppSettings.enabledTabs only when it differs from
        // the current value.
        if (!TextUtils.equals(androidType, androidTypeConfig)) {
            AppSettings.enabledTabs = androidTypeConfig;
        }

        // Any isDefaultCheck other than "1" is stored as identityType and unchecks the box: "0"
        // leaves it unchecked, while "1" keeps the state set in initData.
        if (!TextUtils.equals("1", identityType)) {
            AppSettings.identityType = identityType;
            mCbProtocol.setChecked(false);
        }

        // These two are overwritten on every config with whatever the options hold.
        AppSettings.defaultTab = respLoginPageConfig.getOptions().getLinkHelpType();
        AppSettings.extraInfo = respLoginPageConfig.getOptions().getLinkUrl();
    }

    /**
     * Routes by code: 6000 passes message to presenter.bindPhone and 6002 is ignored. Any other
     * code opens the bind-phone completion screen with the stored flags and closes the one-key
     * page. These are the same two codes that loginByPhone checks on the SDK result.
     */
    @Override
    public void showLoginError(int code, String message, String unionId) {
        if (code == 6000) {
            presenter.bindPhone(message);
        } else if (code != 6002) {
            ActivityNavigator.openLoginBindPhoneComplete(getContext4(), verifyRequired, true, openId, loginWay, setInfoRequired, autoLoginFlag);
            dismissOneKeyLoginPage();
        }
    }

    /**
     * Acceptance is remembered as "1" under "PrivateAgreement". Until then the dialog shows: OK
     * stores "1", dismisses and reports the page view, while cancel finishes the activity. Once
     * accepted, only the report runs, so each call reports the page view at most once.
     */
    private void showPrivacyAgreement() {
        if (!TextUtils.equals("1", AppPrefs.readString("PrivateAgreement"))) {
            PrivacyAgreement2Dialog privacyAgreementDialog = new PrivacyAgreement2Dialog();
            privacyAgreementDialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.btn_ok:
                            AppPrefs.putString("PrivateAgreement", "1");
                            privacyAgreementDialog.dismiss();
                            UserApi.reportBehavior("用户登录页", "", "浏览用户登录页", "", "", AppUtils.getChannel(fragmentHost), AppUtils.getDeviceId2(fragmentHost));
                            break;
                        case R.id.btn_cancel:
                            finish();
                            break;
                    }

                }
            });
            privacyAgreementDialog.show(getSupportFragmentManager(), "privateAgreement");
        } else {
            UserApi.reportBehavior("用户登录页", "", "浏览用户登录页", "", "", AppUtils.getChannel(fragmentHost), AppUtils.getDeviceId2(fragmentHost));
        }

    }

    /**
     * Shows the "loginOutMessage" extra, when non-empty, in a one-button dialog whose listener
     * takes no action.
     */
    private void showLoginOutMessage() {
        String message = getIntent().getStringExtra("loginOutMessage");
        if (!TextUtils.isEmpty(message)) {
            DialogFactory.createTextDialog(fragmentHost, message, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }
    }

    private LoginPopup loginPopup = null;

    /**
     * Shared by the four views wired in the view binder, and every branch first reports a
     * behaviour event. The ID-login branch reports two: the button click and the view of the
     * account-password page.
     */
    @OnClick({R.id.btn_login_phone, R.id.tv_helper, R.id.tv_id_login, R.id.tv_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_phone:
                UserApi.reportBehavior("用户登录页", "", "用户登录页按钮点击", "手机号登录", "", AppUtils.getChannel(fragmentHost), AppUtils.getDeviceId2(fragmentHost));
                loginByPhone();
                break;
            case R.id.tv_helper:
                UserApi.reportBehavior("用户登录页", "", "用户登录页按钮点击", "帮助", "", AppUtils.getChannel(fragmentHost), AppUtils.getDeviceId2(fragmentHost));
                GuestLoginHelper.openCustomerService(fragmentHost);
                break;
            case R.id.tv_id_login:
                UserApi.reportBehavior("用户登录页", "", "用户登录页按钮点击", "使用ID登录", "", AppUtils.getChannel(fragmentHost), AppUtils.getDeviceId2(fragmentHost));
                UserApi.reportBehavior("用户登录页", "", "浏览账号密码登录页", "", "", AppUtils.getChannel(fragmentHost), AppUtils.getDeviceId2(fragmentHost));
                ActivityNavigator.openAccountLogin(fragmentHost, "1");
                break;
            case R.id.tv_user_agreement:
                UserApi.reportBehavior("用户登录页", "", "用户登录页按钮点击", "用户协议", "", AppUtils.getChannel(fragmentHost), AppUtils.getDeviceId2(fragmentHost));
                ActivityNavigator.openHtmlWebViewNoFullscreen(fragmentHost, AgreementUrls.getUserAgreementUrl(), "用户协议");
                break;
            default:
                break;
        }
    }

    /**
     * This flag and the next two are assigned only in the not-bound-phone branch of
     * showLoginSuccess and stay false before that. showLoginError, dismissProgress, navigate and
     * the cancel-bind dialog read them.
     */
    private boolean verifyRequired;

    private boolean setInfoRequired;

    private boolean autoLoginFlag;

    /**
     * Records the login way, decrypts the response fields and hands the response to
     * AppSettings.onLogin before choosing the next screen.
     */
    @Override
    public void showLoginSuccess(RespLogin respLogin, String openId, String accessToken, String loginWay, String unionId, boolean isOneKeyLogin, boolean verifyCodeRequired, boolean perfectInfoRequired, boolean autoLoginFlag) {
        AppPrefs.setLastLoginWay(loginWay);

        AppUtils.decryptLoginFields(respLogin);

        AppSettings.onLogin(respLogin);

        // 手机号登录
        if (TextUtils.equals(loginWay, "phone")) {
            // accountKey must be non-null here. "u;p" yields two parts, which are saved as
            // credentials with type "15". A key with no ";" has one part, so saving is skipped and
            // the flow goes straight to set-info or completeLogin.
            String[] accountInfo = respLogin.accountKey.split(";");
            if (accountInfo.length < 2) {
                if (perfectInfoRequired) {
                    ActivityNavigator.openLoginSetInfo(getContext4(), autoLoginFlag, true, null, 2, openId, loginWay);
                    finishActivity();
                } else {
                    completeLogin(respLogin, openId, accessToken, loginWay, unionId);
                }
                return;
            }

            // 保存登录信息
            AppSettings.saveLoginInfo(LoginFirstActivity.this, "15", loginWay, accountInfo[0], accountInfo[1], unionId, respLogin.userId);
            if (perfectInfoRequired) {
                ActivityNavigator.openLoginSetInfo(getContext4(), autoLoginFlag, true, null, 2, openId, loginWay);
                finishActivity();
                return;
            } else {
                completeLogin(respLogin, openId, accessToken, loginWay, unionId);
            }
            return;
        }

        // A bound phone ("1") saves with type "2" and completes login at once.
        if ("1".equals(respLogin.isBandPhone)) {
            AppSettings.saveLoginInfo(this, "2", loginWay, openId, "", unionId, respLogin.userId);

            completeLogin(respLogin, openId, accessToken, loginWay, unionId);

            UserApi.saveBehaviorLocally("登录页面", null, "登录");
        } else {
            // For one-key login without a verify code, the identity is only kept in fields, to be
            // saved later with type "6", "7" or "8". Every other case saves now with type "3".
            if (isOneKeyLogin && !verifyCodeRequired) {
                this.userId = respLogin.userId;
                this.openId = openId;
                this.loginWay = loginWay;
                this.unionId = unionId;
            } else {
                AppSettings.saveLoginInfo(this, "3", loginWay, openId, "", unionId, respLogin.userId);
            }

            this.setInfoRequired = perfectInfoRequired;
            this.autoLoginFlag = autoLoginFlag;
            this.verifyRequired = verifyCodeRequired;

            // One-key login starts the SDK flow again through the presenter with the verify flag;
            // otherwise the choice between set-info and completeLogin is the same as in the phone
            // path.
            if (isOneKeyLogin) {
                presenter.startOneKeyLogin(verifyCodeRequired);
            } else if (perfectInfoRequired) {
                ActivityNavigator.openLoginSetInfo(getContext4(), autoLoginFlag, true, null, 2, openId, loginWay);
                finishActivity();
            } else {
                completeLogin(respLogin, openId, accessToken, loginWay, unionId);
            }
        }
    }

    /**
     * Closes the SDK's authorization page; the result callback ignores its code and content.
     */
    public void dismissOneKeyLoginPage() {
        JVerificationInterface.dismissLoginAuthActivity(true, (code, content) -> {
        });
    }

    /**
     * Saves with type "8" only when both openId and loginWay are non-empty, which happens after
     * the one-key branch stored them. The posted EventFinishActivity reaches other subscribed
     * screens and this one before the main home opens.
     */
    private void finishWithMessage(final Context context) {

        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(loginWay)) {
            AppSettings.saveLoginInfo(fragmentHost, "8", loginWay, openId, "", unionId, userId);
        }

        EventBus.getDefault().post(new EventFinishActivity());

        ActivityNavigator.openMainHome(context);
        finishActivity();

    }

    /**
     * Common end of every path in showLoginSuccess that needs no further step.
     */
    public void completeLogin(final RespLogin respLogin, String openId, String accessToken, String loginWay, String unionId) {
        ToastUtils.show(R.string.login_success);
        LoginStateManager.getInstance().onLoginSuccess();

        ActivityNavigator.openMainHome(fragmentHost);
        finishActivity();
    }

    /**
     * Acts only when a verify code was required. With set-info required it opens that screen
     * without closing this one; otherwise it posts EventFinishActivity and starts MainActivity.
     */
    @Override
    public void dismissProgress() {
        if (verifyRequired) {
            if (setInfoRequired) {
                ActivityNavigator.openLoginSetInfo(getApplicationContext(), autoLoginFlag, true, "", 2, openId, loginWay);
            } else {
                EventBus.getDefault().post(new EventFinishActivity());
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
                // context rather than an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
                finishActivity();
            }
        }
    }

    /**
     * Offered from onLoginFinished: the first listener restarts one-key login with the stored
     * verifyRequired flag, and the second only closes the dialog.
     */
    public void showCancelBindPhoneDialog() {
        DialogFactory.createTwoButtonTextDialog(this, "是否取消绑定手机号？", "继续绑定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.startOneKeyLogin(verifyRequired);
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The presenter's progress hook shows the register-remind dialog fragment.
     */
    @Override
    public void showProgress() {
        UserRegisterRemindDialog.Companion.create().show(getSupportFragmentManager(), "UserRegisterRemindDialog");
    }

    /**
     * Both context getters return fragmentHost, while getViewContext returns the activity itself.
     */
    @Override
    public FragmentActivity getFragmentActivity() {
        return fragmentHost;
    }

    @Override
    public Context getContext4() {
        return fragmentHost;
    }

    /**
     * loginByPhone calls showEmpty to show loading before the SDK call and clears it here in the
     * result callback; QQ and WeChat cancel and error also clear it here.
     */
    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    public void onLoginFinished() {
        showCancelBindPhoneDialog();
    }

    @Override
    public void showData(Object data) {
    }

    @Override
    public Context getViewContext() {
        return this;
    }


    /**
     * One-key login is tried only when the SDK is initialised and AppUtils.isOneKeyLoginEnabled()
     * holds; otherwise the "无手机号" event is reported and the phone login screen opens.
     */
    private void loginByPhone() {
        if (JVerificationInterface.isInitSuccess() && AppUtils.isOneKeyLoginEnabled()) {
            UserApi.reportBehavior("用户登录页", "", "浏览手机号登录页", "有手机号", "", AppUtils.getChannel(fragmentHost), AppUtils.getDeviceId2(fragmentHost));
            showEmpty();
            // The auth page config is set before loginAuth, so the page that loginAuth opens uses
            // it.
            JVerificationInterface.setCustomUIWithConfig(presenter.buildOneKeyUiConfig());
            LoginSettings settings = new LoginSettings();
            settings.setAutoFinish(true);
            settings.setTimeout(1000);
            settings.setAuthPageEventListener(new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {
                }
            });
            // The SDK result is re-posted on the handler from DensityUtils.getMainHandler() before
            // it hides loading or navigates. 6000 sends content to presenter.loginByPhone, 6002
            // does nothing, and any other code falls back to the phone login screen.
            JVerificationInterface.loginAuth(getApplicationContext(), settings, (code, content, operator) -> DensityUtils.getMainHandler().post(() -> {
                hideLoading();
                if (code == 6000) {
                    UserApi.reportBehavior("用户登录页", "", "手机号登录页按钮点击", "手机一键登录", "", AppUtils.getChannel(fragmentHost), AppUtils.getDeviceId2(fragmentHost));

                    presenter.loginByPhone(content);
                } else if (code != 6002) {
                    ActivityNavigator.openPhoneLogin(fragmentHost);
                }
            }));
        } else {
            UserApi.reportBehavior("用户登录页", "", "浏览手机号登录页", "无手机号", "", AppUtils.getChannel(fragmentHost), AppUtils.getDeviceId2(fragmentHost));
            ActivityNavigator.openPhoneLogin(fragmentHost);
        }

    }

    /**
     * Every case, default included, ends in finishActivity, so any navigate call closes this
     * screen.
     */
    @Override
    public void navigate(String type) {
        switch (type) {
            case "wx":
            case "qq":
            case "wb":
                break;
            // Reuses showLoginError with 6003, which is neither 6000 nor 6002, so the bind-phone
            // completion screen opens.
            case "bind_phone":
                showLoginError(6003, null, null);
                break;
            // Saves with type "7" only when no verify code was required, then opens set-info or
            // hands off to finishWithMessage, and closes the one-key page either way.
            case "navToLoginSetInfo":

                if (!verifyRequired) {
                    // 保存登录信息
                    AppSettings.saveLoginInfo(fragmentHost, "7", loginWay, openId, "", unionId, userId);
                }

                if (setInfoRequired) {
                    ActivityNavigator.openLoginSetInfo(getApplicationContext(), autoLoginFlag, true, null, 2, openId, loginWay);
                } else {
                    finishWithMessage(fragmentHost);
                }

                dismissOneKeyLoginPage();
                break;
            default:
                break;
        }
        finishActivity();
    }
}
