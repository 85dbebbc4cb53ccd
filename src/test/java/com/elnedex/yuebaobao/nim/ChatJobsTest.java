package com.elnedex.yuebaobao.nim;

import android.app.Application;
import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.ConfigApi;
import com.elnedex.yuebaobao.nim.view.ChatMsgBackpackFragment;
import com.elnedex.yuebaobao.nim.view.ChatMsgGiftFragment;
import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.socket.message2.RoomInfoMsg;
import com.elnedex.yuebaobao.socket.message2.UserCardMsg;
import com.elnedex.yuebaobao.nim.avchat.activity.AVChatActivity;
import com.elnedex.yuebaobao.nim.session.activity.P2PMessageActivityV2;
import com.elnedex.yuebaobao.nim.session.activity.P2PMessageSelectActivity;
import com.elnedex.yuebaobao.ui.activity.msg.HelperChatActivity;
import com.elnedex.yuebaobao.ui.activity.msg.MyContactListActivity;
import com.elnedex.yuebaobao.ui.activity.msg.OfficialNoticeActivity;
import com.elnedex.yuebaobao.ui.activity.msg.SystemNoticeActivity;
import com.elnedex.yuebaobao.util.FastClickChecker;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.elnedex.yuebaobao.ui.activity.msg.NameCardSelectActivity;
import com.elnedex.yuebaobao.ui.fragment.msg.NameCardSelectFragment;
import com.elnedex.yuebaobao.ui.fragment.msg.AttentionContactListFragment;
import com.elnedex.yuebaobao.ui.fragment.msg.FansContactListFragment;
import com.elnedex.yuebaobao.ui.fragment.msg.FriendContactListFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.auth.AuthService;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.gift.GiftWallActivity;
import com.elnedex.yuebaobao.ui.fragment.user.SelectFriendsActivity;
import com.elnedex.yuebaobao.ui.fragment.tab.MessageTabFragmentAuto;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import me.nereo.multi_image_selector.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.elnedex.yuebaobao.AppTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Private messages: the jobs a user does in chats, through the app's screens and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = freshApp();
        NIMClient.getService(AuthService.class).logout();
        // the rapid-click guard keeps the last clicks' uptimes in a static array, which outlives a test
        java.util.Arrays.fill((long[]) field(new FastClickChecker(), "clickTimestamps"), Long.MIN_VALUE / 2);
    }

    @Test
    public void friendRowInContactListOpensTheChat() {
        RespLogin me = login("13800130502");
        RespLogin other = login("13800130501");
        value(ApiRequests.attentionUserDirect(me.userId));
        login("13800130502");
        value(ApiRequests.attentionUserDirect(other.userId));
        pump(300);

        Intent intent = new Intent(app, MyContactListActivity.class).putExtra("from", 2);
        MyContactListActivity list = Robolectric.buildActivity(MyContactListActivity.class, intent).setup().get();
        FriendContactListFragment friends = findFragment(list.getSupportFragmentManager().getFragments(), FriendContactListFragment.class);
        RecyclerView rv = friends.getView().findViewById(R.id.rv);
        pumpUntil(() -> texts(rv).contains(other.nickName), 5000);
        assertTrue(texts(rv).toString(), texts(rv).contains(other.nickName));
        rv.getChildAt(0).performClick();
        pump(200);
        Intent started = nextStarted();
        assertEquals(P2PMessageActivityV2.class.getName(), started.getComponent().getClassName());
        P2PMessageActivityV2 chat = Robolectric.buildActivity(P2PMessageActivityV2.class, started).setup().get();
        pump(300);
        assertTrue(texts(chat).toString(), texts(chat).contains(other.nickName));
    }

    @Test
    public void startNowRequestJustSentOffersAgreeAndRefuse() {
        RespLogin me = login("13800130541");
        RespLogin other = login("13800130542");
        IMMessage request = MessageBuilder.createTextMessage(me.userId, SessionTypeEnum.P2P, "start now?");
        java.util.Map<String, Object> ext = new java.util.HashMap<>();
        ext.put("actionType", "35");
        ext.put("orderState", "3");
        ext.put("orderId", "1");
        ext.put("startTime", System.currentTimeMillis());
        request.setRemoteExtension(ext);
        NIMClient.getService(MsgService.class).sendMessage(request, false);
        pump(300);
        login("13800130541");
        ViewGroup list = laidOut(openChat(other.userId)).findViewById(R.id.messageListView);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_request).getVisibility());
    }

    @Test
    public void emojiPictureAndVoiceShowInTheChatAsSent() throws Exception {
        RespLogin other = login("13800130503");
        login("13800130504");
        P2PMessageActivityV2 chat = openChat(other.userId);

        chat.findViewById(R.id.emoji_button).performClick();
        GridView picker = chat.findViewById(R.id.emoticon_picker_view);
        String emoji = (String) picker.getAdapter().getItem(0);
        picker.performItemClick(null, 0, 0);
        chat.findViewById(R.id.buttonSendMessage).performClick();
        pump(300);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        chat.findViewById(R.id.iv_msg_media_image).performClick();
        chat.findViewById(R.id.iv_msg_media_gallery).performClick();
        pump(300);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        File png = png("photo.png", 8, 8);
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(png.getPath(), png.getName(), System.currentTimeMillis(), png.length()));
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", picked));
        pump(300);

        chat.findViewById(R.id.buttonAudioMessage).performClick();
        pump(100);
        View hold = chat.findViewById(R.id.iv_msg_panel_record_voice);
        int[] at = new int[2];
        hold.getLocationOnScreen(at);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        pump(1200);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        pump(300);

        List<IMMessage> items = chatItems(chat);
        assertEquals(3, items.size());
        assertEquals(emoji, items.get(0).getContent());
        assertEquals(MsgTypeEnum.image, items.get(1).getMsgType());
        assertEquals(MsgTypeEnum.audio, items.get(2).getMsgType());
        ViewGroup list = laidOut(chat).findViewById(R.id.messageListView);
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(MsgStatusEnum.success, items.get(i).getStatus());
            View row = list.getChildAt(i);
            assertEquals(View.GONE, row.findViewById(R.id.message_item_progress).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.message_item_alert).getVisibility());
        }
        assertTrue(texts(list).contains(emoji));
        assertTrue("picture row shows no thumbnail", list.getChildAt(1).findViewById(R.id.message_item_thumb_thumbnail).getWidth() > 0);
    }

    @Test
    public void roomSharedToAChatShowsAsARoomCardInTheRecentChats() {
        RespLogin other = login("13800130523");
        notice(other.userId, login("13800130524").userId, "see you in your room");
        login("13800130524");
        ActivityNavigator.shareChatRoom(app, "100001", "", "", "come and chat");
        Activity select = Robolectric.buildActivity(P2PMessageSelectActivity.class, nextStarted()).setup().get();
        RecyclerView shareRows = select.findViewById(R.id.rv_recent_contact);
        pumpUntil(() -> shareRows.getChildCount() > 0, 3000);
        shareRows.getChildAt(0).performClick();
        pump(300);
        assertEquals("已分享", lastToast());
        List<IMMessage> sent = stored(other.userId);
        assertTrue(sent.get(sent.size() - 1).getAttachment() instanceof RoomInfoMsg);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        pump(500);
        main.findViewById(R.id.iv_tab_message).performClick();
        pump(300);
        RecyclerView rows = findFragment(main.getSupportFragmentManager().getFragments(), MessageTabFragmentAuto.class).getView().findViewById(R.id.lv);
        pumpUntil(() -> rows.getChildCount() > 0, 3000);
        assertTrue(texts(rows.getChildAt(0)).toString(), texts(rows.getChildAt(0)).contains("[聊天室邀请]"));
    }

    @Test
    public void longPressRevokesASentMessage() {
        RespLogin other = login("13800130505");
        login("13800130506");
        P2PMessageActivityV2 chat = openChat(other.userId);
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("take this back");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        pump(300);

        ViewGroup list = chat.findViewById(R.id.messageListView);
        list.getChildAt(0).findViewById(R.id.message_item_content).performLongClick();
        pump(100);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        pump(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump(300);

        assertFalse(texts(list).contains("take this back"));
        assertTrue(texts(list).toString(), texts(list).contains("你撤回了一条消息"));
        assertTrue("revoked message still stored", stored(other.userId).isEmpty());
    }

    @Test
    public void revokeInAChatNotOpenSendsNoReadReceipt() {
        String me = login("13800130543").userId;
        IMMessage first = MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "note one");
        NIMClient.getService(MsgService.class).sendMessage(first, false);
        IMMessage second = MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, "note two");
        NIMClient.getService(MsgService.class).sendMessage(second, false);
        NIMClient.getService(MsgService.class).revokeMessage(second);
        pump(300);
        assertFalse("the chat was never opened, yet a read receipt went out", first.isRemoteRead());
    }

    @Test
    public void messageTabShowsUnreadChatAndClearsItWhenRead() {
        RespLogin me = login("13800130507");
        RespLogin other = login("13800130508");
        P2PMessageActivityV2 chat = openChat(me.userId);
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("are you there");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        pump(300);
        chat.finish();

        login("13800130507");
        pump(300);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        pump(500);
        main.findViewById(R.id.iv_tab_message).performClick();
        pump(300);
        MessageTabFragmentAuto tab = findFragment(main.getSupportFragmentManager().getFragments(), MessageTabFragmentAuto.class);
        RecyclerView rows = tab.getView().findViewById(R.id.lv);
        pumpUntil(() -> rows.getChildCount() > 0, 3000);
        List<String> row = texts(rows.getChildAt(0));
        assertTrue(row.toString(), row.contains(other.nickName));
        assertTrue(row.toString(), row.contains("are you there"));
        assertTrue(row.toString(), row.contains("1"));

        rows.getChildAt(0).performClick();
        Intent started = nextStarted();
        assertEquals(other.userId, started.getStringExtra("account"));
        Robolectric.buildActivity(P2PMessageActivityV2.class, started).setup();
        pump(300);
        assertFalse(texts(rows.getChildAt(0)).toString(), texts(rows.getChildAt(0)).contains("1"));
    }

    @Test
    public void contactTabsListFollowsFansAndFriends() {
        RespLogin me = login("13800130509");
        RespLogin followed = login("13800130510");
        RespLogin fan = login("13800130511");
        value(ApiRequests.attentionUserDirect(me.userId));
        RespLogin friend = login("13800130512");
        value(ApiRequests.attentionUserDirect(me.userId));
        login("13800130509");
        value(ApiRequests.attentionUserDirect(followed.userId));
        value(ApiRequests.attentionUserDirect(friend.userId));

        MyContactListActivity screen = Robolectric.buildActivity(MyContactListActivity.class,
                new Intent(app, MyContactListActivity.class)).setup().get();
        pump(1000);
        List<Fragment> tabs = screen.getSupportFragmentManager().getFragments();
        List<String> attention = rows(findFragment(tabs, AttentionContactListFragment.class));
        screen.findViewById(R.id.tv_title_two).performClick();
        pump(500);
        List<String> fans = rows(findFragment(tabs, FansContactListFragment.class));
        screen.findViewById(R.id.tv_title_three).performClick();
        pump(500);
        List<String> friends = rows(findFragment(tabs, FriendContactListFragment.class));
        assertTrue(attention.toString(), attention.contains(followed.nickName) && attention.contains(friend.nickName) && !attention.contains(fan.nickName));
        assertTrue(fans.toString(), fans.contains(fan.nickName) && fans.contains(friend.nickName) && !fans.contains(followed.nickName));
        assertTrue(friends.toString(), friends.contains(friend.nickName) && !friends.contains(fan.nickName) && !friends.contains(followed.nickName));
    }

    @Test
    public void nameCardOfAFriendIsSentIntoTheChat() {
        RespLogin card = login("13800130513");
        RespLogin other = login("13800130514");
        RespLogin me = login("13800130515");
        value(ApiRequests.attentionUserDirect(card.userId));
        login("13800130513");
        value(ApiRequests.attentionUserDirect(me.userId));
        login("13800130515");
        P2PMessageActivityV2 chat = openChat(other.userId);

        chat.findViewById(R.id.buttonMoreFuntionInText).performClick();
        pump(300);
        clickText(chat.findViewById(R.id.actionsLayout), chat.getString(R.string.input_panel_name_card));
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(NameCardSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        NameCardSelectActivity select = Robolectric.buildActivity(NameCardSelectActivity.class, pick.intent).setup().get();
        pump(500);
        RecyclerView rv = findFragment(select.getSupportFragmentManager().getFragments(), NameCardSelectFragment.class).getView().findViewById(R.id.rv);
        pumpUntil(() -> rv.getChildCount() > 1, 3000);
        assertTrue(texts(rv).toString(), texts(rv).contains(card.nickName));
        rv.getChildAt(0).performClick();
        assertTrue(select.isFinishing());
        shadowOf(chat).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        pump(300);
        DialogFragment confirm = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("nameCard");
        tap(confirm.getDialog().getWindow().getDecorView(), "确定");

        IMMessage sent = chatItems(chat).get(chatItems(chat).size() - 1);
        assertTrue(sent.getAttachment() instanceof UserCardMsg);
        assertEquals(card.userId, ((UserCardMsg) sent.getAttachment()).getUserId());
        List<String> shown = texts((View) chat.findViewById(R.id.messageListView));
        assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, card.nickName));
    }

    @Test
    public void callIsRefusedBelowTheLevelAndAPlacedCallHangsUp() {
        RespLogin other = login("13800130516");
        login("13800130517");
        P2PMessageActivityV2 chat = openChat(other.userId);
        chat.findViewById(R.id.buttonMoreFuntionInText).performClick();
        pump(300);
        clickText(chat.findViewById(R.id.actionsLayout), chat.getString(R.string.input_panel_audio_call));
        assertEquals("你暂时还不能向对方拨打语音通话哦", lastToast());
        assertNull(nextStarted());

        AVChatActivity.launch(chat, other.userId, AVChatType.AUDIO.getValue(), 1);
        Intent started = nextStarted();
        AVChatActivity call = Robolectric.buildActivity(AVChatActivity.class, started).setup().get();
        pump(300);
        assertTrue(AVChatActivity.isCalling);
        assertTrue(texts(call).toString(), texts(call).contains(other.nickName));
        call.findViewById(R.id.avchat_video_logout).performClick();
        pump(100);
        assertTrue(call.isFinishing());
        assertFalse(AVChatActivity.isCalling);
    }

    @Test
    public void systemOfficialAndHelperNoticesListWhatTheImServiceHolds() {
        String me = login("13800130520").userId;
        notice("99999999", me, "系统维护通知");
        notice("77777777", me, "新版本上线");
        notice("33333333", me, "有问题随时找我");
        login("13800130520");

        SystemNoticeActivity system = Robolectric.buildActivity(SystemNoticeActivity.class, new Intent(app, SystemNoticeActivity.class)).setup().get();
        pump(300);
        assertTrue(texts(system).toString(), texts(system).contains("系统维护通知"));
        assertFalse(texts(system).contains("新版本上线"));
        OfficialNoticeActivity official = Robolectric.buildActivity(OfficialNoticeActivity.class, new Intent(app, OfficialNoticeActivity.class)).setup().get();
        pump(300);
        assertTrue(texts(official).toString(), texts(official).contains("新版本上线"));

        ActivityNavigator.openHelperChat(app, "33333333", "小管家", "");
        HelperChatActivity helper = Robolectric.buildActivity(HelperChatActivity.class, nextStarted()).setup().get();
        pump(300);
        assertTrue(texts(helper).toString(), texts(helper).contains("有问题随时找我"));
    }

    @Test
    public void emptyTextIsNotSentAndOnlyRecentOwnMessagesAreRevoked() {
        RespLogin other = login("13800130521");
        String me = login("13800130522").userId;
        notice(other.userId, me, "hello from the other side");
        login("13800130522");
        P2PMessageActivityV2 chat = openChat(other.userId);

        chat.findViewById(R.id.buttonSendMessage).performClick();
        pump(300);
        assertEquals(1, stored(other.userId).size());
        assertEquals(1, chatItems(chat).size());

        ViewGroup list = chat.findViewById(R.id.messageListView);
        assertTrue(texts(list).toString(), texts(list).contains("hello from the other side"));
        list.getChildAt(0).findViewById(R.id.message_item_content).performLongClick();
        pump(100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("too late");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        pump(300);
        chatItems(chat).get(1).setTime(System.currentTimeMillis() - 3 * 60 * 1000L);
        list.getChildAt(1).findViewById(R.id.message_item_content).performLongClick();
        pump(100);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        pump(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump(300);
        assertEquals("撤回失败", lastToast());
        assertTrue(texts(list).contains("too late"));
    }

    @Test
    public void scoreGiftSentInTheChatShowsThereAndIsPaid() {
        RespLogin other = login("13800130518");
        login("13800130519");
        value(ConfigApi.fetchSevenSignIn());
        login("13800130519");
        P2PMessageActivityV2 chat = openChat(other.userId);
        chat.findViewById(R.id.iv_msg_send_gift).performClick();
        pump(1000);
        clickText(chat.findViewById(R.id.rcv_gift_type), "金币礼物");
        pump(300);
        ChatMsgGiftFragment scoreTab = null;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatMsgGiftFragment && f.isVisible() && f.getTag().endsWith(":2")) scoreTab = (ChatMsgGiftFragment) f;
        }
        RecyclerView grid = scoreTab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        assertTrue(texts(grid).toString(), texts(grid).contains("小星星"));
        assertEquals("10", text(scoreTab.getView(), R.id.diamondTv));
        grid.getChildAt(0).performClick();
        scoreTab.getView().findViewById(R.id.tv_send_image).performClick();
        pump(1000);

        IMMessage sent = chatItems(chat).get(chatItems(chat).size() - 1);
        assertEquals(other.userId, sent.getSessionId());
        assertEquals(MsgTypeEnum.custom, sent.getMsgType());
        List<String> shown = texts((View) chat.findViewById(R.id.messageListView));
        assertTrue(shown.toString(), shown.contains("送出[小星星]"));
        assertEquals(0, AccountManager.getInstance().getScore());
    }

    @Test
    public void diamondGiftsSentInTheChatShowOnceOnEachSide() {
        RespLogin other = login("13800130525");
        login("13800130526");
        value(com.elnedex.yuebaobao.api.ChatRoomApi.openNewcomerRedPack("1", "1"));
        RespLogin me = login("13800130526");
        P2PMessageActivityV2 chat = openChat(other.userId);
        chat.findViewById(R.id.iv_msg_send_gift).performClick();
        pump(1000);
        ChatMsgGiftFragment giftTab = null;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatMsgGiftFragment && f.isVisible() && f.getTag().endsWith(":1")) giftTab = (ChatMsgGiftFragment) f;
        }
        RecyclerView grid = giftTab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        assertTrue(texts(grid.getChildAt(0)).toString(), texts(grid.getChildAt(0)).contains("玫瑰"));
        grid.getChildAt(0).performClick();
        giftTab.getView().findViewById(R.id.tv_send_image).performClick();
        pump(1000);
        giftTab.getView().findViewById(R.id.tv_send_image).performClick();
        pump(1000);
        List<String> sent = texts(laidOut(chat).findViewById(R.id.messageListView));
        assertEquals(sent.toString(), 2, java.util.Collections.frequency(sent, "送出[玫瑰]"));

        login("13800130525");
        P2PMessageActivityV2 theirs = openChat(me.userId);
        List<String> got = texts(laidOut(theirs).findViewById(R.id.messageListView));
        assertEquals(got.toString(), 2, java.util.Collections.frequency(got, "收到[玫瑰]"));
    }

    @Test
    public void countListReadsInTheChatAndPickedOrTypedCountsAreSent() {
        RespLogin other = login("13800130531");
        login("13800130532");
        value(com.elnedex.yuebaobao.api.ChatRoomApi.openNewcomerRedPack("1", "1"));
        login("13800130532");
        P2PMessageActivityV2 chat = openChat(other.userId);
        chat.findViewById(R.id.iv_msg_send_gift).performClick();
        pump(1000);
        clickText(chat.findViewById(R.id.rcv_gift_type), "礼物");
        ChatMsgGiftFragment giftTab = null;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatMsgGiftFragment && f.getUserVisibleHint()) giftTab = (ChatMsgGiftFragment) f;
        }
        View panel = giftTab.getView();
        clickText(giftTab.getChildFragmentManager().getFragments().get(0).getView(), "玫瑰");
        panel.findViewById(R.id.numLay).performClick();
        View pop = ((android.widget.PopupWindow) field(giftTab, "numPop")).getContentView();
        layOutLists(pop);
        // each number reads on the light chat and popup behind it, the picked one on its highlight
        int behind = 0;
        for (View v = panel.findViewById(R.id.numLay); behind == 0; v = (View) v.getParent()) {
            if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable) behind = ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor();
        }
        RecyclerView rows = pop.findViewById(R.id.rv);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i).findViewById(R.id.itemLin);
            int under = row.getBackground() == null ? behind : ((android.graphics.drawable.GradientDrawable) row.getBackground()).getColor().getDefaultColor();
            int number = ((android.widget.TextView) row.findViewById(R.id.numTv)).getCurrentTextColor();
            assertTrue(i + ": " + Integer.toHexString(number), androidx.core.graphics.ColorUtils.calculateContrast(number, under) >= 4.5);
        }
        clickText(pop, "十全十美");
        clickText(panel, "赠送");
        pump(1000);
        assertTrue(texts(laidOut(chat).findViewById(R.id.messageListView)).contains("送出[玫瑰X10]"));
        panel.findViewById(R.id.numLay).performClick();
        layOutLists(pop);
        clickText(pop, "其他数量");
        pump(1000); // the keyboard is asked for from a Timer thread
        assertTrue(shadowOf(chat.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
        ((EditText) panel.findViewById(R.id.inputEt)).setText("5");
        clickText(panel, "确定");
        clickText(panel, "赠送");
        pump(1000);
        List<String> sent = texts(laidOut(chat).findViewById(R.id.messageListView));
        assertTrue(sent.toString(), sent.contains("送出[玫瑰X5]"));
    }

    @Test
    public void backpackItemSentInTheChatLeavesTheBackpackAndShows() {
        RespLogin other = login("13800130529");
        login("13800130530");
        value(com.elnedex.yuebaobao.api.ChatRoomApi.sendLotteryTicket()); // the room's lottery puts a 抽奖券 in the backpack
        P2PMessageActivityV2 chat = openChat(other.userId);
        chat.findViewById(R.id.iv_msg_send_gift).performClick();
        pump(1000);
        assertEquals(java.util.Arrays.asList("道具", "礼物", "金币礼物"), texts(chat.findViewById(R.id.rcv_gift_type)));
        // a backpack that holds something opens its tab (the panel's probe finds the 抽奖券)
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) chat.findViewById(R.id.vp)).getCurrentItem());
        View backpack = null;
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatMsgBackpackFragment) backpack = f.getView();
        }
        clickText(backpack, "抽奖券");
        backpack.findViewById(R.id.tv_send_image).performClick();
        pump(1000);
        assertTrue(texts(laidOut(chat).findViewById(R.id.messageListView)).contains("送出[抽奖券]"));
        assertFalse(texts(backpack).contains("抽奖券"));
    }

    @Test
    public void blockedUsersMessageArrivesOnlyAfterTheBlockEnds() {
        RespLogin sender = login("13800130527");
        RespLogin me = login("13800130528");
        value(ApiRequests.blackUser(sender.userId, 1));
        login("13800130527");
        P2PMessageActivityV2 chat = openChat(me.userId);
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("while blocked");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        pump(300);
        login("13800130528");
        assertTrue(stored(sender.userId).isEmpty());

        value(ApiRequests.blackUser(sender.userId, 2));
        login("13800130527");
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("after the block");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        pump(300);
        login("13800130528");
        List<IMMessage> got = stored(sender.userId);
        assertEquals(1, got.size());
        assertEquals("after the block", got.get(0).getContent());
    }

    @Test
    public void giftWallLightInviteShowsInBothChatsAndTheFriendsTapAsksAboutTheGift() {
        RespLogin me = login("13800130533");
        RespLogin friend = login("13800130534");
        value(ApiRequests.attentionUserDirect(me.userId));
        login("13800130533");
        value(ApiRequests.attentionUserDirect(friend.userId));
        Intent intent = new Intent(app, GiftWallActivity.class).putExtra("userId", me.userId).putExtra("userNickName", "").putExtra("userHead", "");
        Activity wall = Robolectric.buildActivity(GiftWallActivity.class, intent).setup().get();
        pump(1000);
        clickText(laidOut(wall).findViewById(R.id.rv), "玫瑰");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "邀请点亮");
        Activity picker = Robolectric.buildActivity(SelectFriendsActivity.class, nextStarted()).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rv);
        pumpUntil(() -> rows.getChildCount() > 0, 3000);
        clickText(rows, friend.nickName);
        picker.findViewById(R.id.tv_sure).performClick();
        pump(300);
        List<String> mine = texts(laidOut(openChat(friend.userId)).findViewById(R.id.messageListView));
        assertTrue(mine.toString(), mine.containsAll(java.util.Arrays.asList("可以帮我点亮这个图标么", "点亮邀请")));

        login("13800130534");
        ViewGroup list = laidOut(openChat(me.userId)).findViewById(R.id.messageListView);
        assertTrue(texts(list).toString(), texts(list).contains("为Ta点亮"));
        list.getChildAt(0).findViewById(R.id.message_item_content).performClick();
        pump(1000);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("是否为Ta点亮"));
    }

    @Test
    public void friendSearchesShowTheFriendFoundAndBackLetsEitherFriendBePicked() {
        RespLogin me = login("13800130537");
        RespLogin first = login("13800130538");
        value(ApiRequests.attentionUserDirect(me.userId));
        RespLogin second = login("13800130539");
        value(ApiRequests.attentionUserDirect(me.userId));
        login("13800130537");
        value(ApiRequests.attentionUserDirect(first.userId));
        value(ApiRequests.attentionUserDirect(second.userId));
        Activity picker = friendPicker(me);
        search(picker, "0");
        assertTrue(texts(picker).toString(), texts(picker).contains("没有搜索到好友"));
        search(picker, first.identityId);
        assertTrue(texts(picker).toString(), texts(picker).contains(first.nickName));
        search(picker, second.identityId);
        picker.onBackPressed();
        pump(300);
        clickText(picker.findViewById(R.id.rv), second.nickName);
        picker.findViewById(R.id.tv_sure).performClick();
        pump(300);
        Intent result = shadowOf(picker).getResultIntent();
        assertNotNull(lastToast(), result);
        List<?> picked = (List<?>) result.getSerializableExtra("selectFriendUsers");
        assertEquals(second.userId, ((RespMyContactList.FriendEntity) picked.get(0)).userId);
    }

    // ---- steps ----

    /** The friend picker, as the invite to light a gift on my gift wall opens it, with its first page shown. */
    private Activity friendPicker(RespLogin me) {
        Intent intent = new Intent(app, GiftWallActivity.class).putExtra("userId", me.userId).putExtra("userNickName", "").putExtra("userHead", "");
        Activity wall = Robolectric.buildActivity(GiftWallActivity.class, intent).setup().get();
        pump(1000);
        clickText(laidOut(wall).findViewById(R.id.rv), "玫瑰");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "邀请点亮");
        Activity picker = Robolectric.buildActivity(SelectFriendsActivity.class, nextStarted()).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rv);
        pumpUntil(() -> rows.getChildCount() > 0, 3000);
        return picker;
    }

    /** Types the number into the picker's search box and presses the keyboard's search key. */
    private static void search(Activity picker, String identityId) {
        EditText input = picker.findViewById(R.id.et_input);
        input.setText(identityId);
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        pump(500);
        laidOut(picker);
    }

    /** The IM service delivers a notice from a service account, as its server does. */
    private static void notice(String from, String to, String text) {
        NIMClient.getService(AuthService.class).logout();
        NIMClient.getService(AuthService.class).login(new LoginInfo(from, "server"));
        IMMessage m = MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text);
        Map<String, Object> data = new HashMap<>();
        data.put("msgTitle", "通知");
        data.put("msgContent", text);
        Map<String, Object> ext = new HashMap<>();
        ext.put("data", data);
        m.setRemoteExtension(ext);
        NIMClient.getService(MsgService.class).sendMessage(m, false);
        NIMClient.getService(AuthService.class).logout();
    }

    private static List<String> rows(Fragment tab) {
        RecyclerView rv = tab.getView().findViewById(R.id.rv);
        pumpUntil(() -> rv.getChildCount() > 1, 3000);
        List<String> names = new ArrayList<>();
        for (Object row : (List<?>) field(rv.getAdapter(), "items")) {
            if (row instanceof RespMyContactList.FriendEntity) names.add(((RespMyContactList.FriendEntity) row).nickName);
        }
        assertTrue(texts(rv).contains(names.get(0)));
        return names;
    }
}

