/*
 * Launch screen that picks where the app goes next: the login screen, a launch ad, a one-key auth
 * or bind-phone flow, or MainActivity with notification extras forwarded. onResume first gets
 * storage and phone-state permissions, then initOnFirstStart either pre-logs-in (no saved account)
 * or logs in and starts a timer that ticks at 1.5 s and 3.5 s. The presenter's callbacks, the
 * timer and the skip button share the loginResultReceived, timerElapsed, skipEnabled and
 * hasSplashImage flags. Whichever of them finds both the login answer and the elapsed wait routes,
 * through showLoadingDialog or openLoginOnce.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.data.account.UserConfig;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventFinishActivity;
import com.elnedex.yuebaobao.eventbus.EventSplashImage;
import com.elnedex.yuebaobao.eventbus.EventSplashSkip;
import com.elnedex.yuebaobao.im.common.launch.ad.SplashAdHelper;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.presenter.PhoneBindLoginPresenter;
import com.elnedex.yuebaobao.presenter.view.LoginView3;
import com.elnedex.yuebaobao.service.ReqLocationService;
import com.elnedex.yuebaobao.service.ReqLocationServiceNew;
import com.elnedex.yuebaobao.service.StartupInitializer;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.FastClickChecker;
import com.elnedex.yuebaobao.util.LaunchTracker;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

public class SplashActivity extends BaseActivity implements LoginView3 {

    /**
     * Static, so it outlives this activity instance; cleared on the first pass through
     * initOnFirstStart and set back to true in onCreate when no user id is cached.
     */
    public static boolean isFirstStart = true;

    @Bind(R.id.iv_splash)
    ImageView mIvSplash;
    @Bind(R.id.tv_skip)
    TextView mTvSkip;

    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder systemBarPlaceHolder;

    private PhoneBindLoginPresenter presenter;

    /**
     * Set when a splash image URL arrives; while true, the timer's first tick doesn't route, so
     * navigation waits for the timer to complete or for a skip click.
     */
    private boolean hasSplashImage;

    /**
     * Makes requestPermissions ask the system at most once per instance, although onResume can run
     * many times.
     */
    private boolean permissionRequested;
    /**
     * Set when the user refuses the prompt; it switches showPermissionDialog from asking again to
     * showing the settings dialog.
     */
    private boolean permissionDenied;

    /**
     * When true, each later routing step opens the login screen instead of calling
     * showLoadingDialog; only enableSkipToLogin sets it.
     */
    private boolean skipEnabled = false;

    /**
     * Set once the presenter has answered (success, error or enableSkipToLogin); the timer routes
     * only after this.
     */
    private boolean loginResultReceived;

    /**
     * Set by the timer's first tick when no splash image is shown, so a later login callback knows
     * the wait is over and routes at once.
     */
    private boolean timerElapsed;

    /**
     * Set by showNoNetwork; from then on onResume returns before any permission check or init.
     */
    private boolean resumeBlocked = false;

    /**
     * Bind-phone flags from the login response, read by showLoadingDialog; isBandPhone stays null
     * until a login succeeds.
     */
    private String isBandPhone;
    private String bindPhonePageStatus;
    private String bindPhoneBtnStatus;

    /**
     * Accessors the presenter uses through LoginView3, backed by the base class's fragmentHost.
     */
    @Override
    public Context getContext3() {
        return fragmentHost;
    }

    @Override
    public FragmentActivity getActivity() {
        return fragmentHost;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Lifecycle getViewLifecycle() {
        return getLifecycle();
    }

    @Override
    public void onLoginSuccess(@org.jetbrains.annotations.NotNull RespLogin data) {
        // Recording the answer lets a later timer tick route; if the first tick has already
        // passed, nothing else will route, so route here.
        loginResultReceived = true;
        isBandPhone = data.isBandPhone;
        bindPhoneBtnStatus = data.bindPhoneBtnStatus;
        bindPhonePageStatus = data.bindPhonePageStatus;
        String isShowCompleteMaterial = data.isShowCompleteMaterial;
        "1".equals(data.getLoginType());

        if (timerElapsed) {
            showLoadingDialog();
        }

        // Location start is tried on each successful login, whatever the routing outcome.
        startLocationService();
        mTvSkip.setVisibility(View.VISIBLE);

        //上报埋点
        UserApi.saveBehaviorLocally("启动页面", null, "登录");
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void showError(int errorCode, @org.jetbrains.annotations.NotNull String errorMessage) {
        ToastUtils.show(errorMessage);
        UserSession.getInstance().logout();
        loginResultReceived = true;
        // The timer won't route again once its first tick has passed, so open the login screen
        // now; otherwise the next tick routes.
        if (timerElapsed) {
            openLoginOnce();
        }
        mTvSkip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingDialog() {
        if (TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
            if (!SplashAdHelper.handleLaunchAd(this)) {
                openLoginOnce();
            }
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    handleNotifyContent(intent);
                    return;
                }
                if (intent.hasExtra("EXTRA_JUMP_P2P") || intent.hasExtra("INTENT_ACTION_AVCHAT")
                        || intent.hasExtra("url_nav")) {
                    // After forwarding these extras, routing ends here.
                    launchMainWithExtras(intent);
                    return;
                } else if (intent.hasExtra("cn.elnedex.yuebaobao.notificationClickType")) {
                    handleNotificationClick(intent);
                    return;
                }
            }
            if (isFirstStart || intent != null) {
                if (!newIntentReceived) {
                    if (isBandPhone != null) {
                        // Example: isBandPhone "0" with bindPhonePageStatus "1" gives gotoBindPage
                        // false, so one-key auth runs if pre-login is ready, else the bind-phone
                        // page opens; isBandPhone "1" goes straight to MainActivity.
                        boolean gotoBindPage = (TextUtils.equals("1", isBandPhone)) || !TextUtils.equals("1", bindPhonePageStatus);
                        if (!gotoBindPage) {
                            boolean hasBindButton = TextUtils.equals("1", bindPhoneBtnStatus);
                            if (presenter.isPreLoginReady()) {
                                presenter.startAuthLogin(hasBindButton);
                            } else {
                                ActivityNavigator.openLoginBindPhone(this, hasBindButton, true, null, null);
                                finishActivity();
                            }
                        } else
                            startMainActivity();
                    } else {
                        startMainActivity();
                    }
                } else {
                    startMainActivity();
                }
            } else {
                finishActivity();
            }
        }
        // Reached by every branch except the early returns for notification extras; closes any
        // one-key login auth screen and ignores the callback's result.
        JVerificationInterface.dismissLoginAuthActivity(false, (i, s) -> {

        });
    }

    /**
     * Makes later routing open the login screen and shows the skip text; because it also marks the
     * answer received, a running timer's next tick routes.
     */
    public void enableSkipToLogin() {
        skipEnabled = true;
        loginResultReceived = true;
        mTvSkip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetry() {
        finishActivity();
    }

    @Override
    public void showNoNetwork() {
        // Blocks later onResume work; nothing here clears it.
        resumeBlocked = true;
    }

    /**
     * 启动定位服务
     */
    private void startLocationService() {
        // Needs both location permissions. On API 23+ a JobScheduler job with any network type
        // runs ReqLocationServiceNew, and scheduling again with the same id replaces the earlier
        // job. Older versions start ReqLocationService directly.
        if (checkPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    ComponentName componentName = new ComponentName(fragmentHost, ReqLocationServiceNew.class);
                    JobInfo.Builder builder = new JobInfo.Builder(1002, componentName);
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                    JobInfo info = builder.build();
                    if (jobScheduler != null) {
                        jobScheduler.schedule(info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                Intent serviceIntent = new Intent(fragmentHost, ReqLocationService.class);
                startService(serviceIntent);
            }
        }
    }

    /**
     * 首次进入时初始化，并按是否已有登录账号走登录流程
     */
    private void initOnFirstStart() {
        // Runs once per process because isFirstStart is static; both onResume and the permission
        // result call it.
        if (isFirstStart) {
            AppSettings.init(getApplicationContext());
            isFirstStart = false;
            // With no saved login_account only pre-login runs and no timer starts, so routing
            // waits on the presenter's callbacks.
            if (TextUtils.isEmpty(AppPrefs.getInstance(null).getString("login_account", ""))) {
                // the constructor does the startup work
                new StartupInitializer(fragmentHost, false);
                presenter.preLogin();
            } else {
                new StartupInitializer(fragmentHost, true);
                UserConfig.put("PrivateAgreement", "1");
                presenter.login();
                startSplashTimer();
            }
        }
    }

    @Override
    protected void initData() {
        // Creates the presenter that initOnFirstStart, showLoadingDialog and the callbacks use,
        // and makes this activity its view.
        presenter = new PhoneBindLoginPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        // Binds views through SplashActivity$$ViewBinder and registers for the splash-image and
        // finish events; onDestroy undoes both.
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LaunchTracker.instance().setStage(2);
        super.onCreate(savedInstanceState);

        // When a launcher start lands in a task that already has other activities below this one,
        // finish instead of showing the splash again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }

        setStatusBarColor2(R.color.transparent);
        setContentView(R.layout.activity_splash);

        // A restored instance gets an empty intent, so stale notification extras aren't routed a
        // second time.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }

        // isFirstStart false means init already ran in this process. With no user id found it is
        // reset so that onResume inits again; otherwise this routes at once.
        if (!isFirstStart) {
            boolean cached = TextUtils.isEmpty(UserSession.getInstance().getUserIdOrCached(false));
            if (cached) {
                isFirstStart = true;
            } else {
                showLoadingDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {

        setNullRootLayout();

        super.onDestroy();

        ButterKnife.unbind(this);

        EventBus.getDefault().unregister(this);

        getWindow().setBackgroundDrawable(null);
    }

    @Subscribe
    public void onEventMainThread(EventSplashImage eventSplashImage) {
        systemBarPlaceHolder.applyStatusBar();
        if (!TextUtils.isEmpty(eventSplashImage.url)) {
            hasSplashImage = true;

            if (!TextUtils.isEmpty(eventSplashImage.type)
                    && AppSettings.getToken() != null) {
                // A click posts a sticky EventSplashSkip, which stays available to subscribers
                // that register later.
                mIvSplash.setOnClickListener(view -> EventBus.getDefault().postSticky(new EventSplashSkip(eventSplashImage.type, eventSplashImage.content)));
            }
        }
    }

    private boolean newIntentReceived = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Makes showLoadingDialog skip the bind-phone checks and open MainActivity.
        newIntentReceived = true;

        // Routing reads getIntent(), so the new intent must be set before showLoadingDialog.
        setIntent(intent);
        showLoadingDialog();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        //上报埋点
        UserApi.reportBehavior("启动页面", "", "浏览", new String[]{});
    }

    @Override
    public void onResume() {
        super.onResume();

        if (resumeBlocked) return;

        // Example: storage granted but phone state refused leads to showPermissionDialog. It asks
        // once, and a refusal sets permissionDenied. Each later resume, such as the return from
        // settings, shows the settings dialog until both permissions are granted.
        if (!checkPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"})) {
            showPermissionDialog();
        } else {
            initOnFirstStart();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Drops everything super saved, so a recreated activity restores no view or fragment
        // state.
        outState.clear();
    }

    private boolean navigated = false;

    /**
     * The timer, an error, the skip button and showLoadingDialog can all reach this; navigated
     * makes the login screen open only once per instance.
     */
    private synchronized void openLoginOnce() {
        if (!navigated) {
            navigated = true;
            ActivityNavigator.openLoginFirst(this);
            finishActivity();
        }
    }

    private void startMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
        finishActivity();

        JVerificationInterface.dismissLoginAuthActivity();
    }

    /**
     * 申请权限
     */
    @SuppressLint("AutoDispose")
    private void requestPermissions() {
        if (permissionRequested) {
            return;
        }

        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE").compose(RxSchedulers.applyIoMainSchedulers()).subscribe(result -> {
            if (result) {
                initOnFirstStart();
            } else {
                permissionDenied = true;
                showPermissionDialog();
            }
        }, throwable -> CrashReport.postCatchedException(throwable));
        permissionRequested = true;
    }

    private void showPermissionDialog() {
        String appName = AppUtils.getAppName(fragmentHost);

        if (permissionDenied) {
            String message = "使用" + appName + "之前，需要开启\"存储权限\"和\"电话权限\"以确保账号登录安全及信息安全";
            String button = "一键开启";
            // The button opens this app's system settings page so the refused permissions can be
            // granted; back and outside touches can't dismiss the dialog.
            Dialog dialog = DialogFactory.createStyledTextDialog(fragmentHost, appName, message, button, 3, (di, i) -> {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                di.dismiss();
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            requestPermissions();
        }
    }

    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        // Clicks within 1000 ms of the previous one are ignored.
        if (FastClickChecker.isRapidClick(1000L)) return;
        proceedAfterSplash();
    }

    private void proceedAfterSplash() {
        // With no login answer yet, or with skip enabled, the login screen opens; otherwise
        // showLoadingDialog decides.
        if (loginResultReceived) {
            if (skipEnabled) {
                openLoginOnce();
            } else {
                showLoadingDialog();
            }
        } else {
            openLoginOnce();
        }
    }

    private void handleNotificationClick(Intent intent) {
        LogHelper.logErrorWithTag("TAG", "3");
        Intent mainIntent = new Intent(fragmentHost, MainActivity.class);
        // Every extra of the incoming intent is copied to MainActivity.
        mainIntent.putExtras(intent);
        ActivityNavigator.startIntentWithFrom(fragmentHost, mainIntent);
        finishActivity();
    }

    private void handleNotifyContent(Intent intent) {
        ArrayList parcelableArrayList = (ArrayList) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // A null list, or one with more than one entry, opens MainActivity without extras;
        // otherwise only the first entry is forwarded.
        if (parcelableArrayList == null || parcelableArrayList.size() > 1) {
            startMainActivity();
            return;
        }
        LogHelper.logErrorWithTag("TAG", "4");
        Intent mainIntent = new Intent(fragmentHost, MainActivity.class);
        mainIntent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) parcelableArrayList.get(0));
        ActivityNavigator.startIntentWithFrom(fragmentHost, mainIntent);
        finishActivity();
    }

    private void launchMainWithExtras(Intent intent) {
        LogHelper.logErrorWithTag("TAG", "2");
        Intent in = new Intent(fragmentHost, MainActivity.class);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            in.putExtras(extras);
        }
        ActivityNavigator.startIntentWithFrom(fragmentHost, in);
        finishActivity();
    }

    @Subscribe
    public void onEventMainThread(EventFinishActivity event) {
        finishActivity();
    }

    private void startSplashTimer() {
        // interval(1500, 2000).take(2) emits 0 at 1.5 s and 1 at 3.5 s, then completes; onNext
        // acts only on 0.
        DisposableObserver<Long> mFlashObserver =
                new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long value) {
                        // At 1.5 s with no splash image, this marks the wait elapsed and, if login
                        // has answered, routes and disposes so onComplete can't route again;
                        // otherwise the login callback routes.
                        if (value == 0) {
                            if (!hasSplashImage) {
                                timerElapsed = true;
                                if (loginResultReceived) {
                                    if (skipEnabled) {
                                        openLoginOnce();
                                    } else {
                                        showLoadingDialog();
                                    }
                                    dispose();
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // At 3.5 s routing happens whether or not a splash image is shown; with no
                        // login answer yet, this opens login.
                        proceedAfterSplash();
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        proceedAfterSplash();
                        dispose();
                    }
                };
        // AutoDispose ends the timer at ON_DESTROY, so no tick routes a destroyed activity.
        Observable.interval(1500, 2000, TimeUnit.MILLISECONDS).compose(RxSchedulers.applyIoMainSchedulers()).take(2)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(mFlashObserver);
    }

    @Override
    public void showResult(RespLogin bean) {
    }
}
