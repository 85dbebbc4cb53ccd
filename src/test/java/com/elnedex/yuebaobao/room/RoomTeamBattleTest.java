package com.elnedex.yuebaobao.room;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomOpen;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import com.elnedex.yuebaobao.room.ui.RoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.Map;

import static com.elnedex.yuebaobao.AppTest.freshApp;
import static com.elnedex.yuebaobao.AppTest.lastToast;
import static com.elnedex.yuebaobao.AppTest.layOutLists;
import static com.elnedex.yuebaobao.AppTest.login;
import static com.elnedex.yuebaobao.AppTest.nextStarted;
import static com.elnedex.yuebaobao.AppTest.pump;
import static com.elnedex.yuebaobao.AppTest.pumpUntil;
import static com.elnedex.yuebaobao.AppTest.tap;
import static com.elnedex.yuebaobao.AppTest.texts;
import static com.elnedex.yuebaobao.AppTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The room owner starts a team battle (团战) from the room's "more" panel: a length outside the
 * configured one is refused, gifts score for the receiver's team, and the end shows the winner.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomTeamBattleTest {

    private static final String OWNER = "13800131501";
    private static final String GUEST = "13800131502";

    @After
    public void leaveRoom() {
        ChatRoomManager.getInstance().leaveRoom();
        pump(200);
    }

    @Test
    public void aGiftDuringTheTeamBattleScoresForTheReceiversTeamAndTheEndShowsTheWinner() throws Exception {
        freshApp();
        login(OWNER);
        RespRecharge order = value(GiftRechargeApi.submitRecharge("1", "aliDirectDiamond", "6", "60"));
        assertTrue(backend.Backend.markPaid(order.orderId));
        RespChatRoomOpen open = value(ChatRoomApi.openChatRoom(null, "3", "Room", "", "0", "", 8, null, null, "1", "0")); // 电台: the type with team battles
        login(OWNER); // the session learns the user's own room
        RespChatRoomInCome in = value(ChatRoomApi.getChatRoomInCome(open.roomId, "1"));
        RoomEntranceController.getInstance().enterChatRoom(RuntimeEnvironment.getApplication(), in);
        Intent i = nextStarted();
        FragmentActivity room = Robolectric.buildActivity(RoomActivity.class, i).setup().get();
        pump(800);
        String guestId = login(GUEST).userId;
        value(ChatRoomApi.applyMic(3, open.roomId, 2)); // seat 3: the red team
        login(OWNER);
        value(ChatRoomApi.applyMicOnSeat(3, open.roomId, guestId));
        pump(800);

        tap(room.getWindow().getDecorView(), "更多");
        tap(((androidx.fragment.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag("masterAdminMore"))
                .getDialog().getWindow().getDecorView(), "团战");
        pump(700);
        Fragment start = room.getSupportFragmentManager().findFragmentByTag("RoomTeamBattleStartDialog");
        assertNotNull(start);
        EditText minutes = start.getView().findViewById(R.id.et_team_battle_time);
        assertEquals("5", minutes.getText().toString()); // the backend's default length

        // outside the configured 1-30 minutes: refused on the screen, nothing started
        minutes.setText("40");
        start.getView().findViewById(R.id.btn_team_battle_start).performClick();
        pump(300);
        assertEquals("请输入正确的时间阶段", lastToast());
        assertNull(tools(open.roomId).get("battle"));

        minutes.setText("5");
        start.getView().findViewById(R.id.btn_team_battle_start).performClick();
        pumpUntil(() -> screen(room).contains("团战开始"), 3000);
        assertTrue(screen(room), screen(room).contains("【系统】团战开始，时长5分钟"));
        // the seats show the battle: its time running down from 5 minutes and each team's score
        View battle = room.findViewById(R.id.ll_team_battle);
        assertEquals(View.VISIBLE, battle.getVisibility());
        assertTrue(AppTest.text(room, R.id.tv_battle_time), AppTest.text(room, R.id.tv_battle_time).matches("0[45]:[0-5][0-9]"));

        // a gift to the guest on seat 3 scores for the red team
        room.findViewById(R.id.iv_send_gift).performClick();
        pump(1000);
        Fragment panel = room.getSupportFragmentManager().findFragmentByTag("gift");
        assertNotNull(panel);
        clickText(panel.getView(), "棒棒糖");
        panel.getView().findViewById(R.id.tv_send_image_inner).performClick();
        pumpUntil(() -> screen(room).contains("为红方助力"), 5000);
        assertTrue(screen(room), screen(room).contains(": 0 蓝方"));
        assertFalse(screen(room), screen(room).contains("红方 0 :"));
        assertEquals("10", AppTest.text(room, R.id.left_heart_value)); // the red team's score on the seats
        assertEquals("0", AppTest.text(room, R.id.right_heart_value));

        // the battle ends: the room shows the winner, and the backend holds no battle
        value(ChatRoomApi.endRoomBattle(open.roomId));
        pumpUntil(() -> screen(room).contains("本场团战结束"), 3000);
        assertTrue(screen(room), screen(room).contains("【系统】本场团战结束，红方胜"));
        assertEquals(View.GONE, battle.getVisibility());
        assertFalse(tools(open.roomId).containsKey("battle"));
    }

    @Test
    public void aUserSpeakingOnATeamBattleSeatKeepsTheSeat() throws Exception {
        freshApp();
        login(OWNER);
        String owner = com.elnedex.yuebaobao.account.UserSession.getInstance().getNickName();
        RespChatRoomOpen open = value(ChatRoomApi.openChatRoom(null, "3", "Room", "", "0", "", 8, null, null, "1", "0"));
        login(OWNER);
        RespChatRoomInCome in = value(ChatRoomApi.getChatRoomInCome(open.roomId, "1"));
        RoomEntranceController.getInstance().enterChatRoom(RuntimeEnvironment.getApplication(), in);
        FragmentActivity room = Robolectric.buildActivity(RoomActivity.class, nextStarted()).setup().get();
        pump(800);
        com.elnedex.yuebaobao.room.ui.widget.RoomSeatView seat0 = room.findViewById(R.id.seatView0);
        assertEquals(owner, AppTest.text(seat0, R.id.nickTv));

        // the voice engine reports the owner speaking (by the seat user's voice id)
        seat0.getSeatUser().setAguid("1001");
        java.util.HashMap<String, Integer> volumes = new java.util.HashMap<>();
        volumes.put("1001", 120);
        new com.elnedex.yuebaobao.room.control.NotifyAllRunnable(volumes).run();
        assertEquals(owner, AppTest.text(seat0, R.id.nickTv));
    }

    private static String screen(FragmentActivity room) {
        layOutLists(room.getWindow().getDecorView());
        return texts(room).toString();
    }

    /** Clicks the nearest clickable view around the text shown. */
    private static void clickText(View root, String text) {
        layOutLists(root);
        AppTest.clickText(root, text);
    }

    /** The backend stand-in's tools of a room (its battle and PKs among them). */
    @SuppressWarnings("unchecked")
    static Map<String, String> tools(String roomId) throws Exception {
        Class<?> store = Class.forName("backend.Store");
        Field f = store.getDeclaredField("rooms");
        f.setAccessible(true);
        synchronized (store) {
            Object r = ((Map<String, Object>) f.get(null)).get(roomId);
            Field t = r.getClass().getDeclaredField("tools");
            t.setAccessible(true);
            return (Map<String, String>) t.get(r);
        }
    }
}
