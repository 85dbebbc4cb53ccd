/*
 * Runs a phone-binding screen with four steps on one layout. If the intent has an old phone
 * number, the screen shows it masked, then asks the user to verify that number by SMS code, then
 * to enter and verify a new one; without it, the screen goes straight to binding a number. Button
 * clicks validate input locally and pass phone and code to BindPhonePresenter. The CaptchaView2
 * callbacks below show a picture captcha, start the 60-second resend countdown, move to the
 * new-number step, or report success and finish. The countdown observer and the EventBus
 * registration are shared state that onDestroy releases.
 */
package com.elnedex.yuebaobao.ui.activity.attestation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.eventbus.EventCaptchaCallBack;
import com.elnedex.yuebaobao.eventbus.EventLoginBindPhoneSuccess;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.eventbus.EventSkipBindPhone;
import com.elnedex.yuebaobao.eventbus.EventSmsReceive;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.presenter.BindPhonePresenter;
import com.elnedex.yuebaobao.presenter.view.CaptchaView2;
import com.elnedex.yuebaobao.net.bean.resp.RespCaptcha;
import com.elnedex.yuebaobao.service.SmsReceiveService;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.dialog.CaptchaDialog;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定手机号页
 */
public class BindPhoneActivity extends BaseActivity implements CaptchaView2 {

    @Bind(R.id.layout_title)
    TitleView layoutTitle;
    @Bind(R.id.changePhoneBtn)
    Button changePhoneBtn;
    @Bind(R.id.hasPhoneLay)
    FrameLayout hasPhoneLay;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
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
    @Bind(R.id.oldPhoneTv)
    TextView oldPhoneTv;
    @Bind(R.id.tv_helper)
    TextView mTvHelper;

    private BindPhonePresenter presenter;
    /**
     * Holds the running resend countdown so that a new countdown, the switch to step 3 and
     * onDestroy can dispose it; it is null until resetCaptcha first runs.
     */
    private DisposableObserver countdownObserver;
    private String oldPhone;
    /**
     * 显示跳过按钮
     */
    private boolean showSkip = false;

    /**
     * 是否可以返回
     */
    private boolean canBack = true;

