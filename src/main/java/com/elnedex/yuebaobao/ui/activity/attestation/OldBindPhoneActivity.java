/*
 * Collects a phone number and a 4-character SMS code and either binds them through the presenter
 * or hands them back to the caller, depending on the "from" extra. Submitting from the title's
 * extra action validates both inputs; with from == 2 the presenter binds and showBindPhone posts a
 * profile-change event and closes, otherwise the values are returned as the activity result.
 * Tapping the get-code view asks the presenter to send a code, and showBindSuccess starts a
 * 60-second countdown on that view plus the SMS-reading service, whose EventSmsReceive fills the
 * code field. onDestroy stops the service and the countdown.
 */
package com.elnedex.yuebaobao.ui.activity.attestation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.eventbus.EventSmsReceive;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespBindPhone;
import com.elnedex.yuebaobao.presenter.BindPhonePresenter2;
import com.elnedex.yuebaobao.presenter.view.BindPhoneView;
import com.elnedex.yuebaobao.service.SmsReceiveService;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc: 绑定手机号码
 */
public class OldBindPhoneActivity extends BaseActivity implements BindPhoneView {


    @Bind(R.id.layout_title)
    TitleView mLayoutTitle;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_validate_code)
    EditText mEtValidateCode;
    @Bind(R.id.tv_get_validate)
    TextView mTvGetValidate;
    @Bind(R.id.tv_hint_message)
    TextView mTvHintMessage;

    /**
     * Created in initView and given this view before any call to it.
     */
    BindPhonePresenter2 mPresenter;
    /**
     * Read from the "from" extra with -1 when absent; only the value 2 makes this screen bind by
     * itself.
     */
    private int mFrom;
    /**
     * The running countdown; it is disposed before a new one starts so two countdowns never write
     * to the same view.
     */
    private DisposableObserver<String> mCountDownDisposable;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Needed for onEventMainThread to receive EventSmsReceive.
        registerEventBus();
        // initData also reads mFrom to decide whether to hide the hint.
        mFrom = getIntent().getIntExtra("from", -1);
        mPresenter = new BindPhonePresenter2();
        mPresenter.setView(this);

        mLayoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View backView) {
                finishActivity();
            }

            @Override
            public void onExtraClick(View extraView) {
                // The title's extra action is the submit button.
                submitBindPhone();
            }
        });

    }

    private void submitBindPhone() {
        String phone = mEtPhone.getText().toString().trim();

        // An invalid number stops the submit here with no toast from this method.
        if (!AppUtils2.validatePhone(phone)) {
            return;
        }

        String validate = mEtValidateCode.getText().toString();
        if (TextUtils.isEmpty(validate)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }

        // Exactly four characters are accepted: "123" and "12345" both get the error toast.
        if (4 != validate.length()) {
            ToastUtils.showToast("请输入正确的验证码");
            return;
        }

        // 2: opened to bind the phone directly, otherwise the result goes back to the caller
        if (mFrom != 2) {
            // The caller gets the number and code under "bind_phone" and "bind_code" and does the
            // binding itself.
            Intent intent = new Intent();
            intent.putExtra("bind_phone", phone);
            intent.putExtra("bind_code", validate);
            setResult(Activity.RESULT_OK, intent);
            finishActivity();
        } else {
            // The code is passed before the phone number.
            mPresenter.bindPhone(validate, phone);
        }
    }

    @Override
    public void showBindPhone(RespBindPhone bindUser) {
        ToastUtils.showToast("已成功绑定手机号");
        AppSettings.saveRecentPhone("1");
        // Subscribers learn that the IS_BIND_PHONE field changed; the screen closes after posting.
        EventModifyProfile eventModifyProfile = new EventModifyProfile();
        eventModifyProfile.type = ImageConfig.UserInfoField.IS_BIND_PHONE;
        EventBus.getDefault().post(eventModifyProfile);
        finishActivity();

    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    /**
     * The view interface's loading hooks map onto the base class helpers: showEmpty shows the
     * loader and hideLoading hides it.
     */
    @Override
    public void showEmpty() {
        showLoading3();
    }

    @OnClick({R.id.tv_get_validate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_validate:
                String phone = mEtPhone.getText().toString();
                if (!AppUtils2.validatePhone(phone)) {
                    return;
                }
                // The countdown does not start here; it starts only when showBindSuccess is
                // called.
                mPresenter.sendBindCode(phone);
                break;
        }
    }

    @Override
    protected void initData() {
        // Prefills the number from the same "bind_phone" key used to return the result.
        String phone = getIntent().getStringExtra("bind_phone");
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);

        }

        // In direct-bind mode the hint text is hidden.
        if (mFrom == 2) {
            mTvHintMessage.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor();
        setContentView(R.layout.activity_bind_phone_old);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the service here covers the case where showBindSuccess started it.
        stopService(new Intent(fragmentHost, SmsReceiveService.class));
        stopCountdown();
    }

    @Subscribe
    public void onEventMainThread(EventSmsReceive event) {
        // Replaces whatever is in the code field with the text carried by the event.
        mEtValidateCode.setText(event.sms);
    }

    @SuppressLint("AutoDispose")
    @Override
    public void showBindSuccess() {
        // Ends any earlier countdown before the observer is replaced.
        stopCountdown();

        mCountDownDisposable = new DisposableObserver<String>() {

            @Override
            public void onNext(String t) {
                mTvGetValidate.setText(t);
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
                // onStart runs on subscribe, so the view is disabled and shows 60 before the first
                // tick arrives.
                mTvGetValidate.setEnabled(false);
                mTvGetValidate.setText("重新获取(60)");
            }
        };

        // interval emits 0, 1, 2, … each second and take(60) keeps 0 to 59, so the label goes from
        // 60 down to 1; after the 60th value onComplete restores the label and re-enables the
        // view.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> "重新获取(" + (60 - aLong) + ")")
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(mCountDownDisposable);

        // With READ_SMS granted the service starts at once; otherwise it starts only if the
        // request is granted, and on denial the code must be typed.
        if (checkPermissions(new String[]{"android.permission.READ_SMS"})) {
            startService(new Intent(fragmentHost, SmsReceiveService.class));
        } else {
            permissions.requestPermissions(new String[]{"android.permission.READ_SMS"})
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            startService(new Intent(fragmentHost, SmsReceiveService.class));
                        }
                    });
        }

    }

    private void stopCountdown() {
        // The null check covers calls before any countdown has started, including from onDestroy.
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
        }
    }

    @Override
    public void showResult(com.elnedex.yuebaobao.net.bean.resp.RespBindValidateCode bean) {
    }

    @Override
    public android.content.Context getContext3() {
        // The presenter gets its context through this.
        return fragmentHost;
    }
}
