package com.elnedex.yuebaobao.room;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomOpen;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import com.elnedex.yuebaobao.room.ui.RoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.Map;

import static com.elnedex.yuebaobao.AppTest.freshApp;
import static com.elnedex.yuebaobao.AppTest.lastToast;
import static com.elnedex.yuebaobao.AppTest.login;
import static com.elnedex.yuebaobao.AppTest.nextStarted;
import static com.elnedex.yuebaobao.AppTest.pump;
import static com.elnedex.yuebaobao.AppTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The room owner starts a team battle (团战) from the room's "more" panel. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomTeamBattleTest {

    private static final String OWNER = "13800130403";

    @After
    public void leaveRoom() {
        ChatRoomManager.getInstance().leaveRoom();
        pump(200);
    }

    @Test
    public void ownerStartsATeamBattleOfAConfiguredLength() throws Exception {
        freshApp();
        login(OWNER);
        RespChatRoomOpen open = value(ChatRoomApi.openChatRoom(null, "6", "Room", "", "0", "", 8, null, null, "1", "0"));
        login(OWNER); // the session learns the user's own room
        RespChatRoomInCome in = value(ChatRoomApi.getChatRoomInCome(open.roomId, "1"));
        RoomEntranceController.getInstance().enterChatRoom(org.robolectric.RuntimeEnvironment.getApplication(), in);
        Intent i = nextStarted();
        FragmentActivity room = Robolectric.buildActivity(RoomActivity.class, i).setup().get();
        pump(500);

        room.findViewById(R.id.iv_more).performClick();
        pump(500);
        Fragment more = room.getSupportFragmentManager().findFragmentByTag("masterAdminMore");
        assertNotNull(more);
        more.getView().findViewById(R.id.team_battle_Lay).performClick();
        pump(1000);
        Fragment start = room.getSupportFragmentManager().findFragmentByTag("RoomTeamBattleStartDialog");
        assertNotNull(start);
        EditText minutes = start.getView().findViewById(R.id.et_team_battle_time);
        assertEquals("5", minutes.getText().toString()); // the backend's default length

        // outside the configured 1-30 minutes: refused on the screen, nothing started
        minutes.setText("40");
        start.getView().findViewById(R.id.btn_team_battle_start).performClick();
        pump(300);
        assertEquals("请输入正确的时间阶段", lastToast());
        assertNull(battleEnd(open.roomId));

        minutes.setText("10");
        start.getView().findViewById(R.id.btn_team_battle_start).performClick();
        pump(1000);
        assertTrue(start.isRemoving() || !start.isAdded());
        long left = Long.parseLong(battleEnd(open.roomId)) - System.currentTimeMillis();
        assertTrue("ends in " + left, left > 9 * 60000L && left <= 10 * 60000L);
    }

    /** When the backend stand-in holds the room's battle to end, or null. */
    @SuppressWarnings("unchecked")
    private static String battleEnd(String roomId) throws Exception {
        Class<?> store = Class.forName("backend.Store");
        Field f = store.getDeclaredField("rooms");
        f.setAccessible(true);
        synchronized (store) {
            Object r = ((Map<String, Object>) f.get(null)).get(roomId);
            Field tools = r.getClass().getDeclaredField("tools");
            tools.setAccessible(true);
            return ((Map<String, String>) tools.get(r)).get("battle");
        }
    }
}
