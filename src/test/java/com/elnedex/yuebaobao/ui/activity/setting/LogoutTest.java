package com.elnedex.yuebaobao.ui.activity.setting;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.ui.activity.AccountSecurityActivity;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.SplashActivity;
import com.elnedex.yuebaobao.ui.activity.UnRegisterActivity;
import com.elnedex.yuebaobao.ui.activity.user.BlackListActivity;
import com.elnedex.yuebaobao.ui.activity.user.FeedBackActivity;
import com.elnedex.yuebaobao.ui.activity.user.LoginFirstActivity;
import com.elnedex.yuebaobao.ui.activity.user.WithdrawSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The settings' account actions: log-out, the account-closing landing screen, the update check;
 * the settings' rows open their pages.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LogoutTest {

    private static final String PHONE = "13800130831";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        AppTest.login(PHONE);
    }

    @Test
    public void logoutFromSettingsOpensLoginAndNextStartShowsLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        AppTest.pump(500);
        AppTest.drain();
        Activity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        AppTest.clickText(settings.getWindow().getDecorView(), "退出登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTest.click(dialog.getWindow().getDecorView(), "确定");
        AppTest.pumpUntil(main::isFinishing, 5000);
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertNotNull("log-out did not open the login screen", awaitStart(LoginFirstActivity.class));
        assertTrue(signedOut());
        AppTest.pumpUntil(() -> storedToken(PHONE) == null, 5000);
        assertNull("the backend still holds the session", storedToken(PHONE));

        SplashActivity.isFirstStart = true; // the next start of the app
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();
        assertNotNull("the next start did not show the login screen", awaitStart(LoginFirstActivity.class));
    }

    @Test
    public void closingTheAccountSignsOutAndLeadsToLogin() throws Exception {
        Activity security = Robolectric.buildActivity(AccountSecurityActivity.class, new Intent(app, AccountSecurityActivity.class)).setup().get();
        AppTest.click(security.getWindow().getDecorView(), "注销账号");
        Intent next = AppTest.nextStarted();
        assertTrue(next.getComponent().getClassName().equals(UnRegisterActivity.class.getName()));
        Activity landing = Robolectric.buildActivity(UnRegisterActivity.class, next).setup().get();
        AppTest.pumpUntil(() -> storedToken(PHONE) == null, 5000);
        assertNull(storedToken(PHONE));
        AppTest.pumpUntil(LogoutTest::signedOut, 5000); // the local sign-out follows the server's answer
        assertTrue(signedOut());
        landing.findViewById(R.id.btn_confirm).performClick();
        assertNotNull(awaitStart(LoginFirstActivity.class));
        assertTrue(landing.isFinishing());
    }

    @Test
    public void updateCheckFromSettingsAnswersLatest() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        AppTest.clickText(settings.getWindow().getDecorView(), "检查更新");
        // "已是最新版本" is the stand-in's answer shown; a failed request shows "当前已是最新版本"
        AppTest.pumpUntil(() -> AppTest.lastToast() != null && AppTest.lastToast().endsWith("已是最新版本"), 5000);
        assertEquals("已是最新版本", AppTest.lastToast());
    }

    @Test
    public void settingsRowsOpenTheirPages() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        String[][] rows = {{"黑名单", BlackListActivity.class.getName()}, {"意见反馈", FeedBackActivity.class.getName()},
                {"青少年模式", ChildModelDetailActivity.class.getName()}, {"提现账户", WithdrawSettingActivity.class.getName()}};
        for (String[] row : rows) {
            AppTest.clickText(settings.getWindow().getDecorView(), row[0]);
            Intent next = AppTest.nextStarted();
            assertNotNull(row[0] + " opened nothing", next);
            assertEquals(row[0], row[1], next.getComponent().getClassName());
        }
    }

    // ---- steps ----

    private static Intent awaitStart(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        AppTest.pumpUntil(() -> {
            Intent i;
            while ((i = AppTest.nextStarted()) != null) {
                if (cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        }, 8000);
        return found[0];
    }

    private static boolean signedOut() {
        return UserSession.getInstance().getUserId() == null || UserSession.getInstance().getUserId().isEmpty();
    }

    /** The session token the backend stand-in keeps for the phone's user (null: signed out). */
    private static String storedToken(String phone) {
        return (String) AppTest.field(AppTest.storedUser(phone), "tk");
    }
}
