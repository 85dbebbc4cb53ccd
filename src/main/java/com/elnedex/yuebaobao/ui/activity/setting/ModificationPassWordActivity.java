/*
 * Lets a user reset the account password by phone. Tapping the code button checks the phone and
 * asks the presenter for a captcha, which opens CaptchaDialog; an EventCaptchaCallBack of type
 * "1", the type given to that dialog, then starts the 60-second resend countdown or re-enables the
 * button. Submitting checks the phone, code and password, transforms the password with
 * ImageUrlUtils.signForUrl and sends it to the presenter with the phone, the code and the session
 * identity id. On success showData stores the transformed password in AppPrefs and closes the
 * screen. The countdown observer is replaced on each restart and disposed on destroy.
 */
package com.elnedex.yuebaobao.ui.activity.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventCaptchaCallBack;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespCaptcha;
import com.elnedex.yuebaobao.net.bean.resp.RespResetPassword;
import com.elnedex.yuebaobao.presenter.PasswordResetPresenter;
import com.elnedex.yuebaobao.presenter.view.ResetPasswordView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.widget.dialog.CaptchaDialog;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class ModificationPassWordActivity extends BaseActivity implements ResetPasswordView {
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
    private AppPrefs spHelper;
    private PasswordResetPresenter presenter;
    private String newPassword;
    /**
     * Kept so a running countdown can be disposed before a new one starts and when the activity is
     * destroyed.
     */
    private DisposableObserver<String> countdownObserver;

    @OnClick({R.id.iv_back_new, R.id.tv_get_validate, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_new:
                finishActivity();

                break;
            case R.id.tv_get_validate:
                requestCaptcha();
                break;
            case R.id.tv_register:
                submitReset();
                break;
            default:
                break;
        }
    }

    /**
     * Each failed check returns early. Only the empty code shows a toast here; the phone and
     * password checks are left to AppUtils2.
     */
    private void submitReset() {
        String phone = mEtPhone.getText().toString();
        if (!AppUtils2.validatePhone(phone)) {
            return;
        }

        String validate = mEtValidateCode.getText().toString();
        if (TextUtils.isEmpty(validate)) {
            ToastUtils.show("请输入验证码");
            return;
        }

        newPassword = mEtPassword.getText().toString();
        if (!AppUtils2.isValidPassword(newPassword)) {
            return;
        }

        // newPassword is overwritten with the transformed value, and that value, not the typed
        // text, is what showData later saves.
        newPassword = ImageUrlUtils.signForUrl(newPassword);
        presenter.resetPassword(phone, validate, newPassword, UserSession.getInstance().getIdentityId(), "2");
    }

    private void disposeCountdown() {
        if (null != countdownObserver) {
            if (!countdownObserver.isDisposed()) {
                countdownObserver.dispose();
            }
        }
    }

    private void requestCaptcha() {
        String phoneNum = mEtPhone.getText().toString();
        if (!AppUtils2.validatePhone(phoneNum)) {
            return;
        }

        presenter.sendCaptcha(phoneNum);
    }

    @Override
    protected void initData() {
        spHelper = AppPrefs.getInstance(fragmentHost);
    }

    @Override
    protected void initView() {
        // Binding needs the views from setContentView in onCreate to exist already, and the
        // presenter must be set up before any click reaches requestCaptcha or submitReset.
        ButterKnife.bind(this);
        registerEventBus();
        presenter = new PasswordResetPresenter();
        presenter.setView(this);
    }

    @Override
    public void hideCountdown() {
        // Only the enabled state is restored; the label text stays as it was.
        if (null != mTvGetValidate) {
            mTvGetValidate.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_modification_password);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops the interval, so onNext and onComplete no longer touch the label
        // after destroy.
        disposeCountdown();
    }

    @Subscribe
    public void onEvent(EventCaptchaCallBack event) {
        // Only type "1", the type this screen passes to CaptchaDialog, is handled; events of any
        // other type are ignored.
        if (TextUtils.equals(event.type, "1")) {
            if (event.isSuccess) {
                //开始倒计时
                resetCountdown();
            } else {
                //请求失败
                hideCountdown();
            }
        }
    }

    @Override
    @SuppressLint("AutoDispose")
    public void resetCountdown() {
        // Disposing first keeps two intervals from writing the same label at once.
        disposeCountdown();
        countdownObserver = new DisposableObserver<String>() {
            @Override
            public void onNext(String o) {
                mTvGetValidate.setText(o);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                mTvGetValidate.setText("获取验证码");
                mTvGetValidate.setEnabled(true);
            }

            @Override
            protected void onStart() {
                super.onStart();
                // onStart runs when the observer is subscribed, so the button is disabled and
                // shows 60 before the first tick arrives.
                mTvGetValidate.setEnabled(false);
                mTvGetValidate.setText("重新获取(" + 60 + ")");
            }
        };

        // interval emits 0, 1, 2, … once a second, starting at once, and take(60) stops after 59.
        // The map counts down from 60 to 1: tick 0 gives "重新获取(60)" and tick 59 gives "重新获取(1)".
        // Completion follows about 59 seconds in and restores the label and the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> "重新获取(" + (60 - aLong) + ")")
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(countdownObserver);
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showCaptcha(RespCaptcha data) {
        CaptchaDialog captchaDialog = new CaptchaDialog();
        Bundle bundle = new Bundle();
        // "type" is the value onEvent later matches, and the phone field's current text is sent
        // along as the number.
        bundle.putString("type", "1");
        bundle.putString("smsCategory", "12");
        bundle.putString("phone", mEtPhone.getText().toString());
        bundle.putSerializable("data", data);
        captchaDialog.setArguments(bundle);
        captchaDialog.show(getSupportFragmentManager(), "captcha");
    }

    @Override
    public void showData(RespResetPassword result) {
        //保存密码
        spHelper.putString("login_password", newPassword);

        ToastUtils.show("密码重置成功");
        finishActivity();
    }

    @Override
    public android.content.Context getContext4() {
        return fragmentHost;
    }
}
