package com.elnedex.yuebaobao.ui.activity.attestation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.ui.activity.AccountSecurityActivity;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.setting.SettingActivity;
import com.elnedex.yuebaobao.util.AppUtils2;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Binding a phone: changing the bound one from settings' account security (old number and its
 * code, then the new one), and binding one on the screen a login without a bound phone opens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneBindingTest {

    /**
     * The bound number, the number it is changed to, and a third number that is never bound.
     */
    private static final String PHONE = "13800130811";
    private static final String NEW_PHONE = "13800130812";
    private static final String OTHER_PHONE = "13800130813";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
    }

    @Test
    public void boundPhoneChangedFromSettings() throws Exception {
        AppTest.login(PHONE);
        Activity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        AppTest.clickText(settings.getWindow().getDecorView(), "账号与安全");
        Intent next = AppTest.started(AccountSecurityActivity.class);
        assertNotNull("settings did not open account security", next);
        Activity security = Robolectric.buildActivity(AccountSecurityActivity.class, next).setup().get();
        AppTest.clickText(security.getWindow().getDecorView(), "绑定手机号");
        next = AppTest.started(BindPhoneActivity.class);
        assertNotNull(next);
        Activity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        View screen = bind.getWindow().getDecorView();

        // the bound number, masked, with the way to change it; the number fields wait for that
        assertEquals(AppUtils2.getMaskIdCard(PHONE), AppTest.text(bind, R.id.oldPhoneTv));
        // There is no code button until the change is chosen.
        assertNull(AppTest.find(screen, "获取验证码"));
        AppTest.clickText(screen, "更换手机号");

        // the old number and its code; a number other than the bound one is refused
        assertNotNull(AppTest.find(screen, "原手机号"));
        // Once the old-number step shows, the change link is gone.
        assertNull(AppTest.find(screen, "更换手机号"));
        // The code is for the bound number. OTHER_PHONE is then typed over it, so only the number
        // is wrong.
        sendCode(bind, PHONE);
        ((EditText) bind.findViewById(R.id.et_validate_code)).setText(AppTest.issuedCode(PHONE));
        ((EditText) bind.findViewById(R.id.et_phone)).setText(OTHER_PHONE);
        AppTest.clickText(screen, "下一步");
        // The refusal arrives asynchronously.
        AppTest.pumpUntil(() -> "请输入当前绑定的手机号".equals(AppTest.lastToast()), 5000);
        assertEquals("请输入当前绑定的手机号", AppTest.lastToast());
        // A refusal keeps the screen on the old-number step.
        assertNotNull(AppTest.find(screen, "原手机号"));
        ((EditText) bind.findViewById(R.id.et_phone)).setText(PHONE);
        AppTest.clickText(screen, "下一步");
        // The step advances only after the backend accepts the old number and its code.
        AppTest.pumpUntil(() -> AppTest.find(screen, "新手机号") != null, 5000);
        assertNotNull("the old number was not accepted: " + AppTest.lastToast(), AppTest.find(screen, "新手机号"));

        // then the new number and its code
        sendCode(bind, NEW_PHONE);
        ((EditText) bind.findViewById(R.id.et_validate_code)).setText(AppTest.issuedCode(NEW_PHONE));
        AppTest.clickText(screen, "确认绑定");
        AppTest.pumpUntil(bind::isFinishing, 5000);
        assertEquals("更换手机号成功", AppTest.lastToast());
        // The user is now stored under the new number and no longer under the old one.
        assertTrue(hasUser(NEW_PHONE));
        assertFalse(hasUser(PHONE));
    }

    @Test
    public void loginWithoutPhoneBindsOneAndGoesHome() throws Exception {
        AppTest.login(PHONE);
        // The login screen only serves as the context for the navigator.
        Activity first = Robolectric.buildActivity(com.elnedex.yuebaobao.ui.activity.user.LoginFirstActivity.class).setup().get();
        // Opens the bind screen the way a login without a bound phone does.
        ActivityNavigator.openLoginBindPhone(first, true, true, "", "");
        Intent next = AppTest.started(LoginBindPhoneActivity.class);
        assertNotNull(next);
        Activity bind = Robolectric.buildActivity(LoginBindPhoneActivity.class, next).setup().get();
        sendCode(bind, NEW_PHONE);
        ((EditText) bind.findViewById(R.id.et_validate_code)).setText(AppTest.issuedCode(NEW_PHONE));
        bind.findViewById(R.id.bindPhoneBtn).performClick();
        AppTest.pumpUntil(bind::isFinishing, 5000);
        assertEquals("绑定手机号成功", AppTest.lastToast());
        // Skip other starts until the main screen. A null means the queue ran out.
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
        // The code is issued asynchronously, so wait until the backend holds it for this number.
        AppTest.pumpUntil(() -> AppTest.issuedCode(phone) != null, 5000);
        assertNotNull(AppTest.issuedCode(phone));
    }

    /** Whether the backend stand-in holds a user with this phone. */
    private static boolean hasUser(String phone) {
        // A null from storedUser means no user holds this phone.
        return AppTest.storedUser(phone) != null;
    }
}
