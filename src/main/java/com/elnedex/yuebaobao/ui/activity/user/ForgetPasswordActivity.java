/*
 * Resets a password using a phone number, an SMS code and a new password, optionally tied to a
 * user id passed in the "id" intent extra. Get-code validates the phone and asks
 * PasswordResetPresenter for a captcha. showCaptcha opens CaptchaDialogV2, and its
 * EventCaptchaCallBack of type "1" either starts a 60-second countdown and the SMS-reading service
 * or re-enables the button. TextWatchers recompute the button states on every edit, and
 * countingDown keeps get-code locked while the timer runs. Submit validates the fields, transforms
 * the password and sends the request; on success it posts UpdateIDPasswordSuccessEvent and
 * finishes.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.eventbus.EventCaptchaCallBack;
import com.elnedex.yuebaobao.eventbus.EventSmsReceive;
import com.elnedex.yuebaobao.eventbus.UpdateIDPasswordSuccessEvent;
import com.elnedex.yuebaobao.net.bean.req.CaptchaDialogV2;
import com.elnedex.yuebaobao.net.bean.resp.RespCaptcha;
import com.elnedex.yuebaobao.net.bean.resp.RespResetPassword;
import com.elnedex.yuebaobao.presenter.PasswordResetPresenter;
import com.elnedex.yuebaobao.presenter.view.ResetPasswordView;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.service.SmsReceiveService;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.GuestLoginHelper;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 重置密码
 */
public class ForgetPasswordActivity extends BaseActivity implements ResetPasswordView {

