package com.elnedex.yuebaobao.room;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.nim.chatroom.activity.ApplyChatRoomActivityV2;
import com.elnedex.yuebaobao.nim.chatroom.activity.ApplySimpleChatRoomActivity;
import com.elnedex.yuebaobao.nim.chatroom.activity.ChatRoomInComeActivity;
import com.elnedex.yuebaobao.prefs.AgoraEngine;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.room.ui.RoomActivity;
import com.elnedex.yuebaobao.ui.activity.chat.ChatRoomBackgroundSettingActivity;
import me.nereo.multi_image_selector.bean.Image;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.room.ui.widget.RoomIntroduceEditView;
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomPlayIntroduceDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomPwdDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.elnedex.yuebaobao.AppTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice chat room: opening one, entering it, its seats, messages, settings, leaving it and
 * returning to it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatRoomFlowTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = freshApp();
        // a fresh process: no click remembered from an earlier test's clock
        java.lang.reflect.Field clicks = com.elnedex.yuebaobao.util.FastClickChecker.class.getDeclaredField("clickTimestamps");
        clicks.setAccessible(true);
        clicks.set(null, new long[2]);
    }

    /** The app process outlives a test: a room still held is left the app's way. */
    @After
    public void tearDown() {
        if (com.elnedex.yuebaobao.room.control.RoomEntranceController.getInstance().hasChatRoomId()) {
            RoomDataCenter.getInstance().getRoomController().exitRoom();
            pump(300);
        }
    }

    @Test
    public void openRoomAndEnterIt() throws Exception {
        String me = login("13800130301").userId;
        RoomActivity room = openOwnRoom("周末K歌");

        assertTrue(texts(room).toString(), texts(room).contains("周末K歌"));
        // the owner sits on seat 0 under the own name, as guests see it
        assertEquals(com.elnedex.yuebaobao.account.UserSession.getInstance().getNickName(),
                text(room.findViewById(R.id.seatView0), R.id.nickTv));
        String roomId = RoomDataCenter.getInstance().getRoomId();
        Object stored = backendRoom(roomId);
        assertTrue((Boolean) field(stored, "open"));
        assertEquals("周末K歌", field(stored, "name"));
        assertEquals(me, ((List<?>) field(stored, "seats")).get(0));
        assertTrue(imMembers(roomId).contains(me));
        assertTrue(AgoraEngine.getInstance().getEngine().getCallId().startsWith(RoomDataCenter.getInstance().getChannelId() + "-"));
    }

    @Test
    public void sentMessagesShowOneUnderAnotherBelowTheSeats() throws Exception {
        login("13800130302");
        RoomActivity room = openOwnRoom("聊天房");
        tap(room.getWindow().getDecorView(), "聊天");
        android.view.View input = findFragment(room.getSupportFragmentManager().getFragments(),
                com.elnedex.yuebaobao.room.ui.widget.dialog.RoomMsgInputDialog.class).getDialog().getWindow().getDecorView();
        for (String said : new String[]{"大家好", "今晚唱什么"}) {
            ((EditText) input.findViewById(R.id.editTextMessage)).setText(said);
            clickText(input, "发送");
            pump(2500); // the send button rests two seconds after each message
        }
        assertTrue(imContents(RoomDataCenter.getInstance().getRoomId()).containsAll(java.util.Arrays.asList("大家好", "今晚唱什么")));

        // on the 1080x1920 screen both rows show whole in the list, which starts under the seats
        laidOut(room);
        android.graphics.Rect list = onScreen(room.findViewById(R.id.rv_chat_room_msg_small));
        assertTrue(list.top >= onScreen(room.findViewById(R.id.layout_room_seat)).bottom);
        assertTrue(onScreen(room.findViewById(R.id.tv_title)).bottom < list.top);
        for (String said : new String[]{"大家好", "今晚唱什么"}) {
            android.graphics.Rect row = onScreen(find(room.findViewById(R.id.rv_chat_room_msg_small), said));
            assertTrue(said + row + list, list.contains(row));
        }

        // the public screen page keeps its messages when the user swipes away to the seats and back
        androidx.viewpager.widget.ViewPager pages = room.findViewById(R.id.vp_content);
        RecyclerView publicScreen = room.findViewById(R.id.rv_chat_room_msg);
        pages.setCurrentItem(0);
        pump(800);
        int shown = publicScreen.getAdapter().getItemCount();
        assertTrue("the public screen page shows no messages", shown > 0);
        for (int page : new int[]{1, 0}) {
            pages.setCurrentItem(page);
            pump(800);
        }
        assertEquals(shown, publicScreen.getAdapter().getItemCount());
    }

    /** Where a view is on the laid-out screen. */
    private static android.graphics.Rect onScreen(android.view.View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    @Test
    public void ownerReachesTheMorePanelsTilesByTheirWords() throws Exception {
        login("13800130308");
        RoomActivity room = openOwnRoom("玩法房");
        tap(room.getWindow().getDecorView(), "更多");
        android.view.View more = dialogView(room, "masterAdminMore");
        assertTrue(texts(more).toString(), texts(more).containsAll(java.util.Arrays.asList("麦序PK", "房间PK", "音乐", "房间设置", "邀请")));
        tap(more, "音乐");
        Intent music = nextStarted();
        assertEquals(com.elnedex.yuebaobao.nim.chatroom.activity.SelectBGMActivity.class.getName(), music.getComponent().getClassName());

        tap(room.getWindow().getDecorView(), "更多");
        tap(dialogView(room, "masterAdminMore"), "房间PK");
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确定要开启聊天室PK吗？"));
    }

    /** The window of the dialog fragment shown under this tag. */
    private static android.view.View dialogView(RoomActivity room, String tag) {
        androidx.fragment.app.DialogFragment f = (androidx.fragment.app.DialogFragment) room.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no " + tag, f);
        return f.getDialog().getWindow().getDecorView();
    }

    @Test
    public void memberPageOpensAgainAfterItWasClosed() throws Exception {
        login("13800130309");
        RoomActivity room = openOwnRoom("成员房");
        androidx.viewpager.widget.ViewPager pages = room.findViewById(R.id.vp_content);
        for (int page : new int[]{2, 1, 2}) {
            pages.setCurrentItem(page);
            pump(800);
        }
        assertTrue(texts(room).toString(), texts(room).containsAll(java.util.Arrays.asList("在线列表", "车位空空如也")));
    }

    @Test
    public void ownerClosesTheRoom() throws Exception {
        String me = login("13800130305").userId;
        RoomActivity room = openOwnRoom("散场房");
        String roomId = RoomDataCenter.getInstance().getRoomId();
        closeRoom(room);
        assertTrue(room.isFinishing());
        Object stored = backendRoom(roomId);
        assertFalse((Boolean) field(stored, "open"));
        assertFalse(((java.util.Collection<?>) field(stored, "members")).contains(me));
        assertTrue(imMembers(roomId).isEmpty());
        assertEquals("", AgoraEngine.getInstance().getEngine().getCallId());
    }

    @Test
    public void ownerChangesIntroductionAndSeesIncome() throws Exception {
        login("13800130304");
        value(ApiRequests.identityAuth("张三", "zs@pay", "110101199001011234"));
        ApplySimpleChatRoomActivity simple = Robolectric.buildActivity(ApplySimpleChatRoomActivity.class,
                new Intent(app, ApplySimpleChatRoomActivity.class)).setup().get();
        pump(800);
        pickKaraoke(simple);
        simple.findViewById(R.id.tv_more).performClick();
        ApplyChatRoomActivityV2 apply = Robolectric.buildActivity(ApplyChatRoomActivityV2.class, nextStarted()).setup().get();
        pump(800);
        ((EditText) apply.findViewById(R.id.et_input_name)).setText("介绍房");
        ((EditText) apply.findViewById(R.id.et_introduce)).setText("每晚八点接歌");
        apply.findViewById(R.id.btn_send).performClick();
        pump(800);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, nextStarted()).setup().get();
        pump(800);
        String roomId = RoomDataCenter.getInstance().getRoomId();

        clickText(room.getWindow().getDecorView(), "玩法介绍");
        android.view.View intro = findFragment(room.getSupportFragmentManager().getFragments(), ChatRoomPlayIntroduceDialog.class)
                .getDialog().getWindow().getDecorView();
        assertTrue(texts(intro).contains("每晚八点接歌"));
        clickText(intro, "编辑");
        ((RoomIntroduceEditView) intro.findViewById(R.id.contentEdit)).setText("周五加场");
        clickText(intro, "保存");
        pump(1200);
        assertEquals("修改成功", lastToast());
        assertTrue(texts(intro).contains("周五加场"));
        assertEquals("周五加场", new String(android.util.Base64.decode((String) field(backendRoom(roomId), "introduce"), 0), "UTF-8"));

        clickText(room.getWindow().getDecorView(), "贡献榜");
        Intent income = nextStarted();
        assertEquals(roomId, income.getStringExtra("roomId"));
        ChatRoomInComeActivity board = Robolectric.buildActivity(ChatRoomInComeActivity.class, income).setup().get();
        pump(1500);
        assertTrue(texts(board).containsAll(java.util.Arrays.asList("贡献榜", "人气榜", "魅力榜", "守护榜")));
        // it opens on the contribution board, the one tapped
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) board.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void ownerChangesBackground() throws Exception {
        login("13800130306");
        closeRoom(openOwnRoom("换背景"));

        ApplySimpleChatRoomActivity simple = Robolectric.buildActivity(ApplySimpleChatRoomActivity.class,
                new Intent(app, ApplySimpleChatRoomActivity.class)).setup().get();
        pump(800);
        pickKaraoke(simple);
        simple.findViewById(R.id.tv_more).performClick();
        ApplyChatRoomActivityV2 apply = Robolectric.buildActivity(ApplyChatRoomActivityV2.class, nextStarted()).setup().get();
        pump(800);
        apply.findViewById(R.id.bg_click).performClick();
        Intent settingIntent = shadowOf(apply).getNextStartedActivityForResult().intent;
        ChatRoomBackgroundSettingActivity setting = Robolectric.buildActivity(ChatRoomBackgroundSettingActivity.class, settingIntent).setup().get();
        pump(800);

        // the user lets the picker use the camera and the photos, and picks a GIF (uploaded uncropped)
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        find(setting.getWindow().getDecorView(), "上传").performClick();
        pump(500);
        ShadowActivity.IntentForResult picker;
        do {
            picker = shadowOf(setting).getNextStartedActivityForResult();
        } while (picker.requestCode != 1001);
        java.io.File gif = new java.io.File(app.getCacheDir(), "bg.gif");
        java.nio.file.Files.write(gif.toPath(), new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, 0, 0, 0, 59});
        ArrayList<Image> chosen = new ArrayList<>();
        chosen.add(new Image(gif.getPath(), "bg.gif", 0));
        shadowOf(setting).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", chosen));
        pump(2000);
        assertEquals("上传成功", lastToast());

        RecyclerView list = setting.findViewById(R.id.recy);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv).performClick();
        pump(300);
        setting.findViewById(R.id.btn).performClick();
        pump(300);
        assertTrue(setting.isFinishing());
        shadowOf(apply).receiveResult(settingIntent, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        pump(300);
        apply.findViewById(R.id.btn_send).performClick();
        pump(800);
        Robolectric.buildActivity(RoomActivity.class, nextStarted()).setup();
        pump(800);

        String url = shadowOf(setting).getResultIntent().getStringExtra("url");
        assertTrue(url.endsWith(".gif"));
        assertEquals(url, field(backendRoom(RoomDataCenter.getInstance().getRoomId()), "background"));
    }

    @Test
    public void aUserEnteringTheRoomBringsUpTheOwnersVideo() throws Exception {
        login("13800130313");
        RoomActivity room = openOwnRoom("视频房");
        com.elnedex.yuebaobao.room.model.RoomUser comer = new com.elnedex.yuebaobao.room.model.RoomUser();
        comer.setAguid("2001");
        for (com.elnedex.yuebaobao.room.callback.RoomEventCallback l
                : new ArrayList<>(com.elnedex.yuebaobao.room.callback.RoomDataObserver.getInstance().getPlayerListeners())) {
            l.onUserEntered(comer);
        }
        pump(300);
        // the owner's own video is rendered in the room page's video container
        assertNotNull(firstOf(room.getWindow().getDecorView(), com.elnedex.yuebaobao.room.ui.widget.RoomContentView.class));
        assertNotNull(firstOf(firstOf(room.getWindow().getDecorView(), com.elnedex.yuebaobao.room.ui.widget.RoomContentView.class),
                android.view.SurfaceView.class));
    }

    /** The first view of the class under root, root included. */
    private static <V extends android.view.View> V firstOf(android.view.View root, Class<V> cls) {
        if (cls.isInstance(root)) return cls.cast(root);
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            V found = firstOf(((android.view.ViewGroup) root).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    /** The owner's way out: the top bar's menu, 关闭房间, confirmed. */
    private static void closeRoom(RoomActivity room) {
        room.findViewById(R.id.menu).performClick();
        pump(500);
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "关闭房间");
        pump(300);
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "确定");
        pump(1500);
    }

    @Test
    public void openingARoomNeedsIdentityAndOnlyOneRoomAtATime() throws Exception {
        String me = login("13800130307").userId;
        // not verified: the type asks for identity verification and nothing is opened
        ApplySimpleChatRoomActivity apply = Robolectric.buildActivity(ApplySimpleChatRoomActivity.class,
                new Intent(app, ApplySimpleChatRoomActivity.class)).setup().get();
        pump(800);
        apply.findViewById(R.id.btn_enter).performClick();
        pump(800);
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(asked.getWindow().getDecorView()).toString(), texts(asked.getWindow().getDecorView()).contains("申请开启派对，需进行身份认证后可开启"));
        assertNull(nextStarted());
        java.lang.reflect.Field rooms = Class.forName("backend.Store").getDeclaredField("rooms");
        rooms.setAccessible(true);
        for (Object r : ((Map<?, ?>) rooms.get(null)).values()) {
            assertNotEquals(me, field(r, "ownerId"));
        }

        // verified, with a room open: a second one is refused
        openOwnRoom("第一间");
        ApplySimpleChatRoomActivity again = Robolectric.buildActivity(ApplySimpleChatRoomActivity.class,
                new Intent(app, ApplySimpleChatRoomActivity.class)).setup().get();
        pump(800);
        again.findViewById(R.id.btn_enter).performClick();
        pump(300);
        assertEquals("请先关闭已经开启的聊天室", lastToast());
        assertNull(nextStarted());
    }

    @Test
    public void ownerMinimisesTheRoomAndReturnsThroughItsFloatingWindow() throws Exception {
        // the floating window's ring spins for ever: Choreographer frames must wait for their
        // vsync, or every frame would move the clock on and the looper would never go idle
        ShadowChoreographer.setPaused(true);
        ShadowSettings.setCanDrawOverlays(true); // the user lets the app show its floating window
        String me = login("13800130308").userId;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        pump(1000);
        RoomActivity room = openOwnRoom("小憩房");
        String roomId = RoomDataCenter.getInstance().getRoomId();
        room.onBackPressed();
        pump(500);
        assertTrue(room.isFinishing());

        // a tap on the floating window the main screen shows takes the owner back into the room
        android.view.View thumb = (android.view.View) field(field(main, "chatRoomThumbView"), "mLayoutThumbName");
        assertTrue(thumb.isAttachedToWindow());
        long t = android.os.SystemClock.uptimeMillis();
        thumb.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 20, 0));
        thumb.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, 20, 20, 0));
        Intent back = started(RoomActivity.class);
        assertNotNull(lastToast(), back);
        RoomActivity again = Robolectric.buildActivity(RoomActivity.class, back).setup().get();
        pump(800);
        assertTrue(texts(again).toString(), texts(again).contains("小憩房"));
        // the new screen's seat panel shows the seats the running room holds: the owner on seat 0
        assertEquals(com.elnedex.yuebaobao.account.UserSession.getInstance().getNickName(),
                text(again.findViewById(R.id.seatView0), R.id.nickTv));
        assertFalse(thumb.isAttachedToWindow());
        assertEquals(roomId, RoomDataCenter.getInstance().getRoomId());
        assertTrue((Boolean) field(backendRoom(roomId), "open"));
        assertTrue(((java.util.Collection<?>) field(backendRoom(roomId), "members")).contains(me));
    }

    @Test
    public void guestClosesTheFloatingWindowAndLeavesTheRoom() throws Exception {
        ShadowChoreographer.setPaused(true); // the floating window's ring spins for ever
        ShadowSettings.setCanDrawOverlays(true);
        login("13800130311");
        String roomId = value(com.elnedex.yuebaobao.api.ChatRoomApi.openChatRoom(null, "6", "路过房", "", "0", "", 8, null, null, "1", "0")
                .compose(com.elnedex.yuebaobao.net.RxSchedulers.applyIoMainSchedulers())).roomId;
        login("13800130312");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        pump(1000);
        com.elnedex.yuebaobao.room.control.RoomEntranceController.getInstance().enterChatRoom(app,
                value(com.elnedex.yuebaobao.api.ChatRoomApi.getChatRoomInCome(roomId, "1")));
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, started(RoomActivity.class)).setup().get();
        pump(800);
        room.onBackPressed();
        pump(500);

        // the guest closes the floating window and, asked to follow the room, only leaves it
        Object floating = field(main, "chatRoomThumbView");
        android.view.View thumb = (android.view.View) field(floating, "mLayoutThumbName");
        assertTrue(thumb.isAttachedToWindow());
        ((android.view.View) field(floating, "mIvClose")).performClick();
        pump(300);
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "仅退出");
        pump(500);
        assertFalse(RoomDataCenter.getInstance().getRoomController().isInRoom());
        assertFalse(thumb.isAttachedToWindow());
    }

    @Test
    public void ownerMutesAndUnmutesTheMic() throws Exception {
        login("13800130303");
        RoomActivity room = openOwnRoom("静音房");
        Object engine = AgoraEngine.getInstance().getEngine();
        assertEquals(false, field(engine, "localAudioMuted"));
        room.findViewById(R.id.iv_mic_state).performClick();
        pump(500);
        assertEquals(true, field(engine, "localAudioMuted"));
        assertTrue(RoomDataCenter.getInstance().isSilenced());
        room.findViewById(R.id.iv_mic_state).performClick();
        pump(500);
        assertEquals(false, field(engine, "localAudioMuted"));
    }

    @Test
    public void lockedRoomOnTheHomeListAsksForItsPassword() throws Exception {
        login("13800130309");
        value(com.elnedex.yuebaobao.api.ChatRoomApi.openChatRoom("", "1", "上锁房", "", "0", "", 8, "", "1234", "1", "")
                .compose(com.elnedex.yuebaobao.net.RxSchedulers.applyIoMainSchedulers()));
        login("13800130310");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        pumpUntil(() -> find(main.getWindow().getDecorView(), "上锁房") != null, 8000);
        typePassword(main, "0000");
        assertEquals("房间密码错误", lastToast());
        assertNull(started(RoomActivity.class));
        typePassword(main, "1234");
        assertNotNull(started(RoomActivity.class));
    }

    /** Taps the locked room on the home list and types this into the password dialog it asks with. */
    private static void typePassword(MainActivity main, String pwd) {
        tap(main.getWindow().getDecorView(), "上锁房");
        pumpUntil(() -> findFragment(main.getSupportFragmentManager().getFragments(), ChatRoomPwdDialog.class) != null, 8000);
        // the list's loading box gives way to the password dialog
        assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog && d.isShowing()));
        android.app.Dialog ask = findFragment(main.getSupportFragmentManager().getFragments(), ChatRoomPwdDialog.class).getDialog();
        ((com.tuo.customview.VerificationCodeView) ask.findViewById(R.id.password)).setText(pwd);
        ask.findViewById(R.id.btn).performClick();
        pump(800);
    }

    /** Verifies the user's identity, opens a K歌 room from the apply screen and opens the room screen it starts. */
    private RoomActivity openOwnRoom(String name) {
        value(ApiRequests.identityAuth("张三", "zs@pay", "110101199001011234"));
        ApplySimpleChatRoomActivity apply = Robolectric.buildActivity(ApplySimpleChatRoomActivity.class,
                new Intent(app, ApplySimpleChatRoomActivity.class)).setup().get();
        pump(800);
        pickKaraoke(apply);
        ((EditText) apply.findViewById(R.id.et_input_name)).setText(name);
        apply.findViewById(R.id.btn_enter).performClick();
        pump(800);
        Intent next = nextStarted();
        assertNotNull("not entered: " + lastToast(), next);
        assertEquals(RoomActivity.class.getName(), next.getComponent().getClassName());
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, next).setup().get();
        pump(800);
        return room;
    }

    /** Picks the K歌 room type, the fourth of the apply screen's list. */
    private static void pickKaraoke(android.app.Activity apply) {
        RecyclerView types = apply.findViewById(R.id.rcv_room_type);
        types.measure(0, 0);
        types.layout(0, 0, 2000, 300);
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
    }

    /** Clicks the shown text (AppTest's, which the overload for dialogs hides). */
    private static void clickText(android.view.View root, String text) {
        com.elnedex.yuebaobao.AppTest.clickText(root, text);
    }

    /** Clicks the view of a dialog showing this text (or its nearest clickable parent). */
    private static void clickText(android.app.Dialog dialog, String text) {
        android.view.View v = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, v);
        while (!v.isClickable() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
    }

    /** The backend stand-in's record of a room. */
    private static Object backendRoom(String roomId) throws Exception {
        java.lang.reflect.Field f = Class.forName("backend.Store").getDeclaredField("rooms");
        f.setAccessible(true);
        return ((Map<?, ?>) f.get(null)).get(roomId);
    }

    /** The texts of the messages the IM stand-in keeps for the room. */
    private static List<String> imContents(String roomId) {
        Object room = ((Map<?, ?>) field(NIMClient.getService(ChatRoomService.class), "rooms")).get(roomId);
        List<String> out = new ArrayList<>();
        for (Object m : (List<?>) field(room, "messages")) {
            out.add(((com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage) m).getContent());
        }
        return out;
    }

    /** The accounts the IM stand-in holds in the room, not guests. */
    private static List<String> imMembers(String roomId) {
        List<String> out = new ArrayList<>();
        boolean[] done = {false};
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId, MemberQueryType.ONLINE_NORMAL, 0, 100)
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> result) {
                        for (ChatRoomMember m : result) out.add(m.getAccount());
                        done[0] = true;
                    }

                    @Override
                    public void onFailed(int code) {
                        done[0] = true;
                    }

                    @Override
                    public void onException(Throwable exception) {
                        done[0] = true;
                    }
                });
        pumpUntil(() -> done[0], 2000);
        return out;
    }
}
