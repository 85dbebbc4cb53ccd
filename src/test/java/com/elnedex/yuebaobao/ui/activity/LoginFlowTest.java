package com.elnedex.yuebaobao.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.ui.activity.attestation.LoginSetInfoActivity;
import com.elnedex.yuebaobao.ui.activity.user.LoginFirstActivity;
import com.tuo.customview.VerificationCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The login flow through the app's own screens, against the backend stand-in: splash, login screen,
 * phone screen, SMS code screen, and the next start with a saved login.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginFlowTest {

    private static final String PHONE = "13800138000";

    private Application app;
    /** Every activity start seen so far, oldest first. */
    private final List<Intent> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
    }

    @Test
    public void splashWithNoSavedAccountOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();
        assertNotNull("splash did not open the login screen", awaitStart(LoginFirstActivity.class, 5000));
        assertNull(find(MainActivity.class));
    }

    @Test
    public void newPhoneGetsCodeAndLogsIn() {
        Activity codeScreen = openCodeScreen();
        enterCode(codeScreen, AppTest.issuedCode(PHONE));
        Intent next = awaitStart(LoginSetInfoActivity.class, 5000);
        if (next == null) next = find(MainActivity.class);
        assertNotNull("login did not go on to the next screen", next);
        assertNull(find(LoginFirstActivity.class));
    }

    @Test
    public void wrongCodeIsRefused() {
        Activity codeScreen = openCodeScreen();
        assertNotNull(AppTest.issuedCode(PHONE));
        // issued codes are 1000..9999, so this one is always wrong
        enterCode(codeScreen, "0000");
        AppTest.pumpUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
        assertEquals("验证码错误", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(codeScreen.isFinishing());
        assertNull(find(LoginSetInfoActivity.class));
        assertNull(find(MainActivity.class));
    }

    @Test
    public void savedLoginSkipsLoginScreenOnNextStart() {
        Activity codeScreen = openCodeScreen();
        enterCode(codeScreen, AppTest.issuedCode(PHONE));
        assertNotNull(awaitStart(LoginSetInfoActivity.class, 5000));
        started.clear();

        SplashActivity.isFirstStart = true; // the next start of the app
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();
        assertNotNull("saved login did not open the main screen", awaitStart(MainActivity.class, 8000));
        assertNull(find(LoginFirstActivity.class));
    }

    // ---- steps ----

    /** Login screen, "phone login", phone number + agreement, "get code": returns the code screen. */
    private Activity openCodeScreen() {
        Activity login = Robolectric.buildActivity(LoginFirstActivity.class, new Intent(app, LoginFirstActivity.class)).setup().get();
        AppTest.pump(300);
        login.findViewById(R.id.btn_login_phone).performClick();
        Intent phoneIntent = awaitStart(PhoneLoginActivity.class, 3000);
        assertNotNull("login screen did not open the phone screen", phoneIntent);

        Activity phone = Robolectric.buildActivity(PhoneLoginActivity.class, phoneIntent).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone)).setText(PHONE);
        AppTest.tap(phone.getWindow().getDecorView(), "我已阅读并同意");
        AppTest.clickText(phone.getWindow().getDecorView(), "获取验证码");
        Intent codeIntent = awaitStart(LoginVerificationCodeAcitivty.class, 5000);
        assertNotNull("phone screen did not open the code screen", codeIntent);

        Activity code = Robolectric.buildActivity(LoginVerificationCodeAcitivty.class, codeIntent).setup().get();
        ((CheckBox) code.findViewById(R.id.cb_agreement)).setChecked(true);
        AppTest.pump(200);
        return code;
    }

    private void enterCode(Activity codeScreen, String code) {
        ((VerificationCodeView) codeScreen.findViewById(R.id.verification_code_view)).getEditText().setText(code);
    }

    // ---- started activities ----

    private void collect() {
        Intent next;
        while ((next = AppTest.nextStarted()) != null) {
            started.add(next);
        }
    }

    private Intent find(Class<? extends Activity> cls) {
        collect();
        for (Intent i : started) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }

    private Intent awaitStart(Class<? extends Activity> cls, long timeoutMs) {
        AppTest.pumpUntil(() -> find(cls) != null, timeoutMs);
        return find(cls);
    }

    @Test
    public void notificationExtrasOpenTheMainScreenOnce() {
        Activity codeScreen = openCodeScreen();
        enterCode(codeScreen, AppTest.issuedCode(PHONE));
        assertNotNull(awaitStart(LoginSetInfoActivity.class, 5000));
        started.clear();

        SplashActivity.isFirstStart = true;
        Intent tap = new Intent(app, SplashActivity.class).putExtra("url_nav", "");
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        Intent main = awaitStart(MainActivity.class, 8000);
        assertNotNull(main);
        assertTrue(main.hasExtra("url_nav"));
        AppTest.pump(4000);
        collect();
        int mains = 0;
        for (Intent i : started) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName())) {
                mains++;
            }
        }
        assertEquals(1, mains);
    }
}
