/*
 * Screen where a user binds a phone number with an SMS code. The get-code button asks
 * BindPhonePresenter to send a captcha, and the presenter answers through the CaptchaView2
 * methods. showCaptcha opens a CaptchaDialog, whose result comes back as a type 1
 * EventCaptchaCallBack. On success that event starts the 60-second resend countdown and
 * SmsReceiveService, whose EventSmsReceive fills the code field; on failure it re-enables the
 * button. The bind button submits phone and code, and on success the phone is saved and
 * finishBinding stores the login account, posts EventFinishActivity and opens the home screen.
 * Intent extras decide whether skip or back are offered and where skip leads.
 */
package com.elnedex.yuebaobao.ui.activity.attestation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.eventbus.EventCaptchaCallBack;
import com.elnedex.yuebaobao.eventbus.EventFinishActivity;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.eventbus.EventSmsReceive;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespCaptcha;
import com.elnedex.yuebaobao.presenter.BindPhonePresenter;
import com.elnedex.yuebaobao.presenter.view.CaptchaView2;
import com.elnedex.yuebaobao.service.SmsReceiveService;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.activity.user.LoginFirstActivity;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.widget.dialog.CaptchaDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ToastUtils;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginBindPhoneActivity extends BaseActivity implements CaptchaView2 {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.clear_code)
    RelativeLayout clearCode;
    @Bind(R.id.et_validate_code)
    EditText etValidateCode;
    @Bind(R.id.tv_get_validate)
    TextView tvGetValidate;
    @Bind(R.id.bindPhoneBtn)
    Button bindPhoneBtn;
    @Bind(R.id.bindPhoneLay)
    FrameLayout bindPhoneLay;
    @Bind(R.id.systemBar)
    SystemBarPlaceHolder mSystemBar;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_skip)
    TextView mTvSkip;
    private BindPhonePresenter presenter;
    /**
     * The running resend countdown; each resetCaptcha replaces it, and onDestroy disposes it so it
     * stops writing to the button.
     */
    private DisposableObserver countdownDisposable;
    /**
     * When true, skip is shown and back is hidden; canBack is read only when this is false.
     */
    private boolean showSkip = false;
    private boolean canBack = true;

    // 登录账号和登录方式
    private String loginAccount;
    /**
     * Both come from the intent and are saved to AppPrefs by finishBinding, and only when both are
     * non-empty.
     */
    private String loginType;
    /**
     * Both default to true: showCompleteMaterial sends skip to the profile setup screen instead of
     * finishing, and showCompleteMaterialSkip is passed on to that screen.
     */
    private boolean showCompleteMaterial;
    private boolean showCompleteMaterialSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.act_login_bind_phone);
    }

    @Override
    protected void initView() {
        // Binding and EventBus registration happen here and are undone together in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mSystemBar.applyStatusBar();
        this.presenter = new BindPhonePresenter();
        this.presenter.setView(this);

        // 是否显示跳过
        this.showSkip = getIntent().getBooleanExtra("showSkip", false);
        if(this.showSkip) {
            mTvSkip.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.GONE);
        } else {
            this.canBack = getIntent().getBooleanExtra("canBack", true);
            if(!canBack) {
                mIvBack.setVisibility(View.GONE);
            }
        }

        this.loginAccount = getIntent().getStringExtra("login_account");
        this.loginType = getIntent().getStringExtra("login_type");
        this.showCompleteMaterial = getIntent().getBooleanExtra("isShowCompleteMaterial", true);
        this.showCompleteMaterialSkip = getIntent().getBooleanExtra("isShowCompleteMaterialSkip", true);

        getIntent().getStringExtra("oldPhone");
        //  输入手机号
        this.bindPhoneLay.setVisibility(View.VISIBLE);
        bindPhoneBtn.setOnClickListener(view -> {
            String phone = LoginBindPhoneActivity.this.etPhone.getText().toString();
            String code = LoginBindPhoneActivity.this.etValidateCode.getText().toString();
            // Each check shows its own toast, and && stops at the first failure, so only one
            // message appears.
            if (checkPhone(phone) && checkCaptcha(code)) {
                LoginBindPhoneActivity.this.presenter.bindPhone(phone, code);
            }
        });

        // 跳过
        mTvSkip.setOnClickListener(v -> {
            // Skip does anything only when showSkip is set, while the login auth screen is
            // dismissed in every case.
            if (showSkip) {

                if(showCompleteMaterial) {
                    ActivityNavigator.openLoginSetInfo(fragmentHost, showCompleteMaterialSkip, true, "", 2, loginAccount, loginType);
                } else {
                    // 完成登录
                    finishBinding(fragmentHost);
                }
            }
            JVerificationInterface.dismissLoginAuthActivity();
        });

        // 左上角返回按钮
        mIvBack.setOnClickListener(v -> onBackPressed());

        //点击清空按钮
        clearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the phone field, not the code.
                etPhone.setText("");
            }
        });

        tvGetValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString();
                // An invalid number stops here with a toast and sends no request.
                if (checkPhone(phone)) {
                    presenter.sendCaptcha(phone, null);
                }
            }
        });
    }


    @Subscribe
    public void onEvent(EventCaptchaCallBack event) {
        // Only type 1 is handled, the type showCaptcha puts into the dialog's arguments; success
        // starts the countdown, and failure only re-enables the button.
        if (TextUtils.equals(event.type, "1")) {
            if (event.isSuccess) {
                resetCaptcha();
            } else {
                hideCaptcha();
            }
        }
    }

    /**
     * 接收短信验证码
     */
    @Subscribe
    public void onEventMainThread(EventSmsReceive event) {
        // Fills the code field with what the SMS service reported; the user still has to press
        // bind.
        this.etValidateCode.setText(event.sms);
    }

    /**
     * 启动短信接收服务
     */
    @SuppressLint("AutoDispose")
    private void startSmsReceiveService() {
        // If READ_SMS is already granted, the service starts at once; otherwise it starts only
        // after the user grants it, and a denial leaves the code to be typed.
        if (checkPermissions(new String[]{"android.permission.READ_SMS"})) {
            //已授过权
            startService(new Intent(fragmentHost, SmsReceiveService.class));
        } else {
            permissionRequester.request(new String[]{"android.permission.READ_SMS"})
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe((granted) -> {
                        if(granted) {
                            startService(new Intent(fragmentHost, SmsReceiveService.class));
                        }
                    });
        }
    }

    // 停止验证码倒计时
    private void stopCountdown() {
        // Calling this with no countdown, or one that has ended, does nothing.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never falls through to the default behavior: with skip shown or canBack false it is
        // ignored, and otherwise the cancel dialog decides.
        if(!showSkip && canBack) {
            showCancelBindDialog();
        }
    }

    /**
     * 显示取消绑定对话框
     */
    private void showCancelBindDialog() {
        DialogFactory.createTwoButtonTextDialog(fragmentHost, "您确定要取消绑定手机号吗？", "取消", "确定", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming ends the flow: screens listening for EventFinishActivity close, the
                // auth screen is dismissed, and LoginFirstActivity is opened unless it is already
                // running.
                EventBus.getDefault().post(new EventFinishActivity());

                JVerificationInterface.dismissLoginAuthActivity();
                if(!AppUtils.isActivityRunning(fragmentHost, LoginFirstActivity.class)) {
                    ActivityNavigator.openLoginFirst(fragmentHost);
                }
                finishActivity();
            }
        }).show();
    }

    private boolean checkCaptcha(String captcha) {
        // Example: an empty code gives the enter-code toast, "123" gives the wrong-code toast, and
        // "1234" passes; only the length is checked.
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.show("请输入验证码");
            return false;
        } else if (captcha.length() < 4) {
            ToastUtils.show("请输入正确的验证码");
            return false;
        }
        return true;
    }

    // 校验手机号并提示错误信息
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return false;
        } else if (!AppUtils2.validatePhone(phone)) {
            ToastUtils.show("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Disposing ends the interval so it no longer updates tvGetValidate; the observer's null
        // checks cover a tick that lands between unbind and this call.
        stopCountdown();
        super.onDestroy();
    }

    /**
     * 绑定手机号成功
     *
     * @param phone 绑定的手机号
     */
    @Override
    public void showError(String phone) {
        // Handles a successful bind: it shows the toast, stores the phone and then goes through
        // finishBinding.
        ToastUtils.show("绑定手机号成功");
        saveBoundPhone(phone);
        finishBinding(fragmentHost);
    }

    /**
     * 保存绑定的手机号
     */
    private void saveBoundPhone(String phone) {
        AppSettings.saveRecentPhone("1");
        // 保存绑定的手机号
        AppSettings.setAuthPhone(phone);

        // 个人信息修改了
        EventModifyProfile eventModifyProfile = new EventModifyProfile();
        // Posting the IS_BIND_PHONE change lets subscribers refresh their profile state.
        eventModifyProfile.type = UserInfoField.IS_BIND_PHONE;
        EventBus.getDefault().post(eventModifyProfile);
    }

    @Override
    public void hideCaptcha() {
        if (this.tvGetValidate != null) {
            this.tvGetValidate.setEnabled(true);
        }
    }

    private void finishBinding(Context context) {
        // Account and type are saved only as a pair; if either is missing, neither is written.
        if(!TextUtils.isEmpty(loginAccount) && !TextUtils.isEmpty(loginType)) {
            AppPrefs appPrefs = AppPrefs.getInstance(fragmentHost);
            appPrefs.putString("login_account", loginAccount);
            appPrefs.putString("login_type", loginType);
        }

        // 完成登录
        EventBus.getDefault().post(new EventFinishActivity());
        ActivityNavigator.openMainHome(context);
        finishActivity();
    }

    @SuppressLint("AutoDispose")
    @Override
    public void resetCaptcha() {
        // Any running countdown is disposed first so two timers never write to the button at once.
        stopCountdown();

        this.countdownDisposable = new DisposableObserver<String>() {
            @Override
            public void onNext(String obj) {
                if (tvGetValidate != null) {
                    tvGetValidate.setText(obj);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                if (tvGetValidate != null) {
                    tvGetValidate.setText("获取验证码");
                    tvGetValidate.setEnabled(true);
                }
            }

            @Override
            protected void onStart() {
                // onStart runs on subscribe, so the button is disabled and shows 60 before the
                // first tick arrives.
                super.onStart();
                if (tvGetValidate != null) {
                    tvGetValidate.setEnabled(false);
                    tvGetValidate.setText("重新获取(60)");
                }
            }
        };

        // interval(0, 1s).take(60) emits 0 to 59 once a second, and map turns 0 into 60 and 59
        // into 1. The label counts down from 60 to 1, then onComplete restores the label and
        // re-enables the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> "重新获取(" + (60L - aLong) + ")")
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(this.countdownDisposable);

        // The SMS service is started each time a countdown starts.
        startSmsReceiveService();
    }

    @Override
    public void showCode(String loginByPhoneDto) {
        // Handles a phone change: the phone is saved the same way as after a bind, but only this
        // screen closes, with no jump to home.
        ToastUtils.show("更换手机号成功");
        saveBoundPhone(loginByPhoneDto);
        finish();
    }

    @Override
    public void showEmpty() {
        // The view contract's loading calls map onto BaseActivity helpers: showEmpty to
        // showLoading3 and hideLoading to hideLoading2.
        showLoading3();
    }

    @Override
    public void showCountdown() {
    }

    @Override
    public void showCaptcha(RespCaptcha captcha) {
        CaptchaDialog dialog = new CaptchaDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("smsCategory", "13");
        // The phone is read from the field at the moment the dialog opens, and the dialog reports
        // back as an EventCaptchaCallBack.
        bundle.putString("phone", LoginBindPhoneActivity.this.etPhone.getText().toString());
        bundle.putSerializable("data", captcha);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "captcha");
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        // Exposes the activity's own lifecycle through CaptchaView2.
        return getLifecycle();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showResult(Object bean) {
    }

    @Override
    public android.content.Context getContext3() {
        // Returns fragmentHost, the same context this class uses for navigation, prefs and
        // dialogs.
        return fragmentHost;
    }
}
