package com.elnedex.yuebaobao.ui.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;
import com.elnedex.yuebaobao.room.ui.RoomActivity;
import com.elnedex.yuebaobao.ui.activity.ChatRoomRealRankActivity;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.home.ChatRoomTypeListActivity;
import com.elnedex.yuebaobao.ui.fragment.tab.ChatRoomTabFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The home tab after login: its pages of rooms from the backend stand-in, a tap on a room, and the
 * room type list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabsTest {

    private Application app;
    private String sweet;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        // Two other users each open a room, one of type 1 and one of type 3. The viewer logs in
        // last, so the home tab loads as that user.
        sweet = openRoom("13800130102", "1", "甜心小屋");
        openRoom("13800130103", "3", "RadioOfBob");
        AppTest.login("13800130101");
    }

    @Test
    public void homeTabListsTheRoomsTheBackendHolds() {
        MainActivity main = openMain();
        View pager = main.findViewById(R.id.pager);
        List<String> tabs = AppTest.texts(main.findViewById(R.id.magic_indicator));
        // The tab order is fixed. Type "3" rooms appear at pager index 3.
        assertEquals("[关注, 推荐, 派对, 电台, 交友, K歌]", tabs.toString());
        ChatRoomListFragment recommended = page(main, "0");
        // The recommended list's view sits directly in the home pager.
        assertEquals(recommended.getView().getParent(), pager);
        List<String> shown = rows(recommended.getView().findViewById(R.id.rv));
        assertTrue(shown.toString(), shown.contains("甜心小屋") && shown.contains("RadioOfBob"));
    }

    @Test
    public void tapOnARoomEntersIt() {
        MainActivity main = openMain();
        // The online count is read from the backend before the tap. Entering a room must raise it
        // by exactly one.
        int before = onlineOf("甜心小屋");
        RecyclerView list = page(main, "0").getView().findViewById(R.id.rv);
        rowWith(list, "甜心小屋").performClick();
        Intent started = awaitStarted();
        assertNotNull("no screen started", started);
        assertEquals(RoomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(before + 1, onlineOf("甜心小屋"));
    }

    @Test
    public void tapOnARankedRoomEntersIt() {
        // a rose given in 甜心小屋 ranks it on 房间榜单
        AppTest.value(ChatRoomApi.openNewcomerRedPack("1", "1"));
        AppTest.value(GiftRechargeApi.sendDiamondGift(UserSession.getInstance().getUserId(), "1", 1, sweet, "1", "1"));
        openMain().findViewById(R.id.rankIv).performClick();
        Activity rank = Robolectric.buildActivity(ChatRoomRealRankActivity.class, AppTest.nextStarted()).setup().get();
        AppTest.pump(1500);
        assertTrue(AppTest.texts(rank).toString(), AppTest.texts(rank).contains("甜心小屋"));
        // rl_live_first is the top row of the room ranking, which the gift above gives to 甜心小屋.
        rank.findViewById(R.id.rl_live_first).performClick();
        assertEquals(RoomActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void roomTypeListShowsTheTypesAndOpensThatTypesRooms() {
        MainActivity main = openMain();
        main.findViewById(R.id.menuIv).performClick();
        Intent started = AppTest.nextStarted();
        assertEquals(ChatRoomTypeListActivity.class.getName(), started.getComponent().getClassName());
        Activity types = Robolectric.buildActivity(ChatRoomTypeListActivity.class, started).setup().get();
        AppTest.pump(300);
        RecyclerView grid = types.findViewById(R.id.rv);
        assertTrue(AppTest.texts(grid).toString(), AppTest.texts(grid).containsAll(java.util.Arrays.asList("派对", "电台", "交友", "K歌")));

        // Choosing a type closes the type list and switches the home pager to that type's page.
        rowWith(grid, "电台").performClick();
        AppTest.pump(500);
        assertTrue(types.isFinishing());
        ViewPager pager = main.findViewById(R.id.pager);
        ChatRoomListFragment radio = page(main, "3");
        assertEquals(3, pager.getCurrentItem());
        List<String> shown = rows(radio.getView().findViewById(R.id.rv));
        assertTrue(shown.toString(), shown.contains("RadioOfBob"));
        // A type page lists only rooms of that type.
        assertFalse(shown.toString(), shown.contains("甜心小屋"));
    }

    // ---- steps ----

    private static String openRoom(String phone, String type, String name) {
        AppTest.login(phone);
        return AppTest.value(ChatRoomApi.openChatRoom("", type, name, "", "0", "", 8, "", "", "1", "")
                .compose(RxSchedulers.applyIoMainSchedulers())).roomId;
    }

    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // The wait ends only when both pages exist and the recommended list shows 甜心小屋. That
        // allows up to 8 s, because the pages load separately.
        AppTest.pumpUntil(() -> page(main, "0") != null && page(main, "3") != null
                && AppTest.texts(page(main, "0").getView()).contains("甜心小屋"), 8000);
        AppTest.pump(300);
        assertNotNull(AppTest.findFragment(main.getSupportFragmentManager().getFragments(), ChatRoomTabFragment.class));
        return main;
    }

    /** The page of the home pager for this room type, once its list has loaded. */
    private static ChatRoomListFragment page(MainActivity main, String type) {
        ChatRoomTabFragment tab = AppTest.findFragment(main.getSupportFragmentManager().getFragments(), ChatRoomTabFragment.class);
        // Returns null until the tab and the matching page view exist, so page() can be polled
        // inside pumpUntil.
        if (tab == null) return null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof ChatRoomListFragment && f.getView() != null
                    && type.equals(f.getArguments().getString("CHAT_ROOM_TYPE"))) {
                return (ChatRoomListFragment) f;
            }
        }
        return null;
    }

    /** The row showing this text, scrolled into view. */
    private static View rowWith(RecyclerView list, String text) {
        // RecyclerView binds only rows near the screen, so each position is scrolled to before it
        // is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && AppTest.texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** The texts of all rows, scrolling through the list as a user would. */
    private static List<String> rows(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null) out.addAll(AppTest.texts(row));
        }
        return out;
    }

    private static View row(RecyclerView list, int position) {
        // The scroll takes effect only when pumped. A row still unbound after 100 ms gives null
        // and is skipped.
        list.scrollToPosition(position);
        AppTest.pump(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static int onlineOf(String roomName) {
        RespChatRoomList rooms = AppTest.value(ChatRoomApi.getChatRoomList("0", "1").compose(RxSchedulers.applyIoMainSchedulers()));
        for (RespChatRoomList.ChatRoomListEntity r : rooms.chatRoomList) {
            if (roomName.equals(r.roomName)) return r.onLineUser;
        }
        throw new AssertionError("backend lists no room " + roomName);
    }

    private static Intent awaitStarted() {
        Intent[] got = new Intent[1];
        AppTest.pumpUntil(() -> (got[0] = AppTest.nextStarted()) != null, 5000);
        return got[0];
    }
}
