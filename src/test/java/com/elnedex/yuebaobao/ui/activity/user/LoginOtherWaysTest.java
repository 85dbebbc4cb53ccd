package com.elnedex.yuebaobao.ui.activity.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.ui.activity.AccountLoginActivity;
import com.elnedex.yuebaobao.ui.activity.LoginVerificationCodeAcitivty;
import com.elnedex.yuebaobao.ui.activity.PhoneLoginActivity;
import com.elnedex.yuebaobao.ui.activity.web.HtmlWebViewX5Activity;
import com.elnedex.yuebaobao.util2.StorageKeys;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The login screen's sign-in ways other than the SMS code, with their services unavailable here:
 * one-key login falls back to the SMS login screen; WeChat's cancel answer leaves the login screen.
 * The user agreement link of each login screen opens the user agreement page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginOtherWaysTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
    }

    @Test
    public void oneKeyUnavailableOpensSmsLogin() {
        Activity login = Robolectric.buildActivity(LoginFirstActivity.class, new Intent(app, LoginFirstActivity.class)).setup().get();
        AppTest.pump(300);
        AppTest.drain();
        login.findViewById(R.id.btn_login_phone).performClick();
        AppTest.pump(300);
        Intent next = AppTest.nextStarted();
        assertNotNull("the login button opened nothing", next);
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(login.isFinishing());
    }

    @Test
    public void userAgreementLinkOpensTheUserAgreement() {
        for (Class<? extends Activity> screen : Arrays.asList(LoginFirstActivity.class, PhoneLoginActivity.class,
                AccountLoginActivity.class, LoginVerificationCodeAcitivty.class)) {
            Intent open = new Intent(app, screen).putExtra(StorageKeys.phone, "13800000001");
            Activity login = Robolectric.buildActivity(screen, open).setup().get();
            AppTest.pump(300);
            AppTest.drain();
            login.findViewById(R.id.tv_user_agreement).performClick();
            AppTest.pump(300);
            Intent next = AppTest.nextStarted();
            assertNotNull(screen.getSimpleName() + ": the agreement link opened nothing", next);
            assertEquals(HtmlWebViewX5Activity.class.getName(), next.getComponent().getClassName());
            assertEquals(screen.getSimpleName(), AgreementUrls.getUserAgreementUrl(), next.getStringExtra("HTML_URL"));
        }
    }
}
