package com.elnedex.yuebaobao.ui.activity.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.ui.activity.AccountLoginActivity;
import com.elnedex.yuebaobao.ui.activity.AccountSecurityActivity;
import com.elnedex.yuebaobao.ui.activity.setting.ModificationIDPassWordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Passwords: set from the account-security screen, used on the account login screen, reset by SMS.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountPasswordTest {

    private static final String PHONE = "13800130801";

    private Application app;

    @Before
    public void setUp() throws Exception {
        // No login here: each test logs in for itself, which registers the phone with the backend.
        app = AppTest.freshApp();
    }

    @Test
    public void passwordSetThenUsedToLogIn() throws Exception {
        AppTest.login(PHONE);
        Activity security = Robolectric.buildActivity(AccountSecurityActivity.class, new Intent(app, AccountSecurityActivity.class)).setup().get();
        AppTest.click(security, "修改ID密码");
        Intent next = AppTest.nextStarted();
        assertEquals(ModificationIDPassWordActivity.class.getName(), next.getComponent().getClassName());
        Activity set = Robolectric.buildActivity(ModificationIDPassWordActivity.class, next).setup().get();
        ((EditText) set.findViewById(R.id.et_new_pwd)).setText("secret88");
        ((EditText) set.findViewById(R.id.et_confirm_pwd)).setText("secret88");
        set.findViewById(R.id.btn_confirm).performClick();
        AppTest.pumpUntil(set::isFinishing, 5000);
        assertEquals("密码修改成功", AppTest.lastToast());
        // The stored form is not the typed text, so only that a password is now stored is checked.
        assertFalse(storedPwd(PHONE).isEmpty());

        // Signs out directly, so the account login screen below starts without a session.
        AppSettings.logout();
        Activity login = openAccountLogin();
        typeAndLogin(login, PHONE, "wrong123");
        AppTest.pumpUntil(() -> "账号或密码错误".equals(AppTest.lastToast()), 5000);
        assertEquals("账号或密码错误", AppTest.lastToast());
        // A wrong password keeps the login screen open for the next try on the same screen.
        assertFalse(login.isFinishing());

        typeAndLogin(login, PHONE, "secret88");
        AppTest.pumpUntil(login::isFinishing, 5000);
        assertTrue("login did not go on", login.isFinishing());
        // A successful login keeps the typed account in AppPrefs under login_account.
        assertEquals(PHONE, AppPrefs.getInstance(app).getString("login_account", ""));
    }

    @Test
    public void forgottenPasswordResetBySmsThenLogsIn() throws Exception {
        AppTest.login(PHONE);
        // Login then logout registers the phone, which the reset requires (see the unknown phone
        // below).
        AppSettings.logout();
        Activity login = openAccountLogin();
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent next = AppTest.nextStarted();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        ((EditText) forget.findViewById(R.id.et_phone)).setText(PHONE);
        AppTest.clickText(forget.getWindow().getDecorView(), "获取验证码");
        AppTest.pumpUntil(() -> AppTest.issuedCode(PHONE) != null, 5000);
        ((EditText) forget.findViewById(R.id.et_validate_code)).setText(AppTest.issuedCode(PHONE));
        ((EditText) forget.findViewById(R.id.et_password)).setText("newpass66");
        AppTest.clickText(forget.getWindow().getDecorView(), "重置密码");
        AppTest.pumpUntil(forget::isFinishing, 5000);
        assertEquals("密码重置成功", AppTest.lastToast());

        // The login screen opened before the reset is still in place and is reused with the new
        // password.
        typeAndLogin(login, PHONE, "newpass66");
        AppTest.pumpUntil(login::isFinishing, 5000);
        assertTrue("login with the new password did not go on", login.isFinishing());
    }

    @Test
    public void resetRefusesWrongCodeAndUnknownPhone() {
        AppTest.login(PHONE);
        AppSettings.logout();
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, new Intent(app, ForgetPasswordActivity.class)).setup().get();
        ((EditText) forget.findViewById(R.id.et_phone)).setText(PHONE);
        forget.findViewById(R.id.tv_get_validate).performClick();
        AppTest.pumpUntil(() -> AppTest.issuedCode(PHONE) != null, 5000);
        ((EditText) forget.findViewById(R.id.et_validate_code)).setText("0000");
        ((EditText) forget.findViewById(R.id.et_password)).setText("newpass66");
        forget.findViewById(R.id.tv_register).performClick();
        AppTest.pumpUntil(() -> "验证码错误".equals(AppTest.lastToast()), 5000);
        assertEquals("验证码错误", AppTest.lastToast());
        assertFalse(forget.isFinishing());

        // Never logged in, so the backend has no user for it. A code is still issued to it; only
        // the reset is refused.
        String stranger = "13800130809";
        AppTest.pump(100); // the bound clicks take one click per frame
        ((EditText) forget.findViewById(R.id.et_phone)).setText(stranger);
        forget.findViewById(R.id.tv_get_validate).performClick();
        AppTest.pumpUntil(() -> AppTest.issuedCode(stranger) != null, 5000);
        ((EditText) forget.findViewById(R.id.et_validate_code)).setText(AppTest.issuedCode(stranger));
        // The same one-frame wait as above, before the next click on a bound view.
        AppTest.pump(100);
        forget.findViewById(R.id.tv_register).performClick();
        AppTest.pumpUntil(() -> "该手机号未注册".equals(AppTest.lastToast()), 5000);
        assertEquals("该手机号未注册", AppTest.lastToast());
        assertFalse(forget.isFinishing());
    }

    // ---- steps ----

    private Activity openAccountLogin() {
        Activity first = Robolectric.buildActivity(LoginFirstActivity.class, new Intent(app, LoginFirstActivity.class)).setup().get();
        AppTest.pump(300);
        com.elnedex.yuebaobao.util2.ActivityNavigator.openAccountLogin(first, "1");
        Intent i = AppTest.nextStarted();
        while (i != null && !AccountLoginActivity.class.getName().equals(i.getComponent().getClassName())) {
            i = AppTest.nextStarted();
        }
        assertNotNull(i);
        return Robolectric.buildActivity(AccountLoginActivity.class, i).setup().get();
    }

    /**
     * Ticks the agreement, fills both fields and presses login. The answer arrives later, so
     * callers pump until the screen finishes or a toast shows.
     */
    private static void typeAndLogin(Activity login, String account, String pwd) {
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** The password the backend stand-in keeps for the phone's user. */
    private static String storedPwd(String phone) {
        return (String) AppTest.field(AppTest.storedUser(phone), "pwd");
    }
}