    @Bind(R.id.iv_back_new)
    ImageView mIvBackNew;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_validate_code)
    EditText mEtValidateCode;
    @Bind(R.id.tv_get_validate)
    TextView mTvGetValidate;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.tv_register)
    Button mTvRegister;
    @Bind(R.id.tv_helper)
    TextView mTvHelper;
    @Bind(R.id.iv_clear_account)
    ImageView mIvClearAccount;
    @Bind(R.id.iv_show_pwd)
    ImageView mIvShowPwd;

    /**
     * Set in initView. Every request goes out through it and comes back through showData,
     * showCaptcha, resetCountdown or hideCountdown.
     */
    private PasswordResetPresenter presenter;
    /**
     * Either a non-empty "id" extra or null. Null selects reset type "1"; an id selects "2".
     */
    private String userId;

    private static boolean phoneFocused;
    private static boolean validateCodeFocused;
    private static boolean passwordFocused;

    /**
     * Holds the running countdown so it can be cancelled when a new one starts or when the
     * activity is destroyed.
     */
    private DisposableObserver<String> countdownDisposable;

    /**
     * True means the next tap on the eye icon reveals the password.
     */
    private boolean passwordVisible = true;
    /**
     * Set in the countdown's onStart and cleared in its onComplete. While true, updateButtonStates
     * leaves the get-code button alone.
     */
    boolean countingDown = false;//倒计时中

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        registerEventBus();
        presenter = new PasswordResetPresenter();
        presenter.setView(this);
        mEtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!phoneFocused) {
                        phoneFocused = true;
                    }
                }
            }
        });

        mEtValidateCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!validateCodeFocused) {
                        validateCodeFocused = true;
                    }
                }
            }
        });
        mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!passwordFocused) {
                        passwordFocused = true;
                    }
                }
            }
        });

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the phone field has text.
                mIvClearAccount.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                updateButtonStates();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButtonStates();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButtonStates();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The helper label gets no listener from the view binder, so its click is set here.
        setHelperClickListener();
    }

    @Override
    protected void initData() {

    }

    /**
     * Re-enables get-code after a failed captcha. The null check covers calls that arrive after
     * the views are unbound.
     */
    @Override
    public void hideCountdown() {
        if (mTvGetValidate != null) {
            mTvGetValidate.setEnabled(true);
        }
    }

    /**
     * Submit needs all four conditions at once. Example: an 11-character phone that isPhoneNumber
     * accepts, code "123" and password "abcdef" leave submit disabled until a fourth code
     * character is typed; a fifth character disables it again.
     */
    public void updateButtonStates() {
        // 检查并设置提交按钮和获取验证码按钮的状态
        mTvRegister.setEnabled(
                mEtPhone.getText().toString().length() == 11 &&
                        AppUtils2.isPhoneNumber(mEtPhone.getText().toString()) &&
                        mEtValidateCode.getText().length() == 4 &&
                        mEtPassword.length() >= 6
        );
        // During a countdown the timer owns the button's enabled state. Re-enabling it here would
        // allow an early second code request.
        if (!countingDown) {
            mTvGetValidate.setEnabled(mEtPhone.getText().toString().length() != 11 || !AppUtils2.isPhoneNumber(mEtPhone.getText().toString()) ? false : true);
        }
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @OnClick({R.id.iv_back_new, R.id.tv_get_validate, R.id.tv_register, R.id.iv_clear_account, R.id.iv_show_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_new:
                finishActivity();
                break;
            case R.id.tv_get_validate:
                requestValidateCode();
                break;
            case R.id.tv_register:
                submitRegister();
                break;
            case R.id.iv_clear_account:
                // setText("") fires the phone TextWatcher, which also hides the icon and disables
                // both buttons. The explicit hide repeats that step.
                mEtPhone.setText("");
                mIvClearAccount.setVisibility(View.GONE);
                break;
            case R.id.iv_show_pwd:
                // Revealing shows plain text with the btn_show_pwd icon; masking restores dots
                // with btn_hide_pwd.
                if (passwordVisible) {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvShowPwd.setImageResource(R.mipmap.btn_show_pwd);
                } else {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvShowPwd.setImageResource(R.mipmap.btn_hide_pwd);
                }
                // 切换后将EditText光标置于末尾
                mEtPassword.setSelection(mEtPassword.length());
                passwordVisible = !passwordVisible;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_forget_password);
        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so userId is never an empty string.
        userId = TextUtils.isEmpty(getIntent().getStringExtra("id")) ? null : getIntent().getStringExtra("id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the SMS reader that resetCountdown may have started, and disposes the timer so its
        // observer stops writing to released views.
        stopService(new Intent(fragmentHost, SmsReceiveService.class));
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Subscribe
    public void onEvent(EventCaptchaCallBack event) {
        if (TextUtils.equals(event.type, "1")) {
            if (event.isSuccess) {
                resetCountdown();
            } else {
                hideCountdown();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(EventSmsReceive event) {
        // Fills the code field from the SMS service's event. The TextWatcher then re-evaluates the
        // submit button.
        mEtValidateCode.setText(event.sms);
    }

    /**
     * 提交重置密码
     */
    private void submitRegister() {
        // 校验手机号码是否填写正确
        String phoneNum = mEtPhone.getText().toString();
        // Returns without sending when validatePhone rejects the number; no toast is shown here.
        if (!AppUtils2.validatePhone(phoneNum)) {
            return;
        }

        // 验证码
        String validateCode = mEtValidateCode.getText().toString();
        // Only emptiness is checked here. The four-character rule is enforced by the submit
        // button's enabled state.
        if (TextUtils.isEmpty(validateCode)) {
            ToastUtils.show("请输入验证码");
            return;
        }

        // 密码
        String password = mEtPassword.getText().toString();
        if (!AppUtils2.isValidPassword(password)) {
            return;
        }
        // The server receives the result of signForUrl, not the password as typed.
        password = ImageUrlUtils.signForUrl(password);

        // A null userId gives type "1". An id passed on from ForgetIDPasswordActivity gives "2"
        // and is sent along with the request.
        presenter.resetPassword(phoneNum, validateCode, password, userId, userId == null ? "1" : "2");
    }

    @Override
    public void showData(RespResetPassword respResetPassword) {
        // Posts the returned id so that ForgetIDPasswordActivity, if still open, finishes too,
        // then closes this screen.
        ToastUtils.show("密码重置成功");
        org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateIDPasswordSuccessEvent(respResetPassword.id));
        finishActivity();
    }

    @SuppressLint("AutoDispose")
    @Override
    public void resetCountdown() {
        // Cancels any earlier timer first, so two countdowns never write to the same label.
        cancelCountdown();
        // 倒计时
        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override
            public void onNext(String value) {
                mTvGetValidate.setText(value);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                countingDown = false;
                mTvGetValidate.setText("重新获取");
                mTvGetValidate.setEnabled(true);
            }

            @Override
            protected void onStart() {
                super.onStart();
                countingDown = true;
                mTvGetValidate.setEnabled(false);
                mTvGetValidate.setText("重新获取(60)");
            }
        };
        countdownDisposable = observer;
        // interval emits 0, 1, 2 and so on each second, starting at once. take(60) keeps 0 to 59,
        // which map to 60 minus the value, so the label runs from "(60)" at 0 s down to "(1)" at
        // 59 s. onComplete then restores "重新获取" and re-enables the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(value -> "重新获取(" + (60 - value) + ")")
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(observer);

        // 短信验证码
        if (checkPermissions(new String[]{Manifest.permission.READ_SMS})) {
            startService(new Intent(fragmentHost, SmsReceiveService.class));
        } else {
            permissionRequester.request(new String[]{Manifest.permission.READ_SMS})
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(granted -> {
                        if (granted) {
                            startService(new Intent(fragmentHost, SmsReceiveService.class));
                        }
                    });
        }
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void setHelperClickListener() {
        // Passes this activity to the customer-service helper.
        mTvHelper.setOnClickListener(v -> GuestLoginHelper.openCustomerService(ForgetPasswordActivity.this));
    }

    /**
     * 请求验证码
     */
    private void requestValidateCode() {
        // 校验手机号码是否填写正确
        String phoneNum = mEtPhone.getText().toString();
        // Same phone check as submit: a rejected number sends no captcha request.
        if (!AppUtils2.validatePhone(phoneNum)) {
            return;
        }

        presenter.sendCaptcha(phoneNum);
    }

    @Override
    public void showCaptcha(RespCaptcha respCaptcha) {
        // The bundle tells the dialog which phone to text and carries the captcha data. Its "type"
        // of "1" is the value onEvent later filters on.
        CaptchaDialogV2 dialog = new CaptchaDialogV2();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("smsCategory", "12");
        bundle.putString("phone", mEtPhone.getText().toString());
        bundle.putSerializable("data", respCaptcha);
        bundle.putString("from", "1");

        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "captcha");
    }

    /**
     * Supplies the context the presenter asks for.
     */
    @Override
    public android.content.Context getContext4() {
        return fragmentHost;
    }
}
