package com.elnedex.yuebaobao.ui.activity.attestation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.ui.activity.AccountSecurityActivity;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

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
 * Binding a phone: from the account-security screen, and on the screen a login without a bound
 * phone opens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneBindingTest {

    private static final String PHONE = "13800130811";
    private static final String NEW_PHONE = "13800130812";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
    }

    @Test
    public void phoneBoundFromAccountSecurity() throws Exception {
        AppTest.login(PHONE);
        Activity security = Robolectric.buildActivity(AccountSecurityActivity.class, new Intent(app, AccountSecurityActivity.class)).setup().get();
        AppTest.click(security, "绑定手机号");
        Intent next = AppTest.nextStarted();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();

        // a wrong code is refused with the backend's message
        sendCode(bind, NEW_PHONE);
        ((EditText) bind.findViewById(R.id.et_validate_code)).setText("0000");
        bind.findViewById(R.id.bindPhoneBtn).performClick();
        AppTest.pumpUntil(() -> "验证码错误".equals(AppTest.lastToast()), 5000);
        assertEquals("验证码错误", AppTest.lastToast());
        assertFalse(bind.isFinishing());

        ((EditText) bind.findViewById(R.id.et_validate_code)).setText(AppTest.issuedCode(NEW_PHONE));
        bind.findViewById(R.id.bindPhoneBtn).performClick();
        AppTest.pumpUntil(bind::isFinishing, 5000);
        assertEquals("绑定手机号成功", AppTest.lastToast());
        assertTrue(hasUser(NEW_PHONE));
        assertFalse(hasUser(PHONE));
    }

    @Test
    public void loginWithoutPhoneBindsOneAndGoesHome() throws Exception {
        AppTest.login(PHONE);
        Activity first = Robolectric.buildActivity(com.elnedex.yuebaobao.ui.activity.user.LoginFirstActivity.class).setup().get();
        ActivityNavigator.openLoginBindPhone(first, true, true, "", "");
        Intent next = AppTest.started(LoginBindPhoneActivity.class);
        assertNotNull(next);
        Activity bind = Robolectric.buildActivity(LoginBindPhoneActivity.class, next).setup().get();
        sendCode(bind, NEW_PHONE);
        ((EditText) bind.findViewById(R.id.et_validate_code)).setText(AppTest.issuedCode(NEW_PHONE));
        bind.findViewById(R.id.bindPhoneBtn).performClick();
        AppTest.pumpUntil(bind::isFinishing, 5000);
        assertEquals("绑定手机号成功", AppTest.lastToast());
        Intent home = AppTest.nextStarted();
        while (home != null && !MainActivity.class.getName().equals(home.getComponent().getClassName())) {
            home = AppTest.nextStarted();
        }
        assertNotNull("binding did not open the main screen", home);
        assertTrue(hasUser(NEW_PHONE));
    }

    // ---- steps ----

    private static void sendCode(Activity bind, String phone) {
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        bind.findViewById(R.id.tv_get_validate).performClick();
        AppTest.pumpUntil(() -> AppTest.issuedCode(phone) != null, 5000);
        assertNotNull(AppTest.issuedCode(phone));
    }

    /** Whether the backend stand-in holds a user with this phone. */
    private static boolean hasUser(String phone) {
        return AppTest.storedUser(phone) != null;
    }
}
