package com.elnedex.yuebaobao.ui.activity.setting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.ui.activity.AccountSecurityActivity;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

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
 * Changing the login password from the account security screen with the bound phone's SMS code.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ModificationPasswordTest {

    private static final String PHONE = "13800131141";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        AppTest.login(PHONE);
    }

    @Test
    public void loginPasswordChangedWithSmsCode() throws Exception {
        Activity security = Robolectric.buildActivity(AccountSecurityActivity.class, new Intent(app, AccountSecurityActivity.class)).setup().get();
        AppTest.click(security, "修改登录密码");
        Intent next = AppTest.nextStarted();
        assertEquals(ModificationPassWordActivity.class.getName(), next.getComponent().getClassName());
        Activity set = Robolectric.buildActivity(ModificationPassWordActivity.class, next).setup().get();

        ((EditText) set.findViewById(R.id.et_phone)).setText(PHONE);
        // A code must be issued before the submit. The wait ends once the backend has recorded one
        // for the phone.
        set.findViewById(R.id.tv_get_validate).performClick();
        AppTest.pumpUntil(() -> AppTest.issuedCode(PHONE) != null, 5000);
        assertNotNull(AppTest.issuedCode(PHONE));
        ((EditText) set.findViewById(R.id.et_password)).setText("newpass12");

        // a wrong code is refused with the backend's message
        ((EditText) set.findViewById(R.id.et_validate_code)).setText("0000");
        set.findViewById(R.id.tv_register).performClick();
        AppTest.pumpUntil(() -> "验证码错误".equals(AppTest.lastToast()), 5000);
        assertEquals("验证码错误", AppTest.lastToast());
        // A refused code keeps the screen open, and the same screen is used for the retry below.
        assertFalse(set.isFinishing());

        ((EditText) set.findViewById(R.id.et_validate_code)).setText(AppTest.issuedCode(PHONE));
        set.findViewById(R.id.tv_register).performClick();
        AppTest.pumpUntil(set::isFinishing, 5000);
        assertEquals("密码重置成功", AppTest.lastToast());
        assertTrue(set.isFinishing());
        // The backend keeps the password as ImageUrlUtils.signForUrl gives it, not as typed, so
        // the expected value is signed the same way.
        assertEquals(ImageUrlUtils.signForUrl("newpass12"), storedPwd());
    }

    /** The login password the backend stand-in holds for PHONE's user. */
    private static String storedPwd() {
        return (String) AppTest.field(AppTest.storedUser(PHONE), "pwd");
    }
}
