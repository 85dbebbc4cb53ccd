package com.elnedex.yuebaobao.room;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomOpen;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import com.elnedex.yuebaobao.room.ui.RoomActivity;
import com.elnedex.yuebaobao.room.ui.widget.RoomPeopleView;
import com.elnedex.yuebaobao.room.ui.widget.RoomSeatView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.elnedex.yuebaobao.AppTest.freshApp;
import static com.elnedex.yuebaobao.AppTest.layOutLists;
import static com.elnedex.yuebaobao.AppTest.lastToast;
import static com.elnedex.yuebaobao.AppTest.login;
import static com.elnedex.yuebaobao.AppTest.nextStarted;
import static com.elnedex.yuebaobao.AppTest.pump;
import static com.elnedex.yuebaobao.AppTest.pumpUntil;
import static com.elnedex.yuebaobao.AppTest.texts;
import static com.elnedex.yuebaobao.AppTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice room's seats: who sits where on every screen in the room, taking and leaving a seat,
 * the owner inviting an applicant and closing a seat, a gift to a user on a seat, the owner
 * managing a guest from the room's member list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomSeatsTest {

    private static final String OWNER = "13800131201";
    private static final String GUEST = "13800131202";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = freshApp();
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
    }

    @After
    public void leaveRoom() {
        ChatRoomManager.getInstance().leaveRoom();
        pump(200);
    }

    @Test
    public void aSeatTakenAndLeftShowsOnEveryScreenInTheRoom() throws Exception {
        login(OWNER);
        String owner = UserSession.getInstance().getNickName();
        String roomId = openRoom(OWNER);
        FragmentActivity ownerRoom = enter(roomId);
        assertEquals(owner, seatNick(ownerRoom, 0));

        String guestId = login(GUEST).userId;
        String guest = UserSession.getInstance().getNickName();
        // one process stands for both phones: the guest's screen is opened the way the entrance
        // opens it once it has let the user in (it lets no one in while this process holds a room)
        RespChatRoomInCome in = value(ChatRoomApi.getChatRoomInCome(roomId, "1"));
        com.elnedex.yuebaobao.util2.ActivityNavigator.enterChatRoomSimple(app, in);
        FragmentActivity guestRoom = Robolectric.buildActivity(RoomActivity.class, nextStarted()).setup().get();
        pump(800);
        assertEquals(owner, seatNick(guestRoom, 0)); // from the room's answer on entering

        // the guest asks for seat 3 from the seat; the owner lets the guest on. (The owner's
        // phone is on stage: that state is per phone, and this process is the guest's now.)
        com.elnedex.yuebaobao.room.data.RoomDataCenter.getInstance().setOnStage(false);
        seat(guestRoom, 3).performClick();
        pump(800);
        clickText(dialogView(guestRoom, "micUserList"), "申请上麦");
        pump(500);
        assertTrue(lastToast() + " " + field(backendRoom(roomId), "applyQueue") + guestId, ((List<?>) field(backendRoom(roomId), "applyQueue")).contains(guestId));
        login(OWNER);
        value(ChatRoomApi.applyMicOnSeat(3, roomId, guestId));
        pumpUntil(() -> guest.equals(seatNick(ownerRoom, 3)), 3000);
        assertEquals(guest, seatNick(ownerRoom, 3));
        assertEquals(guest, seatNick(guestRoom, 3));
        assertEquals(guestId, ((List<?>) field(backendRoom(roomId), "seats")).get(3));

        // the guest leaves the seat from its own seat's menu
        login(GUEST);
        seat(guestRoom, 3).performClick();
        pump(500);
        clickText(dialogView(guestRoom, "seat_click"), "我要下麦");
        pumpUntil(() -> "".equals(seatNick(ownerRoom, 3)), 3000);
        assertEquals("", seatNick(ownerRoom, 3));
        assertEquals("", seatNick(guestRoom, 3));
        assertEquals("", ((List<?>) field(backendRoom(roomId), "seats")).get(3));
    }

    @Test
    public void ownerInvitesAnApplicantToASeatAndClosesAnother() throws Exception {
        login(OWNER);
        String roomId = openRoom(OWNER);
        FragmentActivity room = enter(roomId);
        String guestId = login(GUEST).userId;
        String guest = UserSession.getInstance().getNickName();
        value(ChatRoomApi.applyMic(4, roomId, 2)); // the guest asks for seat 4
        login(OWNER);
        pump(500);

        seat(room, 2).performClick();
        pump(500);
        clickText(dialogView(room, "seat_click"), "邀请上麦");
        pump(500);
        View listView = dialogView(room, "apply_mic");
        layOutLists(listView);
        assertTrue(texts(listView).contains(guest));
        clickText(listView, guest); // the applicant's row
        clickText(listView, "确定");
        pumpUntil(() -> guest.equals(seatNick(room, 4)), 3000);
        assertEquals(guest, seatNick(room, 4));
        assertEquals(guestId, ((List<?>) field(backendRoom(roomId), "seats")).get(4));

        // closing seat 5: it shows closed, and the backend holds it closed
        seat(room, 5).performClick();
        pump(500);
        clickText(dialogView(room, "seat_click"), "封闭座位");
        pumpUntil(() -> seat(room, 5).getSeatUser().getSeatStateInt() == 2, 3000);
        assertEquals(2, seat(room, 5).getSeatUser().getSeatStateInt());
        assertTrue(((Set<?>) field(backendRoom(roomId), "lockedSeats")).contains(5));
    }

    @Test
    public void giftPanelListsTheUserOnASeatAndTheGiftReachesThem() throws Exception {
        login(OWNER);
        RespRecharge order = value(GiftRechargeApi.submitRecharge("1", "aliDirectDiamond", "6", "60"));
        assertTrue(backend.Backend.markPaid(order.orderId));
        String roomId = openRoom(OWNER);
        FragmentActivity room = enter(roomId);
        String guestId = login(GUEST).userId;
        String guest = UserSession.getInstance().getNickName();
        value(ChatRoomApi.applyMic(2, roomId, 2));
        login(OWNER);
        value(ChatRoomApi.applyMicOnSeat(2, roomId, guestId));
        pumpUntil(() -> guest.equals(seatNick(room, 2)), 3000);

        AppTest.tap(room.getWindow().getDecorView(), "礼物");
        pump(700);
        Fragment panel = room.getSupportFragmentManager().findFragmentByTag("gift");
        assertNotNull(panel);
        RecyclerView onSeats = (RecyclerView) field(panel, "mRv"); // the users on seats to send to
        layOutLists(onSeats);
        assertEquals(1, onSeats.getAdapter().getItemCount()); // the guest: the owner sends from seat 0
        assertTrue(texts(onSeats).contains("2"));
        clickText(panel.getView(), "棒棒糖");
        clickText(panel.getView(), "赠送");
        pumpUntil(() -> texts(AppTest.laidOut(room)).toString().contains(guest + " 棒棒糖"), 5000);
        assertTrue(texts(room).toString(), texts(room).toString().contains(guest + " 棒棒糖"));
        boolean received = false;
        for (Object g : (List<?>) field(backendRoom(roomId), "giftLog")) {
            received |= guestId.equals(((com.google.gson.JsonObject) g).get("toUserId").getAsString());
        }
        assertTrue(received);
    }

    @Test
    public void ownerSetsAnAdminMutesAndKicksAGuestFromTheMemberList() throws Exception {
        login(OWNER);
        String roomId = openRoom(OWNER);
        FragmentActivity room = enter(roomId);
        String guestId = login(GUEST).userId;
        String guest = UserSession.getInstance().getNickName();
        value(ChatRoomApi.getChatRoomInCome(roomId, "1"));
        // the guest's phone enters the room's IM as the room screen does (its name in the member's fields)
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        data.setNick(guest);
        Map<String, Object> fields = new java.util.HashMap<>();
        fields.put("nickName", guest);
        data.setExtension(fields);
        NIMClient.getService(ChatRoomService.class).enterChatRoom(data);
        login(OWNER);

        // the owner swipes to the room's last page, the member list
        ((androidx.viewpager.widget.ViewPager) room.findViewById(R.id.vp_content)).setCurrentItem(2);
        pump(800);
        // an admin's menu offers no 禁言: the guest is muted first
        clickMember(room, guest, "禁言");
        assertEquals("设置成功", lastToast());
        assertTrue(((Set<?>) field(backendRoom(roomId), "muted")).contains(guestId));
        clickMember(room, guest, "设置管理");
        assertEquals("设置成功", lastToast());
        assertTrue(((Set<?>) field(backendRoom(roomId), "admins")).contains(guestId));
        clickMember(room, guest, "踢出房间");
        assertEquals("踢出成功!", lastToast());
        assertTrue(((Set<?>) field(backendRoom(roomId), "kicked")).contains(guestId));
        assertFalse(((java.util.Collection<?>) field(backendRoom(roomId), "members")).contains(guestId));
        assertFalse(imMembers(roomId).contains(guestId));
    }

    @Test
    public void theMemberListShowsTheOwnerAmongTheRoomsMembers() throws Exception {
        login(OWNER);
        String owner = UserSession.getInstance().getNickName();
        String roomId = openRoom(OWNER);
        FragmentActivity room = enter(roomId);

        // the owner is a fixed member of the room, not a guest: the list has them too
        ((androidx.viewpager.widget.ViewPager) room.findViewById(R.id.vp_content)).setCurrentItem(2);
        pump(800);
        View list = memberList(room.getWindow().getDecorView()).findViewById(R.id.rv);
        layOutLists(list);
        assertTrue(texts(list).toString(), texts(list).contains(owner));
    }

    @Test
    public void aUserSpeakingOnASeatKeepsTheSeatAndShowsTheRipple() throws Exception {
        login(OWNER);
        String owner = UserSession.getInstance().getNickName();
        String roomId = openRoom(OWNER);
        FragmentActivity room = enter(roomId);
        assertEquals(owner, seatNick(room, 0));

        // the voice engine reports the owner speaking (by the seat user's voice id)
        seat(room, 0).getSeatUser().setAguid("1001");
        java.util.HashMap<String, Integer> volumes = new java.util.HashMap<>();
        volumes.put("1001", 120);
        new com.elnedex.yuebaobao.room.control.NotifyAllRunnable(volumes).run();
        assertEquals(owner, seatNick(room, 0));
        assertTrue(((android.animation.ValueAnimator) field(field(seat(room, 0), "rippleView"), "animator")).isStarted());
    }

    // ---- steps ----

    /** Taps the member's row on the member list page and picks the action from its menu. */
    private static void clickMember(FragmentActivity room, String nick, String action) {
        View list = memberList(room.getWindow().getDecorView()).findViewById(R.id.rv);
        layOutLists(list);
        clickText(list, nick);
        clickText(dialogView(room, "userController"), action);
        pump(1000);
    }

    private static RoomPeopleView memberList(View v) {
        if (v instanceof RoomPeopleView) return (RoomPeopleView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RoomPeopleView found = memberList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The guests the IM stand-in holds in the room. */
    private static List<String> imMembers(String roomId) {
        List<String> out = new java.util.ArrayList<>();
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId, MemberQueryType.GUEST, 0, 100)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        for (ChatRoomMember m : result) out.add(m.getAccount());
                    }
                });
        pump(100);
        return out;
    }

    /** Opens a room of the user's own; logging in again tells the session its room. */
    private String openRoom(String phone) {
        RespChatRoomOpen open = value(ChatRoomApi.openChatRoom(null, "6", "Room", "", "0", "", 8, null, null, "1", "0"));
        login(phone);
        return open.roomId;
    }

    /** Enters the room the way the app does, and starts the room screen it asks for. */
    private FragmentActivity enter(String roomId) {
        RespChatRoomInCome in = value(ChatRoomApi.getChatRoomInCome(roomId, "1"));
        RoomEntranceController.getInstance().enterChatRoom(app, in);
        Intent i = nextStarted();
        assertNotNull(i);
        FragmentActivity a = Robolectric.buildActivity(RoomActivity.class, i).setup().get();
        pump(800);
        return a;
    }

    /** The window of the dialog fragment shown under this tag. */
    private static View dialogView(FragmentActivity room, String tag) {
        Fragment f = room.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no " + tag, f);
        return ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
    }

    private static RoomSeatView seat(FragmentActivity room, int n) {
        try {
            return room.findViewById(R.id.class.getField("seatView" + n).getInt(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The name shown on a seat ("" when nobody sits there). */
    private static String seatNick(FragmentActivity room, int n) {
        return ((TextView) seat(room, n).findViewById(R.id.nickTv)).getText().toString();
    }

    /** Clicks the nearest clickable view around the text shown. */
    private static void clickText(View root, String text) {
        layOutLists(root);
        AppTest.clickText(root, text);
    }

    /** The backend stand-in's record of a room. */
    private static Object backendRoom(String roomId) throws Exception {
        Field f = Class.forName("backend.Store").getDeclaredField("rooms");
        f.setAccessible(true);
        return ((Map<?, ?>) f.get(null)).get(roomId);
    }

    private static Object field(Object o, String name) {
        return com.elnedex.yuebaobao.AppTest.field(o, name);
    }
}
