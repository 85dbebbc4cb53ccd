package com.elnedex.yuebaobao.ui.activity.pay;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.ui.activity.setting.SettingActivity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The pay password: set after an SMS check (entered twice), then checked before a change.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayPasswordTest {

    private static final String PHONE = "13800130821";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        AppTest.login(PHONE);
        // the init data the home screen loads and keeps at the start
        RespAppInit init = AppTest.value(UserApi2.initApp("", "", AppSettings.getChannel()));
        // The saved init data carries the signed-in user's id, as the home screen keeps it.
        init.userId = UserSession.getInstance().getUserId();
        AppSettings.saveAppInit(init);
    }

    @Test
    public void payPasswordSetThenCheckedForChange() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        AppTest.clickText(settings.getWindow().getDecorView(), "支付密码");
        Activity update = open(UpdatePayPwdActivity.class);
        // No pay password is set yet, so the SMS check comes first.
        AppTest.clickText(update.getWindow().getDecorView(), "忘记密码");
        Activity auth = open(AuthenticationActivity.class);
        AppTest.clickText(auth.getWindow().getDecorView(), "获取验证码");
        // Waits until a code has been issued to the phone, then types it.
        AppTest.pumpUntil(() -> AppTest.issuedCode(PHONE) != null, 5000);
        ((EditText) auth.findViewById(R.id.et_verification_code)).setText(AppTest.issuedCode(PHONE));
        auth.findViewById(R.id.btn_next).performClick();
        AppTest.pumpUntil(auth::isFinishing, 5000);
        Activity input = open(InputPayPwdActivity.class);
        enter(input, "123456");
        Activity again = open(InputPayPwdAgainActivity.class);
        enter(again, "123456");
        // The second entry's screen closes when both entries match.
        AppTest.pumpUntil(again::isFinishing, 5000);
        assertEquals("支付密码设置成功", AppTest.lastToast());
        // A non-empty stored value only; its form is not checked.
        assertFalse(storedPayPwd(PHONE).isEmpty());

        // the change starts with a check of the current one
        ActivityNavigator.openUpdatePayPwd(settings);
        Activity check = open(UpdatePayPwdActivity.class);
        // A wrong password leaves the check screen open.
        enter(check, "654321");
        AppTest.pumpUntil(() -> "支付密码错误".equals(AppTest.lastToast()), 5000);
        assertEquals("支付密码错误", AppTest.lastToast());
        assertFalse(check.isFinishing());
        enter(check, "123456");
        AppTest.pumpUntil(check::isFinishing, 5000);
        // The right one leads on to entering a new password.
        assertNotNull(open(InputPayPwdActivity.class));
    }

    @Test
    public void mismatchedSecondEntryIsRefused() throws Exception {
        // Starts at the entry screen, without the SMS check.
        Activity input = Robolectric.buildActivity(InputPayPwdActivity.class, new Intent(app, InputPayPwdActivity.class)).setup().get();
        enter(input, "123456");
        Activity again = open(InputPayPwdAgainActivity.class);
        enter(again, "111111");
        AppTest.pump(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(AppTest.texts(dialog.getWindow().getDecorView()).contains("两次输入的新密码不相同"));
        // A mismatch stores nothing.
        assertTrue(storedPayPwd(PHONE).isEmpty());
    }

    // ---- steps ----

    private static void enter(Activity a, String pwd) {
        ((EditText) a.findViewById(R.id.view_pay_pwd)).setText(pwd);
        a.findViewById(R.id.btn_next).performClick();
    }

    /** The screen of this class the app started (skipping others), built from the app's intent. */
    private static <A extends Activity> A open(Class<A> cls) {
        Intent i;
        do {
            // The condition never holds, so each round pumps the full 100 ms before looking.
            AppTest.pumpUntil(() -> false, 100);
            i = AppTest.nextStarted();
        } while (i != null && !cls.getName().equals(i.getComponent().getClassName()));
        assertNotNull(cls.getSimpleName() + " was not opened", i);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The pay password the backend stand-in keeps for the phone's user. */
    private static String storedPayPwd(String phone) {
        // Reads the payPwd field by name off the stored user.
        return (String) AppTest.field(AppTest.storedUser(phone), "payPwd");
    }
}
