package com.elnedex.yuebaobao.nim;

import android.widget.EditText;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.nim.session.activity.P2PMessageActivityV2;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Private chat through the app's own login, chat screen and message tab, against the backend and
 * IM SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivateMessageTest {

    /**
     * Every test starts from a fresh app with no IM session, so the login under test is the one
     * that makes the IM status LOGINED.
     */
    @Before
    public void setUp() throws Exception {
        AppTest.freshApp();
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void loginLogsInToImAndSentTextShowsInChatAndMessageTab() {
        // The other user logs in first only to exist with a user id; the next login replaces its
        // session.
        RespLogin other = login("13800000011");
        RespLogin me = login("13800000012");
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // The IM account must follow the latest app login, not the first one.
        assertEquals("the app did not log in to IM as the new user", me.userId, NIMClient.getService(AuthService.class).getAccount());

        P2PMessageActivityV2 chat = AppTest.openChat(other.userId);
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("hello there");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        // The looper is paused, so the send and its storage run only while pumped.
        AppTest.pump(300);

        List<IMMessage> stored = AppTest.stored(other.userId);
        assertEquals("message not stored", 1, stored.size());
        assertEquals("hello there", stored.get(0).getContent());
        assertEquals(me.userId, stored.get(0).getFromAccount());

        assertTrue("chat list does not show the message", AppTest.chatItems(chat).contains(stored.get(0)));

        // the recent conversations the message tab loads (the tab's row layout is still a placeholder)
        final List<RecentContact>[] got = new List[1];
        // A one-element array carries the result out, since the anonymous callback can only
        // capture effectively final locals.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                got[0] = result;
            }
        });
        // The callback is delivered on the looper; got[0] stays null until this pump.
        AppTest.pump(100);
        List<RecentContact> recents = got[0];
        assertEquals("recent conversations do not show the chat", 1, recents.size());
        assertEquals(other.userId, recents.get(0).getContactId());
        assertEquals("hello there", recents.get(0).getContent());
    }

    // ---- steps ----

    /** Logs in by SMS, keeps the session as the app does and lets the IM login run. */
    private static RespLogin login(String phone) {
        RespLogin resp = AppTest.login(phone);
        // The IM login starts after the SMS login returns and completes only while the looper is
        // pumped.
        AppTest.pump(300);
        return resp;
    }
}