    /**
     * Starts SmsReceiveService at once if READ_SMS is already granted, otherwise asks for it and
     * starts the service only when the result is true; a denial leaves the code to be typed by
     * hand.
     */
    @SuppressLint("AutoDispose")
    private void startSmsReceiveService() {
        // 开启验证码接收服务
        boolean readSmsAuthGranted = checkPermissions(new String[] {Manifest.permission.READ_SMS});
        if (readSmsAuthGranted) {
            startService(new Intent(fragmentHost, SmsReceiveService.class));
        } else {
            permissionRequester
                    .request(new String[] {Manifest.permission.READ_SMS})
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            startService(new Intent(fragmentHost, SmsReceiveService.class));
                        }
                    });
        }
    }

    /**
     * The null and isDisposed checks make this safe to call before any countdown exists and more
     * than once; disposing does not run onComplete, so the button text stays as it was.
     */
    private void stopCountdown() {
        if (countdownObserver != null && !countdownObserver.isDisposed()) {
            countdownObserver.dispose();
        }
    }

    /**
     * Each case only makes its layout visible and never hides bindPhoneLay, so moving from 2 to 3
     * keeps the same form and just relabels it and swaps the confirm listener.
     */
    private void showStep(int showStep) {
        switch (showStep) {
            case 1:
                hasPhoneLay.setVisibility(View.VISIBLE);
                oldPhoneTv.setText(AppUtils2.getMaskIdCard(oldPhone));
                // Step 1 only offers the change button; pressing it hides the old-phone panel and
                // moves to step 2.
                changePhoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hasPhoneLay.setVisibility(View.GONE);
                        showStep(2);
                    }
                });
                break;

            case 2:
                bindPhoneLay.setVisibility(View.VISIBLE);
                // The tag is the step value that sendCaptcha and the captcha dialog receive; steps
                // 1 and 4 set no tag.
                tvGetValidate.setTag("2");
                layoutTitle.setTitleText("验证已绑定的手机号");
                tvPhone.setText("原手机号");
                etPhone.setHint("请输入当前已绑定的手机号");
                bindPhoneBtn.setText("下一步");
                bindPhoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = etPhone.getText().toString();
                        String code = etValidateCode.getText().toString();
                        // && stops after the first failed check, so at most one toast appears per
                        // click.
                        if (isValidPhone(phone) && isValidCode(code)) {
                            presenter.changePhone(phone, code);
                        }
                    }
                });
                break;

            case 3:
                bindPhoneLay.setVisibility(View.VISIBLE);
                tvGetValidate.setTag("3");
                layoutTitle.setTitleText("绑定新手机号");

                // A countdown started for the old phone would otherwise keep ticking on the
                // new-number form; because dispose skips onComplete, the text and enabled state
                // are reset by hand just below.
                if (countdownObserver != null) {
                    countdownObserver.dispose();
                }
                tvGetValidate.setText("获取验证码");
                tvGetValidate.setEnabled(true);
                tvPhone.setText("新手机号");
                etPhone.setHint("请输入需要绑定的新手机号");
                etPhone.setText("");
                etValidateCode.setText("");
                bindPhoneBtn.setText("确认绑定");
                bindPhoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = etPhone.getText().toString();
                        String code = etValidateCode.getText().toString();
                        if (isValidPhone(phone) && isValidCode(code)) {
                            presenter.verifyCode(phone, code);
                        }
                    }
                });
                break;

            // Step 4 is the first-time bind without an old phone; it keeps the layout's initial
            // title text set in initView.
            case 4:
                bindPhoneLay.setVisibility(View.VISIBLE);
                tvPhone.setText("手机号");
                etPhone.setHint("请输入手机号");
                bindPhoneBtn.setText("确认绑定");
                bindPhoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = etPhone.getText().toString();
                        String code = etValidateCode.getText().toString();
                        if (isValidPhone(phone) && isValidCode(code)) {
                            presenter.bindPhone(phone, code);
                        }
                    }
                });
                break;

            default:
                break;
        }
    }

    /**
     * An empty code and a code shorter than 4 characters are rejected with different toasts; for
     * example "123" fails and "1234" passes, and no upper length is checked.
     */
    private boolean isValidCode(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return false;
        } else {
            if (code.length() < 4) {
                ToastUtils.show("请输入正确的验证码");
                return false;
            }
        }
        return true;
    }

    /**
     * An empty input gets its own prompt; any other text is checked by AppUtils2.validatePhone.
     */
    private boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return false;
        } else {
            if (!AppUtils2.validatePhone(phone)) {
                ToastUtils.show("请输入正确的手机号码");
                return false;
            }
        }

        return true;
    }

    /**
     * Stores "1" through saveRecentPhone and the bound number as the auth phone, then posts an
     * IS_BIND_PHONE profile event so that other subscribers can refresh.
     */
    private void saveBoundPhone(String phone) {
        AppSettings.saveRecentPhone("1");
        AppSettings.setAuthPhone(phone);

        EventModifyProfile event = new EventModifyProfile();
        event.type = UserInfoField.IS_BIND_PHONE;
        EventBus.getDefault().post(event);
    }

    /**
     * Reaching this callback moves the screen from verifying the old phone to entering the new
     * one.
     */
    @Override
    public void showCountdown() {
        showStep(3);
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {
        // Binding must come first, because every later line here uses the bound fields.
        ButterKnife.bind(this);
        // Registration is needed for the @Subscribe handlers below and is paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        presenter = new BindPhonePresenter();
        presenter.setView(this);

        //初始化
        showSkip = getIntent().getBooleanExtra("showSkip", false);
        if (showSkip) {
            layoutTitle.setExtraText("跳过", getResources().getColorStateList(R.color.app_title_text_color));
        }

        // This defaults to true; false only hides the title's back icon and does not stop other
        // ways of leaving the screen.
        canBack = getIntent().getBooleanExtra("canBack", true);
        if (!canBack) {
            layoutTitle.findViewById(R.id.iv_back_new).setVisibility(View.GONE);
        }

        // An empty or absent extra selects step 4, while any other value selects step 1.
        oldPhone = getIntent().getStringExtra("oldPhone");
        if (!TextUtils.isEmpty(oldPhone)) {
            layoutTitle.setTitleText("确认绑定手机号");
            showStep(1);
        } else {
            layoutTitle.setTitleText("绑定手机号");
            showStep(4);
        }

        layoutTitle.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View backIV) {
                finish();
            }
            @Override
            public void onExtraClick(View extraTV) {
                // The extra text is only set when showSkip is true; the event is posted after
                // finish() is called.
                if (showSkip) {
                    finish();
                    EventBus.getDefault().post(new EventSkipBindPhone());
                }
            }
        });

        clearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.setText("");
            }
        });
        // This button serves every step; the phone is validated first, and the current tag tells
        // the presenter which step the code is for.
        tvGetValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString();
                if (isValidPhone(phone)) {
                    presenter.sendCaptcha(phone, (String) tvGetValidate.getTag());
                }
            }
        });

        // The chat opens with the fixed user number and a default nickname and empty avatar unless
        // a stored notice supplies them.
        mTvHelper.setOnClickListener(v -> {

            String userNo = "33333333";
            String nickname = "小助手";
            String headImg = "";

            String notice = AppSettings.getNoticeContent();
            if (!TextUtils.isEmpty(notice)) {
                // fastjson returns null for a missing key, so a notice without nickName or headImg
                // replaces the defaults with null.
                JSONObject jsonObject = JSON.parseObject(notice);
                if (jsonObject != null) {
                    headImg = jsonObject.getString("headImg");
                    nickname = jsonObject.getString("nickName");
                }
            }

            ActivityNavigator.openHelperChat(fragmentHost, userNo, nickname,headImg);
        });

        //设置下划线
        TextPaint paint = mTvHelper.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        paint.setAntiAlias(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading2();
    }

    /**
     * Despite its name, this shows the bind-success toast, saves the number, posts
     * EventLoginBindPhoneSuccess and closes the screen.
     */
    @Override
    public void showError(String num) {
        ToastUtils.show("绑定手机号成功");
        saveBoundPhone(num);
        EventBus.getDefault().post(new EventLoginBindPhoneSuccess());
        finish();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    /**
     * This is the change-phone success path; unlike showError it posts no login event.
     */
    @Override
    public void showCode(String num) {
        ToastUtils.show("更换手机号成功");
        saveBoundPhone(num);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleBarColor();
        setContentView(R.layout.act_bind_phone);
    }
    @Override
    protected void onDestroy() {
        // The countdown is stopped before unbinding so that no tick reaches views that are being
        // released.
        stopCountdown();
        ButterKnife.unbind(this);

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe
    public void onEvent(EventCaptchaCallBack event) {
        // Only type "1" is handled, the type that showCaptcha passes to its dialog; success starts
        // the countdown, and failure just re-enables the button.
        if (TextUtils.equals(event.type, "1")) {
            if (event.isSuccess) {// 释放验证码键,重置倒计时
                resetCaptcha();
            } else {// 释放验证码键
                hideCaptcha();
            }
        }
    }
    @Subscribe
    public void onEventMainThread(EventSmsReceive event) {
        etValidateCode.setText(event.sms);
    }

    /**
     * The null check covers calls that arrive after unbind has cleared the field.
     */
    @Override
    public void hideCaptcha() {
        if (tvGetValidate != null) {
            tvGetValidate.setEnabled(true);
        }
    }

    @Override
    public void showEmpty() {
        // 显示loading
        showLoading3();
    }

    @SuppressLint("AutoDispose")
    @Override
    public void resetCaptcha() {
        //重置验证码
        stopCountdown();
        // Any previous countdown was disposed just above, so only one observer updates the button
        // at a time.
        countdownObserver = new DisposableObserver<String>() {

            @Override
            public void onNext(String str) {
                // Ticks can still be delivered after the views are unbound, so each callback
                // checks for null first.
                if (tvGetValidate != null) {
                    tvGetValidate.setText(str);
                }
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
                super.onStart();
                if (tvGetValidate != null) {
                    tvGetValidate.setEnabled(false);
                    tvGetValidate.setText("重新获取(60)");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        // take(60) emits aLong from 0 to 59, which maps to "重新获取(60)" at 0 s and "重新获取(1)" at 59
        // s; the sequence then completes and onComplete restores the button.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(60).map(aLong -> "重新获取(" + (60 - aLong) + ")")
                .compose(RxSchedulers.applySchedulers()).subscribe(countdownObserver);

        // The SMS service starts together with each countdown, so a received code can fill
        // etValidateCode through EventSmsReceive.
        startSmsReceiveService();
    }

    @Override
    public void showCaptcha(RespCaptcha data) {
        //图片验证码
        CaptchaDialog dialog = new CaptchaDialog();
        // The type, phone and step passed here come back through EventCaptchaCallBack, where only
        // type "1" is acted on; the phone is read from the field at the moment the dialog opens.
        Bundle args = new Bundle();
        args.putString("type", "1");
        args.putString("smsCategory", "13");
        args.putString("phone", etPhone.getText().toString());
        args.putString("step", (String) tvGetValidate.getTag());
        args.putSerializable("data", data);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "captcha");
    }

    @Override
    public void showResult(Object bean) {
    }

    @Override
    public android.content.Context getContext3() {
        return fragmentHost;
    }
}
