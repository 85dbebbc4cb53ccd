package com.elnedex.yuebaobao.ui.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.eventbus.EventFinishActivity;
import com.elnedex.yuebaobao.net.bean.resp.RespValidateCode;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Sign-in by phone: the user enters the phone number and accepts the user agreement; the SMS code
 * is sent from here and the code screen checks it. Closes when the sign-in is finished elsewhere.
 */
public class PhoneLoginActivity extends BaseActivity {

    private EditText phoneInput;
    private CheckBox agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        setTitleBarColor();
        setContentView(R.layout.activity_phone_login);
    }

    @Override
    protected void initView() {
        phoneInput = findViewById(R.id.et_phone);
        agreement = findViewById(R.id.cb_agreement);
        findViewById(R.id.iv_back).setOnClickListener(v -> finishActivity());
        findViewById(R.id.tv_user_agreement).setOnClickListener(v -> ActivityNavigator.openHtmlWebViewNoFullscreen(this, AgreementUrls.getUserAgreementUrl(), "用户协议"));
        findViewById(R.id.btn_get_code).setOnClickListener(v -> requestCode());
    }

    private void requestCode() {
        String phone = phoneInput.getText().toString().trim();
        if (!phone.matches("1\\d{10}")) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        if (!agreement.isChecked()) {
            ToastUtils.show("请先勾选用户协议");
            return;
        }
        UserApi.sendSmsCodeType16(phone).subscribe(new ResultSubscriber<RespValidateCode>() {
            @Override
            public void onSuccess(RespValidateCode result) {
                ActivityNavigator.openLoginVerificationCode(PhoneLoginActivity.this, phone);
            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                ToastUtils.show(msg);
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.show(R.string.net_error);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventFinishActivity event) {
        finishActivity();
    }
}
