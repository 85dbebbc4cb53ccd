package com.elnedex.yuebaobao.room;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.model.ChatRoomPKQueueEntity;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomOpen;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import com.elnedex.yuebaobao.room.ui.RoomActivity;
import com.elnedex.yuebaobao.room.ui.RoomMasterCreatePKActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;


import static com.elnedex.yuebaobao.AppTest.clickText;
import static com.elnedex.yuebaobao.AppTest.field;
import static com.elnedex.yuebaobao.AppTest.freshApp;
import static com.elnedex.yuebaobao.AppTest.lastToast;
import static com.elnedex.yuebaobao.AppTest.link;
import static com.elnedex.yuebaobao.AppTest.layOutLists;
import static com.elnedex.yuebaobao.AppTest.login;
import static com.elnedex.yuebaobao.AppTest.nextStarted;
import static com.elnedex.yuebaobao.AppTest.pump;
import static com.elnedex.yuebaobao.AppTest.pumpUntil;
import static com.elnedex.yuebaobao.AppTest.started;
import static com.elnedex.yuebaobao.AppTest.text;
import static com.elnedex.yuebaobao.AppTest.texts;
import static com.elnedex.yuebaobao.AppTest.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room owner's mic PK (麦序PK) from the room's "more" panel: two users on the seats chosen
 * on the PK screen, the preset length, the PK started at the backend; a running PK shown in the
 * room with its time, scores and result.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomPkTest {

    private static final String OWNER = "13800131601";
    private static final String RED = "13800131602";
    private static final String BLUE = "13800131603";

    @After
    public void leaveRoom() {
        ChatRoomManager.getInstance().leaveRoom();
        pump(200);
    }

    private String red;
    private String blue;
    private RespChatRoomOpen open;

    @Test
    public void ownerChoosesTwoUsersOnTheSeatsAndStartsAMicPk() throws Exception {
        FragmentActivity room = ownersRoomWithTwoOnTheSeats();

        room.findViewById(R.id.iv_more).performClick();
        pump(500);
        room.getSupportFragmentManager().findFragmentByTag("masterAdminMore").getView().findViewById(R.id.pkLay).performClick();
        Intent i = started(RoomMasterCreatePKActivity.class);
        assertNotNull(i);
        FragmentActivity pk = Robolectric.buildActivity(RoomMasterCreatePKActivity.class, i).setup().get();
        pump(800);
        assertEquals("05:00", text(pk, R.id.currentSelectTimeTv)); // the backend's preset length

        // each side's avatar opens the seats; a tap on a user's seat takes that user
        pickSeat(pk, R.id.avatarLeftClick, R.id.v_audience_seat_1);
        pickSeat(pk, R.id.avatarRightClick, R.id.v_audience_seat_2);
        assertEquals("小红", text(pk, R.id.userNameLeft));
        assertEquals("小蓝", text(pk, R.id.userNameRight));
        pk.findViewById(R.id.btn).performClick();
        pump(1000);
        assertEquals("邀请成功", lastToast());
        assertTrue(RoomTeamBattleTest.tools(open.roomId).containsValue("0:" + red + ":" + blue + ":300"));
    }

    @Test
    public void aRunningMicPkShowsInTheRoomWithItsScoresAndResult() throws Exception {
        FragmentActivity room = ownersRoomWithTwoOnTheSeats();
        value(ChatRoomApi.applyPK(open.roomId, red, blue, 15)); // a PK of 15 seconds

        // the start shows the two sides, the room's PK view the time and the scores
        pumpUntil(() -> room.findViewById(R.id.room_pk_view) != null, 3000);
        Fragment start = room.getSupportFragmentManager().findFragmentByTag("roomPKStart");
        assertNotNull(start);
        assertEquals("小红", text(start.getView(), R.id.leftName));
        assertEquals("小蓝", text(start.getView(), R.id.rightName));
        View pk = room.findViewById(R.id.room_pk_view);
        assertTrue(text(pk, R.id.countDownTv), text(pk, R.id.countDownTv).matches("00:1[0-5]"));
        assertEquals("0", text(pk, R.id.leftScoreTv));

        // a gift to 小红 scores for her side
        ChatRoomManager.getInstance().getRoomController().sendGift(red, "小红", 1);
        pump(1000);
        Fragment panel = room.getSupportFragmentManager().findFragmentByTag("gift");
        layOutLists(panel.getView());
        clickText(panel.getView(), "棒棒糖");
        panel.getView().findViewById(R.id.tv_send_image_inner).performClick();
        pumpUntil(() -> "10".equals(text(pk, R.id.leftScoreTv)), 3000);
        assertEquals("10", text(pk, R.id.leftScoreTv));
        assertEquals("0", text(pk, R.id.rightScoreTv));

        // its time up, the view shows the result and the public screen the winner
        pumpUntil(() -> pk.findViewById(R.id.leftResultIv).getVisibility() == View.VISIBLE, 15000);
        assertEquals(View.VISIBLE, pk.findViewById(R.id.rightResultIv).getVisibility());
        layOutLists(room.getWindow().getDecorView());
        assertTrue(texts(room).toString(), texts(room).contains("【系统】恭喜 小红 在本轮PK中击败 小蓝 取得胜利"));
    }

    @Test
    public void aLinkToAnotherSiteOnThePkPageOpensInTheBrowser() throws Exception {
        FragmentActivity room = ownersRoomWithTwoOnTheSeats();
        value(ChatRoomApi.applyPK(open.roomId, red, blue, 60));
        pumpUntil(() -> room.findViewById(R.id.room_pk_view) != null, 3000);
        View pk = room.findViewById(R.id.room_pk_view);
        pk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        pk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        pump(500);
        Fragment page = room.getSupportFragmentManager().findFragmentByTag("roomPK");
        assertNotNull(page);
        WebView web = (WebView) field(field(page, "mWebview"), "web");
        WebViewClient client = shadowOf(web).getWebViewClient();
        nextStarted();

        // a page of the PK page's own site stays in the dialog
        assertFalse(client.shouldOverrideUrlLoading(web, link(AgreementUrls.getWebBaseUrl() + "/room/pk/rules")));
        // another site's page goes to the browser, away from the page's bridge
        assertTrue(client.shouldOverrideUrlLoading(web, link("https://other.example/pk")));
        Intent browser = nextStarted();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/pk", browser.getDataString());
    }

    @Test
    public void aPkQueueEntryPassedThroughAParcelKeepsBothSidesAndScores() throws Exception {
        freshApp();
        ChatRoomPKQueueEntity sent = new ChatRoomPKQueueEntity();
        sent.id = "pk1";
        sent.fromUserId = "1001";
        sent.fromAnonymousId = "小红";
        sent.fromPrice = 10;
        sent.toUserId = "1002";
        sent.toAnonymousId = "小蓝";
        sent.toPrice = 20;
        sent.pkTime = 300;
        sent.status = 0;
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(sent, 0);
        parcel.setDataPosition(0);
        ChatRoomPKQueueEntity got = parcel.readParcelable(ChatRoomPKQueueEntity.class.getClassLoader());
        parcel.recycle();
        assertEquals("pk1", got.id);
        assertEquals("1001", got.fromUserId);
        assertEquals("小红", got.fromAnonymousId);
        assertEquals(10, got.fromPrice);
        assertEquals("1002", got.toUserId);
        assertEquals("小蓝", got.toAnonymousId);
        assertEquals(20, got.toPrice);
        assertEquals(300, got.pkTime);
    }

    @Test
    public void theOwnersRunningPkShowsItsScoreOnTheTopBar() throws Exception {
        FragmentActivity room = ownersRoomWithTwoOnTheSeats();
        String owner = com.elnedex.yuebaobao.account.UserSession.getInstance().getUserId();
        com.elnedex.yuebaobao.room.ui.widget.RoomTopInfoView top = new com.elnedex.yuebaobao.room.ui.widget.RoomTopInfoView(room);
        ((android.view.ViewGroup) room.findViewById(android.R.id.content)).addView(top);
        pump(300);

        // the owner on seat 0 is in a running PK (status 3) with 小红
        ChatRoomManager.getInstance().updatePkQueue("[{\"id\":\"9\",\"status\":3,\"fromUserId\":\"" + owner + "\",\"toUserId\":\""
                + red + "\",\"fromPrice\":10,\"toPrice\":0,\"pkTime\":" + System.currentTimeMillis() + ",\"time\":60000}]");
        top.onSeatUserChanged(ChatRoomManager.getInstance().getOnSeatUsers().get(owner), false);
        pump(300);
        View score = top.findViewById(R.id.pkScoreTv);
        assertEquals(View.VISIBLE, score.getVisibility());
        assertNotNull(score.getBackground());
        ((android.view.ViewGroup) room.findViewById(android.R.id.content)).removeView(top);
    }

    // ---- steps ----

    /** The owner in a new room, 小红 on seat 1 and 小蓝 on seat 2. */
    private FragmentActivity ownersRoomWithTwoOnTheSeats() throws Exception {
        Application app = freshApp();
        red = signUp(RED, "小红");
        blue = signUp(BLUE, "小蓝");
        signUp(OWNER, "房主");
        RespRecharge order = value(GiftRechargeApi.submitRecharge("1", "aliDirectDiamond", "6", "60")); // diamonds for gifts
        assertTrue(backend.Backend.markPaid(order.orderId));
        open = value(ChatRoomApi.openChatRoom(null, "6", "Room", "", "0", "", 8, null, null, "1", "0"));
        login(OWNER); // the session learns the user's own room
        RespChatRoomInCome in = value(ChatRoomApi.getChatRoomInCome(open.roomId, "1"));
        RoomEntranceController.getInstance().enterChatRoom(app, in);
        FragmentActivity room = Robolectric.buildActivity(RoomActivity.class, nextStarted()).setup().get();
        pump(800);
        String[] guests = {red, blue};
        String[] phones = {RED, BLUE};
        for (int seat = 1; seat <= 2; seat++) {
            login(phones[seat - 1]);
            value(ChatRoomApi.applyMic(seat, open.roomId, 2));
            login(OWNER);
            value(ChatRoomApi.applyMicOnSeat(seat, open.roomId, guests[seat - 1]));
            pump(800);
        }
        return room;
    }

    /** A new user who set a name and an avatar on the sign-up screen (a seat without an avatar shows empty). */
    private static String signUp(String phone, String nick) {
        String id = login(phone).userId;
        value(ApiRequests.setLoginUserInfo(nick, "1", "", "", "head/" + id + ".png").compose(RxSchedulers.applyIoMainSchedulers()));
        login(phone);
        return id;
    }

    private static void pickSeat(FragmentActivity pk, int side, int seat) {
        pk.findViewById(side).performClick();
        pump(500);
        Fragment seats = pk.getSupportFragmentManager().findFragmentByTag("invite");
        assertNotNull(seats);
        seats.getView().findViewById(seat).performClick();
        pump(500);
    }
}
