package com.elnedex.yuebaobao.ui.fragment.tab;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.home.OtherProfileActivityV2;
import com.elnedex.yuebaobao.ui.activity.user.TraceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's bottom bar and the "mine" tab: each entry opens the screen its code names.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineTabTest {

    private static final String PHONE = "13800130901";

    private Application app;
    private RespLogin me;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        me = AppTest.login(PHONE);
    }

    @Test
    public void eachMineEntryOpensItsScreen() {
        // Membership is paid before the main screen opens, so the mine tab loads as a member's.
        assertTrue(backend.Backend.markPaid(AppTest.value(UserApi2.payMember("1", "0", "")).orderId)); // a member
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        AppTest.pumpUntil(() -> AppTest.findFragment(main.getSupportFragmentManager().getFragments(), MineTabFragmentAuto.class) != null, 5000);
        main.findViewById(R.id.iv_tab_mine).performClick();
        // The mine tab's entries appear only after the app init data has loaded.
        AppTest.pumpUntil(() -> AppSettings.getAppInit() != null, 5000);
        AppTest.pump(500);
        // Intents the main screen started by itself are drained. After this, each nextStarted
        // below belongs to one entry's click.
        while (AppTest.nextStarted() != null) {
            // what the main screen started on its own
        }

        // the bottom bar: four tabs side by side under the content, each with its label
        View home = main.findViewById(R.id.iv_tab_home);
        View mine = main.findViewById(R.id.iv_tab_mine);
        View container = main.findViewById(R.id.layout_container);
        assertTrue(home.getWidth() > 0 && mine.getWidth() > 0);
        assertEquals(home.getTop(), main.findViewById(R.id.iv_tab_live).getTop());
        // The content area must be more than four bar heights, so the bar sits under the content
        // and does not fill the screen.
        assertTrue(container.getHeight() > main.findViewById(R.id.layout_bottom).getHeight() * 4);
        List<String> shown = AppTest.texts(main);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("首页", "附近", "消息", "我的")));

        MineTabFragmentAuto tab = AppTest.findFragment(main.getSupportFragmentManager().getFragments(), MineTabFragmentAuto.class);
        View root = tab.getView();
        shown = AppTest.texts(root);
        assertTrue(shown.toString(), shown.contains(me.nickName) && shown.contains("充值") && shown.contains("我的背包") && shown.contains("设置"));

        // ids and screens are parallel arrays. Entry i must open screens[i], so both change
        // together.
        int[] ids = {R.id.avatar, R.id.v_tab_1, R.id.v_tab_2, R.id.v_tab_3, R.id.v_tab_4, R.id.v_backpack,
                R.id.v_vip_level, R.id.iv_settings, R.id.v_click_friends, R.id.v_click_dynamic};
        String[] screens = {"UserDetailActivity", "MyWalletActivity", "MineIncomeActivity2", "ScoreCenterActivity",
                "HtmlWebViewX5Activity", "MineBackpackActivityV3", "HtmlWebViewX5Activity", "SettingActivity",
                "MyContactListActivity", "MyDynamicListActivity"};
        for (int i = 0; i < ids.length; i++) {
            View entry = root.findViewById(ids[i]);
            assertTrue("entry " + i + " not shown", entry.isShown() && entry.getHeight() > 0);
            entry.performClick();
            AppTest.pump(100);
            Intent started = AppTest.nextStarted();
            assertNotNull("entry " + i + " opened nothing", started);
            // The short class name may keep its package. The regex strips everything through the
            // last dot.
            assertEquals(screens[i], started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // v_tab_4 and v_vip_level both open the web screen, so their title and URL extras tell
            // them apart.
            if (ids[i] == R.id.v_tab_4) {
                assertEquals("会员中心", started.getStringExtra("HTML_TITLE"));
                assertTrue(started.getStringExtra("HTML_URL"), started.getStringExtra("HTML_URL").endsWith("memberCenter.html"));
            } else if (ids[i] == R.id.v_vip_level) {
                assertEquals("我的等级", started.getStringExtra("HTML_TITLE"));
            }
        }

        // a member's 谁看过我: the visitor list under that title
        root.findViewById(R.id.v_click_look_me).performClick();
        Activity trace = Robolectric.buildActivity(TraceActivity.class, AppTest.nextStarted()).setup().get();
        assertTrue(AppTest.texts(trace).toString(), AppTest.texts(trace).contains("谁看过我"));
    }

    @Test
    public void mineTabCountsWhoLooked() {
        // Two different users each visit once, so the count must show 2.
        lookedAtBy("13800130902", "13800130903");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        AppTest.pumpUntil(() -> AppTest.findFragment(main.getSupportFragmentManager().getFragments(), MineTabFragmentAuto.class) != null, 5000);
        main.findViewById(R.id.iv_tab_mine).performClick();
        AppTest.pumpUntil(() -> "2".equals(AppTest.text(main, R.id.tv_look_me_count)), 5000);
        assertEquals("2", AppTest.text(main, R.id.tv_look_me_count));
    }

    @Test
    public void visitorRowReadsAcross() {
        String visitor = lookedAtBy("13800130902");
        assertTrue(backend.Backend.markPaid(AppTest.value(UserApi2.payMember("1", "0", "")).orderId)); // a member
        Activity trace = Robolectric.buildActivity(TraceActivity.class, new Intent(app, TraceActivity.class)).setup().get();
        // Positions are only meaningful after layout. The wait ends once the visitor's name is on
        // screen.
        AppTest.pumpUntil(() -> AppTest.find(AppTest.laidOut(trace).getWindow().getDecorView(), visitor) != null, 5000);
        View name = AppTest.find(AppTest.laidOut(trace).getWindow().getDecorView(), visitor);
        View row = name;
        // Climbs from the name to the first ancestor holding an avatar, which is the visitor's
        // row.
        while (row.findViewById(R.id.avatar) == null) {
            row = (View) row.getParent();
        }
        View avatar = row.findViewById(R.id.avatar);
        int[] a = place(avatar);
        int[] n = place(name);
        int[] s = place(row.findViewById(R.id.sexView));
        // the name right of the avatar and the sex badge right of the name, both beside the avatar, not under it
        assertTrue(n[0] >= a[0] + avatar.getWidth() && s[0] >= n[0] + name.getWidth());
        // Both tops lie above the avatar's bottom edge, so they sit beside the avatar, not below
        // it.
        assertTrue(n[1] < a[1] + avatar.getHeight() && s[1] < a[1] + avatar.getHeight());
    }

    /** These users (logged in by phone) open my profile, then I log in again; the last one's nick name. */
    private String lookedAtBy(String... phones) {
        String nick = null;
        for (String phone : phones) {
            nick = AppTest.login(phone).nickName;
            Intent visit = new Intent(app, OtherProfileActivityV2.class).putExtra("userId", me.userId);
            OtherProfileActivityV2 seen = Robolectric.buildActivity(OtherProfileActivityV2.class, visit).setup().get();
            AppTest.pumpUntil(() -> AppTest.field(seen, "profile") != null, 5000);
        }
        // Logs back in as the profile's owner, so the session is ME's again. me.userId is
        // unchanged from setUp.
        AppTest.login(PHONE);
        return nick;
    }

    private static int[] place(View v) {
        int[] at = new int[2];
        // Window coordinates, so views in different parents of the same row can be compared.
        v.getLocationInWindow(at);
        return at;
    }
}
