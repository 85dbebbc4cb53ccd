package com.elnedex.yuebaobao.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;
import com.elnedex.yuebaobao.net.bean.resp.RespSendDynamic;
import com.elnedex.yuebaobao.presenter.DynamicListPresenter;
import com.elnedex.yuebaobao.ui.adapter.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.fragment.ChatRoomListFragment;
import com.elnedex.yuebaobao.ui.fragment.dynamic.HomeNearDynamicFragment;
import com.elnedex.yuebaobao.model.DynamicListBean;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.ui.fragment.tab.ChatRoomTabFragment;
import com.elnedex.yuebaobao.ui.fragment.tab.HomeNearTabFragment;
import com.elnedex.yuebaobao.ui.fragment.tab.MessageTabFragmentAuto;
import com.elnedex.yuebaobao.ui.fragment.tab.MineTabFragmentAuto;
import com.elnedex.yuebaobao.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen after an SMS login against the backend stand-in: its tabs.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenTest {

    private static final String PHONE = "13800138001";

    private Application app;

    @Before
    public void setUp() throws Exception {
        backend.Backend.start();
        backend.Backend.reset();
        app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        AppPrefs.getInstance(app).getMmkv().edit().clear().commit();
        SplashActivity.isFirstStart = true;
    }

    @Test
    public void mainShowsItsTabsAndSwitchesBetweenThem() {
        loginBySms(PHONE);
        MainActivity main = openMain();

        Class<?>[] tabs = {ChatRoomTabFragment.class, HomeNearTabFragment.class, MessageTabFragmentAuto.class, MineTabFragmentAuto.class};
        for (Class<?> cls : tabs) {
            Fragment f = findFragment(main, cls);
            assertNotNull("tab fragment not attached: " + cls.getSimpleName(), f);
            assertTrue(f.isAdded());
        }
        assertTrue(findFragment(main, ChatRoomTabFragment.class).isVisible());

        int[] ids = {R.id.iv_tab_live, R.id.iv_tab_message, R.id.iv_tab_mine, R.id.iv_tab_home};
        Class<?>[] shown = {HomeNearTabFragment.class, MessageTabFragmentAuto.class, MineTabFragmentAuto.class, ChatRoomTabFragment.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            pump(300);
            assertTrue("tab view not selected after click " + i, main.findViewById(ids[i]).isSelected());
            Fragment f = findFragment(main, shown[i]);
            assertFalse(shown[i].getSimpleName() + " still hidden", f.isHidden());
            for (Class<?> other : tabs) {
                if (other != shown[i]) assertTrue(other.getSimpleName() + " not hidden", findFragment(main, other).isHidden());
            }
        }
        assertFalse(main.isFinishing());
    }


    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        pumpUntil(() -> findFragment(main, ChatRoomTabFragment.class) != null, 5000);
        pump(500);
        return main;
    }

    private static Fragment findFragment(MainActivity main, Class<?> cls) {
        List<Fragment> all = main.getSupportFragmentManager().getFragments();
        for (Fragment f : all) {
            if (cls.isInstance(f)) return f;
        }
        return null;
    }


    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment of the class among these and their child fragments. */
    private static Fragment findAny(List<Fragment> fragments, Class<?> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return f;
            if (f.isAdded()) {
                Fragment inner = findAny(f.getChildFragmentManager().getFragments(), cls);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private static RespLogin loginBySms(String phone) {
        Outcome<?> sent = run(UserApi.sendSmsCodeType16(phone));
        assertNull("sms refused: " + sent.message, sent.code);
        Outcome<RespLogin> login = run(UserApi.loginBySmsCode(issuedCode(phone), phone));
        assertNull("login refused: " + login.message, login.code);
        RespLogin resp = login.value;
        AppUtils.decryptLoginFields(resp);
        AppSettings.onLogin(resp);
        return resp;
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

    static final class Outcome<T> {
        volatile boolean done;
        volatile T value;
        volatile Integer code;
        volatile String message;
        volatile String netError;
    }

    static <T> Outcome<T> run(Observable<T> call) {
        final Outcome<T> out = new Outcome<>();
        call.subscribe(new ResultSubscriber<T>() {
            @Override
            public void onSuccess(T result) {
                out.value = result;
                out.done = true;
            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                out.code = code;
                out.message = msg;
                out.done = true;
            }

            @Override
            public void onNetError(String msg) {
                out.netError = "net: " + msg;
                out.done = true;
            }

            @Override
            public void onParseError(Throwable e) {
                out.netError = "parse: " + e;
                out.done = true;
            }

            @Override
            public void onOtherError(Throwable e) {
                out.netError = "other: " + e;
                out.done = true;
            }
        });
        pumpUntil(() -> out.done, 10_000);
        assertTrue("no answer within 10 s", out.done);
        assertNull(out.netError, out.netError);
        return out;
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
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
