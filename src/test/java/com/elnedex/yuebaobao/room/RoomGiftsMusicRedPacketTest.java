package com.elnedex.yuebaobao.room;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.chatroom.manager.BgmPlayer;
import com.elnedex.yuebaobao.db.entity.RecentSongsEntity;
import com.elnedex.yuebaobao.eventbus.EventShowSongListmaster;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomOpen;
import com.elnedex.yuebaobao.net.bean.resp.RespNewComerRedPack;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListOrder;
import com.elnedex.yuebaobao.nim.chatroom.activity.ChatRoomInComeActivity;
import com.elnedex.yuebaobao.nim.chatroom.activity.DiamondRedpacketActivity;
import com.elnedex.yuebaobao.nim.chatroom.activity.SelectBGMActivity;
import com.elnedex.yuebaobao.nim.chatroom.activity.SongListSetupActivity;
import com.elnedex.yuebaobao.nim.chatroom.activity.SongsLocalActivity;
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomBGMPop;
import com.elnedex.yuebaobao.nim.chatroom.fragment.SongListMasterFragment;
import com.elnedex.yuebaobao.prefs.AgoraEngine;
import com.elnedex.yuebaobao.presenter.LuckyBagPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import com.elnedex.yuebaobao.room.ui.RoomActivity;
import com.elnedex.yuebaobao.ui.activity.ChatRoomRealRankActivity;
import com.elnedex.yuebaobao.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.elnedex.yuebaobao.AppTest.clickText;
import static com.elnedex.yuebaobao.AppTest.laidOut;
import static com.elnedex.yuebaobao.AppTest.layOutLists;
import static com.elnedex.yuebaobao.AppTest.tap;
import static com.elnedex.yuebaobao.AppTest.freshApp;
import static com.elnedex.yuebaobao.AppTest.lastToast;
import static com.elnedex.yuebaobao.AppTest.login;
import static com.elnedex.yuebaobao.AppTest.nextStarted;
import static com.elnedex.yuebaobao.AppTest.pump;
import static com.elnedex.yuebaobao.AppTest.pumpUntil;
import static com.elnedex.yuebaobao.AppTest.started;
import static com.elnedex.yuebaobao.AppTest.texts;
import static com.elnedex.yuebaobao.AppTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * In the voice chat room: a gift from the room's gift panel, a diamond red packet sent and grabbed,
 * a local song played as background music, the owner's song list set up, through the app's screens
 * against the backend, IM and voice stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomGiftsMusicRedPacketTest {

    private static final String OWNER = "13800130401";
    private static final String GUEST = "13800130402";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = freshApp();
    }

    @After
    public void leaveRoom() {
        // the room is the app's state for the whole process: leave it as the app does
        ChatRoomManager.getInstance().leaveRoom();
        pump(200);
    }

    @Test
    public void giftFromTheRoomPanelIsAnnouncedAndPaidFromTheWallet() throws Exception {
        login(OWNER);
        credit(60);
        String roomId = openRoom(OWNER);
        String owner = AppSettings.getUserId();
        String nick = UserSession.getInstance().getNickName();
        FragmentActivity room = enter(roomId);
        tap(room.getWindow().getDecorView(), "礼物");
        pump(700);
        Fragment panel = room.getSupportFragmentManager().findFragmentByTag("gift");
        assertNotNull(panel);

        clickText(panel.getView(), "棒棒糖");
        clickText(panel.getView(), "赠送");
        pumpUntil(() -> texts(laidOut(room)).contains("您 打赏 " + nick + " 棒棒糖"), 5000);
        assertTrue(texts(room).toString(), texts(room).contains("您 打赏 " + nick + " 棒棒糖"));
        assertEquals(50, diamonds(owner));

        // 跑车 costs 520: the panel refuses it before asking the backend
        clickText(panel.getView(), "跑车");
        clickText(panel.getView(), "赠送");
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertNotNull(refusal);
        assertTrue(texts(refusal.getWindow().getDecorView()).contains("钻石不足"));
        assertEquals(50, diamonds(owner));
        refusal.dismiss();

        // the count list as its own window lays it out: each name has room, and 十全十美 sends 10
        clickText(panel.getView(), "玫瑰");
        View pop = numPop(panel);
        assertTrue(AppTest.find(pop, "十全十美").getWidth() > 0);
        clickText(pop, "十全十美");
        clickText(panel.getView(), "赠送");
        pump(1000);
        assertEquals(40, diamonds(owner));

        // 其他数量: 确定 with nothing typed does nothing; the count typed in the panel's input bar is sent
        clickText(numPop(panel), "其他数量");
        tap(panel.getView(), "确定");
        ((EditText) panel.getView().findViewById(R.id.tv_custom_count)).setText("3");
        clickText(panel.getView(), "确定");
        clickText(panel.getView(), "赠送");
        pump(1000);
        assertEquals(37, diamonds(owner));
        ((androidx.fragment.app.DialogFragment) panel).dismiss();
        pump(300);

        // the room's contribution board lists the giver with the gift's worth
        clickText(room.getWindow().getDecorView(), "贡献榜");
        Activity board = Robolectric.buildActivity(ChatRoomInComeActivity.class, nextStarted()).setup().get();
        pump(1500);
        layOutLists(board.getWindow().getDecorView());
        List<String> shown = texts(board);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("日榜", nick, "23")));

        // once its owner has left, the home tab's 房间榜单 still lists the room: its name and the 0 people in it
        ChatRoomManager.getInstance().leaveRoom();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        pump(1000);
        main.findViewById(R.id.rankIv).performClick();
        Activity rank = Robolectric.buildActivity(ChatRoomRealRankActivity.class, started(ChatRoomRealRankActivity.class)).setup().get();
        pump(1500);
        assertTrue(texts(rank).toString(), texts(rank).containsAll(Arrays.asList("Room", "0人")));
    }

    @Test
    public void rechargeFromTheRoomGiftPanelSwitchesThePayWayByItsRows() throws Exception {
        login(OWNER);
        FragmentActivity room = enter(openRoom(OWNER));
        tap(room.getWindow().getDecorView(), "礼物");
        pump(700);
        clickText(room.getSupportFragmentManager().findFragmentByTag("gift").getView(), "充值");
        pump(700);
        View sheet = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("recharge")).getDialog().getWindow().getDecorView();
        TextView balance = sheet.findViewById(R.id.recharge_tv);
        assertEquals("0", balance.getText().toString());
        assertTrue("the balance reads dark on the white sheet", Color.alpha(balance.getCurrentTextColor()) == 255 && Color.luminance(balance.getCurrentTextColor()) < 0.5f);
        CheckBox wechat = sheet.findViewById(R.id.iv_check_box_wechat), ali = sheet.findViewById(R.id.iv_check_box_ali);
        tap(sheet, "支付宝支付");
        assertTrue(ali.isChecked() && !wechat.isChecked());
        tap(sheet, "微信支付");
        assertTrue(wechat.isChecked() && !ali.isChecked());
    }

    @Test
    public void backpackItemSentFromTheRoomPanelsFirstTabLeavesTheBackpack() throws Exception {
        login(OWNER);
        value(ChatRoomApi.sendLotteryTicket()); // the room's lottery puts a 抽奖券 in the backpack
        String roomId = openRoom(OWNER);
        String nick = UserSession.getInstance().getNickName();
        FragmentActivity room = enter(roomId);
        tap(room.getWindow().getDecorView(), "礼物");
        pump(700);
        View panel = room.getSupportFragmentManager().findFragmentByTag("gift").getView();
        assertEquals(Arrays.asList("道具", "礼物", "金币礼物"), texts(panel.findViewById(R.id.rv_tab)));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) panel.findViewById(R.id.vp_gift)).getCurrentItem());

        clickText(panel, "道具");
        clickText(panel, "抽奖券");
        clickText(panel, "赠送");
        pumpUntil(() -> texts(laidOut(room)).contains("您 打赏 " + nick + " 抽奖券"), 5000);
        assertTrue(texts(room).toString(), texts(room).contains("您 打赏 " + nick + " 抽奖券"));
        assertFalse(texts(panel).contains("抽奖券"));
    }

    @Test
    public void thePublicScreenKeepsEarlierLinesWhenNewOnesArrive() throws Exception {
        login(OWNER);
        credit(20);
        String roomId = openRoom(OWNER);
        String nick = UserSession.getInstance().getNickName();
        FragmentActivity room = enter(roomId);
        tap(room.getWindow().getDecorView(), "礼物");
        pump(700);
        Fragment panel = room.getSupportFragmentManager().findFragmentByTag("gift");
        for (String gift : new String[]{"棒棒糖", "玫瑰"}) {
            clickText(panel.getView(), gift);
            clickText(panel.getView(), "赠送");
            pumpUntil(() -> texts(laidOut(room)).contains("您 打赏 " + nick + " " + gift), 5000);
        }
        assertTrue(texts(room).toString(), texts(room).containsAll(Arrays.asList("您 打赏 " + nick + " 棒棒糖", "您 打赏 " + nick + " 玫瑰")));
    }

    @Test
    public void redPacketSentFromTheRoomsMorePanelIsGrabbedByAnotherUser() throws Exception {
        login(OWNER);
        String roomId = openRoom(OWNER);
        String sender = login(GUEST).userId;
        credit(60);
        FragmentActivity room = enter(roomId);
        // the guest's 更多 panel offers 红包, which opens the room's red packet screen
        tap(room.getWindow().getDecorView(), "更多");
        tap(((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("normalMore")).getDialog().getWindow().getDecorView(), "红包");
        Intent i = started(DiamondRedpacketActivity.class);
        assertNotNull(lastToast(), i);
        Activity send = Robolectric.buildActivity(DiamondRedpacketActivity.class, i).setup().get();
        pump(1000);
        ((EditText) send.findViewById(R.id.et_money)).setText("20");
        ((EditText) send.findViewById(R.id.et_count)).setText("2");
        send.findViewById(R.id.btn_send).performClick();
        pumpUntil(send::isFinishing, 5000);
        assertEquals("红包发送成功！", lastToast());
        assertEquals(40, diamonds(sender));

        String grabber = login(OWNER).userId;
        room.findViewById(R.id.animview_redpacket).performClick();
        pump(1000);
        Dialog packet = ShadowDialog.getLatestDialog();
        assertNotNull("no red packet shown", packet);
        assertTrue(texts(packet.getWindow().getDecorView()).contains("恭喜发财，大吉大利"));
        // the open button shows whole on the packet's page
        View open = packet.findViewById(R.id.iv_icon_open);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue("open button cut off", open.getGlobalVisibleRect(shown) && shown.height() == open.getHeight());
        open.performClick();
        pump(1500);
        long got = diamonds(grabber);
        assertTrue("grabbed " + got, got > 0 && got <= 20);
        assertTrue(texts(packet.getWindow().getDecorView()).contains(got + "钻石已存入钱包"));

        // the sender grabs the rest: each row of the packet's details reads what that user grabbed
        login(GUEST);
        room.findViewById(R.id.animview_redpacket).performClick();
        pump(1000);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.iv_icon_open).performClick();
        pump(1500);
        second.findViewById(R.id.ll_see_detail).performClick();
        pump(1000);
        layOutLists(second.getWindow().getDecorView());
        List<String> rows = texts(second.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList(got + "钻", (20 - got) + "钻")));
    }

    @Test
    public void newcomerRedPacketWithItsRewardTimeInMillisecondsIsRead() {
        // the answer's prize as the server documents it: an unclaimed prize carries its reward time
        String answer = "{\"diamond\":\"1000\",\"signInScore\":\"600\",\"adminServerNowTime\":1505458501000,"
                + "\"prizeMap\":{\"stage\":5,\"rewardTime\":1505458501000,\"prize\":\"100\",\"name\":\"钻石\","
                + "\"id\":\"1\",\"type\":\"2\",\"isFirst\":\"0\"}}";
        RespNewComerRedPack pack = GsonUtil.fromJson(answer, RespNewComerRedPack.class);
        assertEquals(1505458501000L, pack.prizeMap.rewardTime);
        assertEquals("100", pack.prizeMap.prize);
    }

    @Test
    public void luckyBagInfoArrivingAfterThePanelLetGoOfItDoesNotCrashTheRoom() throws Exception {
        login(OWNER);
        String roomId = openRoom(OWNER);
        FragmentActivity room = enter(roomId);
        ChatRoomManager.getInstance().getRoomController().openLuckyBag();
        room.getSupportFragmentManager().executePendingTransactions();
        Fragment bag = room.getSupportFragmentManager().findFragmentByTag("lucky_bag");
        assertNotNull(bag);
        // the panel's info request is on its way when the presenter loses its view
        ((LuckyBagPresenter) AppTest.field(bag, "presenter")).setView(null);
        // what fails on the main thread goes to its uncaught handler, which ends the app on a device
        List<Throwable> crashes = new java.util.ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            pump(1000);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void localSongChosenAsBackgroundMusicPlaysThroughTheVoiceChannel() throws Exception {
        login(OWNER);
        String roomId = openRoom(OWNER);
        FragmentActivity room = enter(roomId);
        File song = new File(Environment.getExternalStorageDirectory(), "Music/晴天.mp3");
        song.getParentFile().mkdirs();
        Files.write(song.toPath(), new byte[64 * 1024]);
        // the tags the media framework reads from the file: three minutes long
        ShadowMediaMetadataRetriever.addMetadata(song.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "180000");
        ShadowMediaMetadataRetriever.addMetadata(song.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_TITLE, "晴天");

        Intent i = new Intent(room, SelectBGMActivity.class).putExtra("roomId", roomId).putExtra("CHAT_ROOM_TYPE", 6);
        FragmentActivity bgm = Robolectric.buildActivity(SelectBGMActivity.class, i).setup().get();
        bgm.findViewById(R.id.tv_extra).performClick();
        Intent local = nextStarted();
        assertNotNull(local);
        FragmentActivity songs = (FragmentActivity) Robolectric.buildActivity(SongsLocalActivity.class, local).setup().get();
        pumpUntil(() -> texts(songs).contains("晴天"), 5000);
        clickText(songs.getWindow().getDecorView(), "全选");
        clickText(songs.getWindow().getDecorView(), "提交");
        pumpUntil(songs::isFinishing, 5000);
        assertEquals("提交成功", lastToast());

        pumpUntil(() -> texts(bgm).contains("播放"), 3000);
        clickText(bgm.getWindow().getDecorView(), "播放");
        pump(500);
        assertTrue(texts(bgm).toString(), texts(bgm).contains("播放中"));
        BgmPlayer player = BgmPlayer.getInstance(bgm);
        assertEquals(1, player.getPlayState());
        assertEquals(180000, player.getDuration()); // the voice engine mixes the file: its length
        assertTrue(texts(bgm).contains("03:00"));
    }

    @Test
    public void musicPopupOpenedWhileASongPlaysShowsAndSetsTheMusicVolume() throws Exception {
        ShadowChoreographer.setPaused(true); // the room's music badge spins while the song plays
        login(OWNER);
        FragmentActivity room = enter(openRoom(OWNER));
        File file = new File(Environment.getExternalStorageDirectory(), "Music/七里香.mp3");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[64 * 1024]);
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "180000");
        RecentSongsEntity song = new RecentSongsEntity();
        song.setLocation(file.getAbsolutePath());
        song.setName("七里香");
        BgmPlayer.getInstance(room).play(song);
        pump(500);

        ChatRoomBGMPop pop = new ChatRoomBGMPop(room, 6, "");
        pop.showAsDropDown(room.getWindow().getDecorView());
        SeekBar volume = pop.getContentView().findViewById(R.id.seekBar);
        assertEquals(20, volume.getProgress()); // the music's volume, not how far the song has played
        volume.setProgress(50);
        assertEquals(50, AgoraEngine.getInstance().getMixingVolume());
        pop.dismiss();
    }

    @Test
    public void ownerSetsUpTheSongListFromTheRoomsSongButton() throws Exception {
        FragmentActivity room = ownersRoomOverTheMainScreen();
        room.findViewById(R.id.iv_song).performClick();
        Intent i = started(SongListSetupActivity.class);
        assertNotNull(lastToast(), i);
        FragmentActivity setup = Robolectric.buildActivity(SongListSetupActivity.class, i).setup().get();
        pump(1000);
        assertTrue(texts(setup).toString(), texts(setup).containsAll(Arrays.asList("歌单设置", "开启点歌", "歌单空空哒，快去添加擅长的歌曲吧~")));

        clickText(setup.getWindow().getDecorView(), "添加歌曲");
        View add = ((DialogFragment) setup.getSupportFragmentManager().findFragmentByTag("SongListAddDialog")).getDialog().getWindow().getDecorView();
        AppTest.layOutLists(add);
        ((EditText) add.findViewById(R.id.et_name)).setText("晴天");
        assertFalse(add.findViewById(R.id.btn_add).isEnabled()); // no price picked yet
        clickText(add, "棒棒糖"); // the gift a listener sends to order the song
        assertTrue(add.findViewById(R.id.btn_add).isEnabled());
        ((EditText) add.findViewById(R.id.et_author)).setText("周杰伦");
        clickText(add, "确认添加");
        pumpUntil(() -> texts(setup).contains("晴天"), 3000);
        assertEquals("添加成功", lastToast());
        assertTrue(texts(setup).toString(), texts(setup).containsAll(Arrays.asList("晴天", "周杰伦", "棒棒糖", "已点0次")));

        clickText(setup.getWindow().getDecorView(), "开启点歌");
        pumpUntil(() -> texts(setup).contains("关闭点歌"), 3000);
        assertTrue(texts(setup).contains("关闭点歌"));
    }

    @Test
    public void guestOrdersOneOfTheOwnersSongsWithAGift() throws Exception {
        ShadowChoreographer.setPaused(true);
        login(OWNER);
        String roomId = openRoom(OWNER);
        String owner = UserSession.getInstance().getNickName();
        value(ChatRoomApi.setSongList(roomId, "1", "2", "周杰伦", "晴天", null, "6"));
        value(ChatRoomApi.setSongList(roomId, "1", "2", "周杰伦", "七里香", null, "6"));
        login(GUEST);
        credit(60);
        String guest = login(GUEST).nickName;
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        pumpUntil(() -> AppSettings.findChatRoomConfig("6") != null, 5000);
        FragmentActivity room = enter(roomId);
        room.findViewById(R.id.iv_song).performClick();
        pump(1000);
        View dialog = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("song_list")).getDialog().getWindow().getDecorView();
        layOutLists(dialog);
        assertTrue(texts(dialog).toString(), texts(dialog).containsAll(Arrays.asList("晴天", "七里香", "送出棒棒糖点歌")));
        // the first row's 点歌 sends the song's gift to the owner
        ((androidx.recyclerview.widget.RecyclerView) dialog.findViewById(R.id.rcv)).getChildAt(0).findViewById(R.id.tv_action).performClick();
        pumpUntil(() -> texts(laidOut(room)).contains("您 打赏 " + owner + " 棒棒糖"), 3000);
        assertTrue(texts(room).toString(), texts(room).contains("您 打赏 " + owner + " 棒棒糖"));
        RespSongListOrder ordered = value(ChatRoomApi.getSongListOrder(roomId, "2", "", 0, 50, "6"));
        assertEquals(1, ordered.chooseSongList.size());
        assertEquals("晴天", ordered.chooseSongList.get(0).songName);
        assertEquals(guest, ordered.chooseSongList.get(0).nickName);
    }

    @Test
    public void ownersSongQueueClosedWhileItsPageIsLoadingTakesTheLateAnswerQuietly() throws Exception {
        FragmentActivity room = ownersRoomOverTheMainScreen();
        // the io threads wait for the test, so the queue's first page is still on its way when the
        // owner closes the queue
        TestScheduler io = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // what the song list setup screen's 去完成 asks the room for
            EventBus.getDefault().post(new EventShowSongListmaster());
            pump(500);
            DialogFragment queue = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("song_list");
            assertNotNull(AppTest.findFragment(queue.getChildFragmentManager().getFragments(), SongListMasterFragment.class));
            queue.dismiss();
            pump(300);
            io.triggerActions();
            pump(500);
        } finally {
            RxJavaPlugins.reset();
        }
        assertTrue(errors.toString(), errors.isEmpty());
    }

    // ---- steps ----

    /** Opens a room of the user's own; logging in again tells the session its room and balance. */
    private String openRoom(String phone) {
        RespChatRoomOpen open = value(ChatRoomApi.openChatRoom(null, "6", "Room", "", "0", "", 8, null, null, "1", "0"));
        login(phone);
        return open.roomId;
    }

    /**
     * Opens the owner's room from the main screen, once the main screen has asked the backend for
     * the app's settings (the song list's among them). The room's song badge spins for ever, so
     * Choreographer frames must wait for their vsync, or every frame would move the clock on and
     * the looper would never go idle.
     */
    private FragmentActivity ownersRoomOverTheMainScreen() {
        ShadowChoreographer.setPaused(true);
        login(OWNER);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        pumpUntil(() -> AppSettings.findChatRoomConfig("6") != null, 5000);
        return enter(openRoom(OWNER));
    }

    /** Opens the gift panel's count list over 赠送 and lets its window lay it out. */
    private static View numPop(Fragment panel) {
        panel.getView().findViewById(R.id.sendNumLin).performClick();
        pump(300);
        return ((android.widget.PopupWindow) AppTest.field(panel, "sendNumPop")).getContentView();
    }

    /** Enters the room the way the app does, and starts the room screen it asks for. */
    private FragmentActivity enter(String roomId) {
        RespChatRoomInCome in = value(ChatRoomApi.getChatRoomInCome(roomId, "1"));
        RoomEntranceController.getInstance().enterChatRoom(app, in);
        Intent i = nextStarted();
        assertNotNull(i);
        FragmentActivity a = Robolectric.buildActivity(RoomActivity.class, i).setup().get();
        pump(500);
        return a;
    }

    /** Diamonds credited the way a paid recharge order credits them. */
    private static void credit(int diamonds) {
        RespRecharge order = value(GiftRechargeApi.submitRecharge("1", "aliDirectDiamond", String.valueOf(diamonds / 10),
                String.valueOf(diamonds)));
        assertTrue(backend.Backend.markPaid(order.orderId));
    }

    /** A user's diamonds as the backend stand-in holds them. */
    @SuppressWarnings("unchecked")
    private static long diamonds(String userId) throws Exception {
        Class<?> store = Class.forName("backend.Store");
        Field f = store.getDeclaredField("users");
        f.setAccessible(true);
        synchronized (store) {
            Object u = ((Map<String, Object>) f.get(null)).get(userId);
            Field d = u.getClass().getDeclaredField("diamond");
            d.setAccessible(true);
            return d.getLong(u);
        }
    }

    @Test
    public void songListPulledDownBeforeTheAppsSettingsArriveStaysOpen() throws Exception {
        ShadowChoreographer.setPaused(true);
        login(OWNER);
        // the room is opened straight away: the main screen has not fetched the song list's settings
        String roomId = openRoom(OWNER);
        FragmentActivity room = enter(roomId);
        room.findViewById(R.id.iv_song).performClick();
        Intent i = started(SongListSetupActivity.class);
        assertNotNull(lastToast(), i);
        FragmentActivity setup = Robolectric.buildActivity(SongListSetupActivity.class, i).setup().get();
        pump(300);
        assertEquals("数据还未准备好", lastToast());

        // the user pulls the list down: the layout shows its spinner and hands the pull to its listener
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = setup.findViewById(R.id.refresh_layout);
        pull.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) AppTest.field(pull, "mListener")).onRefresh();
        pump(300);
        assertFalse(setup.isFinishing());
        assertFalse(pull.isRefreshing());
    }
}
