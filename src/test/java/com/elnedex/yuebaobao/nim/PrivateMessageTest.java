package com.elnedex.yuebaobao.nim;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.nim.session.activity.P2PMessageActivityV2;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.ui.fragment.tab.MessageTabFragmentAuto;
import com.elnedex.yuebaobao.util.AppUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import androidx.fragment.app.FragmentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Private chat through the app's own login, chat screen and message tab, against the backend and
 * IM SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivateMessageTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        backend.Backend.start();
        backend.Backend.reset();
        app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        AppPrefs.getInstance(app).getMmkv().edit().clear().commit();
        NIMClient.getService(AuthService.class).logout();
    }

    @Test
    public void loginLogsInToImAndSentTextShowsInChatAndMessageTab() {
        RespLogin other = login("13800000011");
        RespLogin me = login("13800000012");
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals("the app did not log in to IM as the new user", me.userId, NIMClient.getService(AuthService.class).getAccount());

        ActivityController<P2PMessageActivityV2> chat = openChat(other.userId);
        ((EditText) chat.get().findViewById(R.id.editTextMessage)).setText("hello there");
        chat.get().findViewById(R.id.buttonSendMessage).performClick();
        pump(300);

        List<IMMessage> stored = stored(other.userId);
        assertEquals("message not stored", 1, stored.size());
        assertEquals("hello there", stored.get(0).getContent());
        assertEquals(me.userId, stored.get(0).getFromAccount());

        assertTrue("chat list does not show the message", chatItems(chat).contains(stored.get(0)));

        // the recent conversations the message tab loads (the tab's row layout is still a placeholder)
        final List<RecentContact>[] got = new List[1];
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                got[0] = result;
            }
        });
        pump(100);
        List<RecentContact> recents = got[0];
        assertEquals("recent conversations do not show the chat", 1, recents.size());
        assertEquals(other.userId, recents.get(0).getContactId());
        assertEquals("hello there", recents.get(0).getContent());
    }

    // ---- steps ----

    private ActivityController<P2PMessageActivityV2> openChat(String account) {
        Intent intent = new Intent(app, P2PMessageActivityV2.class);
        intent.putExtra("account", account);
        ActivityController<P2PMessageActivityV2> c = Robolectric.buildActivity(P2PMessageActivityV2.class, intent).setup();
        pump(300);
        return c;
    }

    private MessageTabFragmentAuto openTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageTabFragmentAuto tab = new MessageTabFragmentAuto();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        pump(300);
        return tab;
    }

    private List<RecentContact> tabRecents() {
        return items(openTab());
    }

    @SuppressWarnings("unchecked")
    private static List<RecentContact> items(MessageTabFragmentAuto tab) {
        Object loader = field(tab, "loader");
        return new ArrayList<>((List<RecentContact>) field(loader, "items"));
    }

    @SuppressWarnings("unchecked")
    private static List<IMMessage> chatItems(ActivityController<P2PMessageActivityV2> chat) {
        Object fragment = field(chat.get(), "messageFragment");
        Object panel = field(fragment, "messageList");
        return (List<IMMessage>) field(panel, "items");
    }

    private static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    private static List<IMMessage> stored(String account) {
        final List<IMMessage>[] out = new List[1];
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new com.netease.nimlib.sdk.RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        out[0] = param;
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        pump(100);
        assertNotNull(out[0]);
        return out[0];
    }

    /** Logs in by SMS and keeps the session the way the login presenters do. */
    private static RespLogin login(String phone) {
        assertNotNull(await(UserApi.sendSmsCodeType16(phone)));
        RespLogin resp = await(UserApi.loginBySmsCode(issuedCode(phone), phone));
        AppUtils.decryptLoginFields(resp);
        AppSettings.onLogin(resp);
        pump(300);
        return resp;
    }

    private static <T> T await(Observable<T> call) {
        final Object[] out = new Object[1];
        final boolean[] done = new boolean[1];
        call.subscribe(new ResultSubscriber<T>() {
            @Override
            public void onSuccess(T result) {
                out[0] = result;
                done[0] = true;
            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                done[0] = true;
                throw new AssertionError("api error " + code + " " + msg);
            }

            @Override
            public void onNetError(String msg) {
                done[0] = true;
            }
        });
        pumpUntil(() -> done[0], 10000);
        assertNotNull("no answer", out[0]);
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    @SuppressWarnings("unchecked")
    private static String issuedCode(String phone) {
        try {
            Class<?> store = Class.forName("backend.Store");
            Field f = store.getDeclaredField("smsCodes");
            f.setAccessible(true);
            synchronized (store) {
                return ((Map<String, String>) f.get(null)).get(phone);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void pump(long ms) {
        pumpUntil(() -> false, ms);
    }

    private static void pumpUntil(java.util.function.BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean() || System.currentTimeMillis() > end) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
