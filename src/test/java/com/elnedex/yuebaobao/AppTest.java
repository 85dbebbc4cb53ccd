package com.elnedex.yuebaobao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.ui.activity.SplashActivity;
import com.elnedex.yuebaobao.util.AppUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: a fresh app on the backend stand-in, an SMS login kept the way the
 * login presenters keep it, api calls awaited on the main looper, and a look at screens.
 */
public final class AppTest {

    private AppTest() {
    }

    /** Starts (or resets) the backend stand-in, grants the manifest's permissions, forgets any login and the last test's event subscribers and clicks. */
    public static Application freshApp() throws Exception {
        backend.Backend.start();
        backend.Backend.reset();
        Application app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        AppPrefs.getInstance(app).getMmkv().edit().clear().commit();
        SplashActivity.isFirstStart = true;
        // the bus is static: the last test's screens, never destroyed, would still get its events
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // the click throttle keeps the last test's click times, on a clock that starts again
        Field clicks = com.elnedex.yuebaobao.util.FastClickChecker.class.getDeclaredField("clickTimestamps");
        clicks.setAccessible(true);
        clicks.set(null, new long[2]);
        return app;
    }

    /** Logs in by SMS with the code the stand-in issued, and keeps the session as the app does. */
    public static RespLogin login(String phone) {
        Outcome<?> sent = call(UserApi.sendSmsCodeType16(phone));
        assertNull("sms refused: " + sent.message, sent.code);
        Outcome<RespLogin> login = call(UserApi.loginBySmsCode(issuedCode(phone), phone));
        assertNull("login refused: " + login.message, login.code);
        RespLogin resp = login.value;
        AppUtils.decryptLoginFields(resp);
        AppSettings.onLogin(resp);
        return resp;
    }

    /** The SMS code the stand-in issued for this phone (it prints it, as it sends no SMS). */
    @SuppressWarnings("unchecked")
    public static String issuedCode(String phone) {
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

    /** What an api call answered: its value, or the backend's error code and message. */
    public static final class Outcome<T> {
        public volatile boolean done;
        public volatile T value;
        public volatile Integer code;
        public volatile String message;
        volatile String netError;
    }

    /** Runs an api call through the app's ResultSubscriber; fails on a network or parse error. */
    public static <T> Outcome<T> call(Observable<T> call) {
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

    /** The call's value; fails if the backend refused it. */
    public static <T> T value(Observable<T> call) {
        Outcome<T> out = call(call);
        assertNull("refused: " + out.code + " " + out.message, out.code);
        return out.value;
    }

    public static void pump(long ms) {
        pumpUntil(() -> false, ms);
    }

    /** Runs the main looper (and lets the stand-in's threads answer) until done or the timeout. */
    public static void pumpUntil(BooleanSupplier done, long timeoutMs) {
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

    /** The activity the app started last (its intent), or null. */
    public static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The fragment of the class among these and their child fragments. */
    public static <F> F findFragment(List<Fragment> fragments, Class<F> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return cls.cast(f);
            if (f.isAdded()) {
                F inner = findFragment(f.getChildFragmentManager().getFragments(), cls);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** A field's value, read by reflection (the screens keep their lists private). */
    public static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // the superclass may hold it
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + o.getClass());
    }

    /** The visible texts under a view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The visible texts of an activity's window. */
    public static List<String> texts(Activity a) {
        View root = a.getWindow().getDecorView();
        assertNotNull(root);
        return texts(root);
    }

    /** The last toast's text, or null. */
    public static String lastToast() {
        CharSequence t = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }
}
