package com.elnedex.yuebaobao.ui.activity;

import android.text.TextUtils;

import com.elnedex.yuebaobao.util2.StorageKeys;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

/**
 * Other ways to sign in, opened when one-key or third-party sign-in cannot go on (login type in
 * the StorageKeys.loginType extra, the reason or category in "THIRD_LOGIN_CATEGORY"): the user
 * goes on with the phone code or the account and password.
 */
public class OtherLoginActivity extends TextScreenActivity {

    @Override
    protected void initView() {
        super.initView();
        setScreenTitle("其他登录方式");
        String loginType = getIntent().getStringExtra(StorageKeys.loginType);
        String detail = getIntent().getStringExtra("THIRD_LOGIN_CATEGORY");
        String text;
        if (TextUtils.equals(loginType, "register_error")) {
            // For register_error, the passed detail is shown when present; an empty or missing
            // detail falls back to the default failure text.
            text = TextUtils.isEmpty(detail) ? "一键登录失败，请选择其他方式登录" : detail;
        } else if (TextUtils.equals(loginType, "more_account")) {
            text = "该手机号关联了多个账号，请使用账号密码登录";
        } else {
            // Any other or missing login type, null included, gets the generic text.
            text = "当前无法使用该方式登录，请选择其他方式登录";
        }
        setContentText(text);
        addItem("手机验证码登录", v -> ActivityNavigator.openPhoneLogin(this));
        addItem("账号密码登录", v -> ActivityNavigator.openAccountLogin(this, "1"));
    }
}
