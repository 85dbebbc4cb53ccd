package com.elnedex.yuebaobao.ui.activity;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

/**
 * Account security: change the ID password or the phone password, bind a phone, close the account.
 */
public class AccountSecurityActivity extends TextScreenActivity {

    @Override
    protected void initView() {
        super.initView();
        setScreenTitle("账号与安全");
        setContentText(null);
        addItem("修改ID密码", v -> ActivityNavigator.openModificationIdPassword(this));
        addItem("修改登录密码", v -> ActivityNavigator.openModificationPassword(this));
        addItem("绑定手机号", v -> ActivityNavigator.openBindPhone(this, AppSettings.getAuthPhone()));
        addItem("注销账号", v -> ActivityNavigator.openUnRegister(this));
    }
}
