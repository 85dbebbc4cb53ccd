package com.elnedex.yuebaobao.ui.activity.setting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.bean.resp.RespMsgSetConfig;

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
 * The message settings, opened from the settings screen: a switch turned off is kept by the
 * backend and shown off when the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MsgSettingTest {

    private static final String PHONE = "13800131101";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        AppTest.login(PHONE);
    }

    @Test
    public void switchTurnedOffIsKeptAndShownOnReopening() {
        Activity msg = open();
        SwitchCompat sound = switchOf(msg, "声音");
        // A new user's switches start on.
        assertTrue(sound.isChecked());
        sound.performClick();
        // The backend keeps "1" for on and "2" for off. The change arrives through a request after
        // the click, so it is polled.
        AppTest.pumpUntil(() -> "2".equals(held("声音")), 5000);
        assertEquals("2", held("声音"));
        // Turning one switch off leaves the other settings as they were.
        assertEquals("1", held("振动"));

        // A newly built screen reads its state from the backend, so this shows what was kept, not
        // the old view's state.
        Activity again = open();
        assertFalse(switchOf(again, "声音").isChecked());
        assertTrue(switchOf(again, "振动").isChecked());
    }

    /** Settings, "message settings" row: the screen it opens, with its list loaded. */
    private Activity open() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        AppTest.clickText(settings.getWindow().getDecorView(), "消息设置");
        Intent next = AppTest.started(MsgSettingActivity.class);
        assertNotNull("settings did not open the message settings", next);
        Activity msg = Robolectric.buildActivity(MsgSettingActivity.class, next).setup().get();
        AppTest.pumpUntil(() -> AppTest.texts(msg).contains("声音"), 5000);
        assertTrue(AppTest.texts(msg).toString(), AppTest.texts(msg).contains("声音"));
        return msg;
    }

    /** The switch in the row named name. */
    private static SwitchCompat switchOf(Activity a, String name) {
        SwitchCompat s = find(a.getWindow().getDecorView(), name);
        assertNotNull("no switch for " + name, s);
        return s;
    }

    /**
     * Depth-first search for the row whose direct child is the label with this text. Without the
     * parent check, an outer container would match, because its findViewById reaches the first
     * label of any row. The switch is then looked up inside that row only.
     */
    private static SwitchCompat find(View v, String name) {
        if (!(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        TextView label = g.findViewById(R.id.tv_name);
        if (label != null && label.getParent() == g && name.contentEquals(label.getText())) {
            return g.findViewById(R.id.switch_msg_setting);
        }
        for (int i = 0; i < g.getChildCount(); i++) {
            SwitchCompat s = find(g.getChildAt(i), name);
            if (s != null) return s;
        }
        return null;
    }

    /** The value the backend holds for the setting of this name. */
    private static String held(String name) {
        // Read through the app's own API, so the test sees what the backend stores. Returns null
        // when no entry carries the name.
        RespMsgSetConfig config = AppTest.value(UserApi.getMsgSettingConfig());
        for (RespMsgSetConfig.MsgConfigListEntity group : config.msgConfigList) {
            for (RespMsgSetConfig.MsgListEntity m : group.msgList) {
                if (name.equals(m.name)) return m.isTrue;
            }
        }
        return null;
    }
}
