package com.elnedex.yuebaobao.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.ui.fragment.tab.ChatRoomTabFragment;
import com.elnedex.yuebaobao.ui.fragment.tab.HomeNearTabFragment;
import com.elnedex.yuebaobao.ui.fragment.tab.MessageTabFragmentAuto;
import com.elnedex.yuebaobao.ui.fragment.tab.MineTabFragmentAuto;
import com.elnedex.yuebaobao.util2.StorageKeys;

import com.tuo.customview.VerificationCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The main screen after an SMS login against the backend stand-in: its tabs, and one main screen
 * after a login.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenTest {

    private static final String PHONE = "13800138001";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
    }

    @Test
    public void mainShowsItsTabsAndSwitchesBetweenThem() {
        // The main screen is opened with a saved login already in place.
        AppTest.login(PHONE);
        MainActivity main = openMain();

        Class<?>[] tabs = {ChatRoomTabFragment.class, HomeNearTabFragment.class, MessageTabFragmentAuto.class, MineTabFragmentAuto.class};
        for (Class<?> cls : tabs) {
            Fragment f = findFragment(main, cls);
            assertNotNull("tab fragment not attached: " + cls.getSimpleName(), f);
            assertTrue(f.isAdded());
        }
        // The chat room tab is the one shown first.
        assertTrue(findFragment(main, ChatRoomTabFragment.class).isVisible());

        // Pairs by index: a click on ids[i] must show shown[i]. For example, iv_tab_live shows
        // HomeNearTabFragment and iv_tab_home shows ChatRoomTabFragment. The last click returns to
        // the first tab.
        int[] ids = {R.id.iv_tab_live, R.id.iv_tab_message, R.id.iv_tab_mine, R.id.iv_tab_home};
        Class<?>[] shown = {HomeNearTabFragment.class, MessageTabFragmentAuto.class, MineTabFragmentAuto.class, ChatRoomTabFragment.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // Give the fragment transaction time to commit before checking hidden states.
            AppTest.pump(300);
            assertTrue("tab view not selected after click " + i, main.findViewById(ids[i]).isSelected());
            Fragment f = findFragment(main, shown[i]);
            assertFalse(shown[i].getSimpleName() + " still hidden", f.isHidden());
            for (Class<?> other : tabs) {
                // After every click exactly one tab is not hidden.
                if (other != shown[i]) assertTrue(other.getSimpleName() + " not hidden", findFragment(main, other).isHidden());
            }
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void codeLoginLeavesOneMainScreen() {
        AppTest.login(PHONE);
        // The account gets a filled profile first, so this login is expected to reach the main
        // screen.
        AppTest.value(ApiRequests.setLoginUserInfo("小安", "1", "", "", ""));
        // A code must be issued for the phone before the code screen can check it.
        AppTest.call(UserApi.sendSmsCodeType16(PHONE));
        Intent open = new Intent(app, LoginVerificationCodeAcitivty.class).putExtra(StorageKeys.phone, PHONE);
        Activity code = Robolectric.buildActivity(LoginVerificationCodeAcitivty.class, open).setup().get();
        ((CheckBox) code.findViewById(R.id.cb_agreement)).setChecked(true);
        ((VerificationCodeView) code.findViewById(R.id.verification_code_view)).getEditText().setText(AppTest.issuedCode(PHONE));
        // The code screen finishing marks the end of the login.
        AppTest.pumpUntil(code::isFinishing, 5000);

        // the login starts the main screen twice; being singleTask, the second start reaches the first
        Intent first = AppTest.started(MainActivity.class), again = AppTest.started(MainActivity.class);
        // started gives null once no further start is queued, so this checks that a second start
        // exists.
        assertNotNull(again);
        // The launch mode comes from the manifest entry that the intent resolves to.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, again.resolveActivityInfo(app.getPackageManager(), 0).launchMode);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first).setup();
        // Deliver the second start to the running instance, as singleTask does; the screen must
        // stay open.
        main.newIntent(again);
        AppTest.pump(300);
        assertFalse(main.get().isFinishing());
        // No third start of the main screen.
        assertNull(AppTest.started(MainActivity.class));
    }

    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // The tabs are added after setup. Wait for the first tab, then pump again so the others
        // are added too.
        AppTest.pumpUntil(() -> findFragment(main, ChatRoomTabFragment.class) != null, 5000);
        AppTest.pump(500);
        return main;
    }

    private static Fragment findFragment(MainActivity main, Class<?> cls) {
        List<Fragment> all = main.getSupportFragmentManager().getFragments();
        for (Fragment f : all) {
            // Returns the first fragment of that class, or null if none is attached.
            if (cls.isInstance(f)) return f;
        }
        return null;
    }
}
