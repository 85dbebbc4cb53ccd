package com.elnedex.yuebaobao;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.nim.session.activity.P2PMessageActivityV2;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.ui.activity.SplashActivity;
import com.elnedex.yuebaobao.util.AppUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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
        // nineoldandroids keeps its running animators in static lists: the last test's would tick on in
        // this one and end on its screens (a dialog that dismisses itself at its animation's end)
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        // the click throttle keeps the last test's click times, on a clock that starts again
        Field clicks = com.elnedex.yuebaobao.util.FastClickChecker.class.getDeclaredField("clickTimestamps");
        clicks.setAccessible(true);
        clicks.set(null, new long[2]);
        // the activity tracker attaches once, to the first test's application: it follows this one's
        Object tracker = com.elnedex.yuebaobao.ui.widget.dialog.ActivityTracker.getInstance();
        Field attached = tracker.getClass().getDeclaredField("attached");
        attached.setAccessible(true);
        attached.set(tracker, false);
        Field activities = tracker.getClass().getDeclaredField("activities");
        activities.setAccessible(true);
        ((java.util.List<?>) activities.get(tracker)).clear();
        Field resumed = tracker.getClass().getDeclaredField("resumed");
        resumed.setAccessible(true);
        resumed.set(tracker, null);
        // a screen looked at (drive) may hold a view that spins for ever (a room's song badge): its
        // frames wait for their vsync, or each frame would move the clock on and the looper never idle
        if (System.getProperty("drive.dir") != null) org.robolectric.shadows.ShadowChoreographer.setPaused(true);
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

    /** The user record the backend stand-in keeps for this phone, or null. */
    public static Object storedUser(String phone) {
        try {
            Class<?> store = Class.forName("backend.Store");
            Method byPhone = store.getDeclaredMethod("byPhone", String.class);
            byPhone.setAccessible(true);
            synchronized (store) {
                return byPhone.invoke(null, phone);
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

    /** Runs the main looper for this long. */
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

    /** A one-colour PNG of this size, written to the app's cache dir under this name. */
    public static File png(String name, int width, int height) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The last toast's text, or null. */
    public static String lastToast() {
        CharSequence t = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** The next started activity (or service, for a Service class) of this class, passing over the others; null if none. */
    public static Intent started(Class<?> cls) {
        Application app = RuntimeEnvironment.getApplication();
        boolean service = Service.class.isAssignableFrom(cls);
        Intent i;
        while ((i = service ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** Forgets the activities started so far. */
    public static void drain() {
        while (nextStarted() != null) {
            // passed over
        }
    }

    /** Runs a job service's job as the scheduler would, with the job's id and extras. */
    public static void runJob(Class<? extends JobService> cls, JobInfo info) throws Exception {
        JobService service = Robolectric.buildService(cls).create().get();
        service.onBind(new Intent()); // makes the engine jobFinished reports to
        Constructor<?> c = JobParameters.class.getConstructors()[0];
        for (Constructor<?> k : JobParameters.class.getConstructors()) {
            if (k.getParameterCount() > c.getParameterCount()) c = k;
        }
        Object[] args = new Object[c.getParameterCount()];
        Class<?>[] types = c.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            if (types[i] == int.class) args[i] = 0;
            if (types[i] == boolean.class) args[i] = false;
        }
        args[2] = info.getId();
        args[3] = info.getExtras();
        service.onStartJob((JobParameters) c.newInstance(args));
    }

    /** Measures and lays out the activity's window at 1080x1920, so lists bind their rows. */
    public static <A extends Activity> A laidOut(A a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return a;
    }

    /** Lays out the lists under the view (a dialog's too), so their rows exist. */
    public static void layOutLists(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            v.measure(0, 0);
            v.layout(0, 0, 1000, 2000);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                layOutLists(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Clicks the touchable view under root that shows exactly this text. */
    public static void click(View root, String text) {
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Clicks the touchable view of the activity's window that shows exactly this text. */
    public static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** The first visible text view under v that shows exactly this text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the shown text, or the nearest view above it that listens for clicks, then runs the looper 300 ms. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        pump(300);
    }

    /**
     * Taps the window (laid out at 1080x1920) where this text shows, as a finger does: the touch
     * goes to whichever view takes it there, so a word laid over an image button reaches the button.
     */
    public static void tap(View root, String text) {
        View window = root.getRootView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        View v = find(window, text);
        assertNotNull("no " + text, v);
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        for (View p = v; p != window; p = (View) p.getParent()) {
            x += p.getLeft() - p.getScrollX() + p.getTranslationX();
            y += p.getTop() - p.getScrollY() + p.getTranslationY();
        }
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        pump(300);
    }

    /** The text of the text view with this id in the activity. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the text view with this id under the view. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The balance the wallet screen shows, or null if it has no balance view. */
    public static String balance(Activity wallet) {
        TextView tv = wallet.findViewById(R.id.tv_my_balance);
        return tv == null ? null : tv.getText().toString();
    }

    /** Opens the private chat with this account as the app opens it. */
    public static P2PMessageActivityV2 openChat(String account) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivityV2.class).putExtra("account", account);
        P2PMessageActivityV2 chat = Robolectric.buildActivity(P2PMessageActivityV2.class, intent).setup().get();
        pump(300);
        return chat;
    }

    /** The private messages the IM stand-in stores for the chat with this account. */
    @SuppressWarnings("unchecked")
    public static List<IMMessage> stored(String account) {
        final List<IMMessage>[] out = new List[1];
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, 0), QueryDirectionEnum.QUERY_OLD, 100, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        out[0] = result;
                    }
                });
        pump(100);
        assertNotNull(out[0]);
        return out[0];
    }

    /** The messages the chat screen's list holds. */
    @SuppressWarnings("unchecked")
    public static List<IMMessage> chatItems(Activity chat) {
        return (List<IMMessage>) field(field(field(chat, "messageFragment"), "messageList"), "items");
    }

    /** A link the page follows, as the web view hands it to its client. */
    public static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
