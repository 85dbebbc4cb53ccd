package com.elnedex.yuebaobao.service;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;

import cn.ciciyy.cc.R;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventNotifyClick;
import com.elnedex.yuebaobao.receiver.YbbMiPushReceiver;
import com.elnedex.yuebaobao.ui.activity.user.ForgetPasswordActivity;
import com.elnedex.yuebaobao.util.AppUtils;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.SplashActivity;
import com.elnedex.yuebaobao.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background work the app starts: at the splash (config, device activation, domain check) and
 * on the main screen (location, animation list), each run against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartupServicesTest {

    private static final String PHONE = "13800130841";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
    }

    @Test
    public void splashStartsConfigActivationAndDomainCheck() throws Exception {
        AppSettings.refreshInterval = 300;
        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();
        AppTest.pump(300);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(CheckDomainService.class.getName(), jobs.getPendingJob(1003).getService().getClassName());
        assertEquals(DeviceActiveService.class.getName(), jobs.getPendingJob(1004).getService().getClassName());
        Intent config = AppTest.started(ConfigService.class);
        assertNotNull("the config service was not started", config);

        // the config: kept by the app (keep-alive interval), its emblem images fetched
        Robolectric.buildService(ConfigService.class, config).create().startCommand(0, 1);
        AppTest.pumpUntil(() -> AppSettings.refreshInterval != 300, 5000);
        assertEquals(60, AppSettings.refreshInterval);
        assertEquals(System.getProperty("api.base.url") + "h5/skill.html", com.elnedex.yuebaobao.account.AppPrefs.readString("shareSkillUrl"));
        File images = new File(FileUtils.getDrawableResDir());
        AppTest.pumpUntil(() -> cached(images) >= 2, 8000);
        assertTrue("the emblem images were not fetched", cached(images) >= 2);

        // device activation: reported once, then remembered
        AppTest.runJob(DeviceActiveService.class, jobs.getPendingJob(1004));
        AppTest.pumpUntil(() -> AppPrefs.getInstance(app).getBoolean3("ACTIVE_INTO", false), 5000);
        assertTrue(AppPrefs.getInstance(app).getBoolean3("ACTIVE_INTO", false));
        assertTrue("the stand-in saw no activation", seen("api/user/reportImeiInfo"));
    }

    @Test
    public void savedLoginStartLocatesAndMainLoadsAnimations() throws Exception {
        RespLogin login = AppTest.login(PHONE);
        // kept as the login screens keep it, so the next start logs in by itself
        String[] account = login.accountKey.split(";");
        AppPrefs.getInstance(app).putString("login_account", account[0]);
        AppPrefs.getInstance(app).putString("login_password", account[1]);
        AppPrefs.getInstance(app).putString("login_type", "phone");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AppSettings.latitude = 0;
        AppSettings.longitude = 0;

        Robolectric.buildActivity(SplashActivity.class, new Intent(app, SplashActivity.class)).setup();
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        AppTest.pumpUntil(() -> jobs.getPendingJob(1002) != null, 8000);
        JobInfo location = jobs.getPendingJob(1002);
        assertNotNull("the location job was not scheduled", location);
        assertEquals(ReqLocationServiceNew.class.getName(), location.getService().getClassName());

        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        AppTest.pump(500);
        Intent animation = AppTest.started(AnimationFileService.class);
        assertNotNull("the animation service was not started", animation);

        AppTest.runJob(ReqLocationServiceNew.class, location);
        AppTest.pumpUntil(() -> AppSettings.latitude != 0, 5000);
        assertEquals(31.23, AppSettings.latitude, 1e-6);
        AppTest.pumpUntil(() -> "31.23".equals(userProp(PHONE, "lat")), 5000);
        assertEquals("121.47", userProp(PHONE, "lng"));

        com.elnedex.yuebaobao.account.AppPrefs.setGiftUpdateVersionTime(0);
        Robolectric.buildService(AnimationFileService.class, animation).create().startCommand(0, 1);
        // the queue going idle, as the main thread's does once the start's work is done
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> { });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppTest.pumpUntil(() -> com.elnedex.yuebaobao.account.AppPrefs.getGiftUpdateVersionTime() != 0, 5000);
        assertTrue("the animation list was not kept", com.elnedex.yuebaobao.account.AppPrefs.getGiftUpdateVersionTime() != 0);
    }

    @Test
    public void smsCodeIsReadIntoTheCodeField() throws Exception {
        ProviderInfo info = new ProviderInfo();
        info.authority = "sms";
        Robolectric.buildContentProvider(SmsInbox.class).create(info);
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, new Intent(app, ForgetPasswordActivity.class)).setup().get();
        ((EditText) forget.findViewById(R.id.et_phone)).setText(PHONE);
        forget.findViewById(R.id.tv_get_validate).performClick();
        AppTest.pumpUntil(() -> shadowOf(app).peekNextStartedService() != null, 5000);
        Intent reader = AppTest.started(SmsReceiveService.class);
        assertNotNull("the SMS reader was not started", reader);
        Robolectric.buildService(SmsReceiveService.class, reader).create().startCommand(0, 1);

        // the SMS arrives in the phone's inbox
        SmsInbox.bodies.add("【" + AppUtils.getAppName(app) + "】您的验证码是" + AppTest.issuedCode(PHONE) + "，10分钟内有效");
        app.getContentResolver().notifyChange(Uri.parse("content://sms"), null);
        AppTest.pumpUntil(() -> AppTest.issuedCode(PHONE).equals(((EditText) forget.findViewById(R.id.et_validate_code)).getText().toString()), 5000);
        assertEquals(AppTest.issuedCode(PHONE), ((EditText) forget.findViewById(R.id.et_validate_code)).getText().toString());
    }

    @Test
    public void pushTapOpensTheAppWithItsPayload() {
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"msgType\":\"997\",\"ext\":\"{\\\"clickType\\\":\\\"1\\\"}\"}");
        PushCatcher catcher = new PushCatcher();
        EventBus.getDefault().register(catcher);
        new YbbMiPushReceiver().onNotificationMessageClicked(app, message);
        EventBus.getDefault().unregister(catcher);
        Intent launch = AppTest.nextStarted();
        assertNotNull("the tap did not open the app", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull("the payload was not handed on", catcher.got);
        assertEquals("997", catcher.got.pushEventType);
        EventBus.getDefault().removeStickyEvent(EventNotifyClick.class);
    }

    /** Takes the tap's event as the main screen would. */
    public static class PushCatcher {
        EventNotifyClick got;

        @Subscribe(sticky = true)
        public void onEvent(EventNotifyClick event) {
            got = event;
        }
    }

    /** The phone's SMS inbox (the system's SMS provider): the bodies, newest last. */
    public static class SmsInbox extends ContentProvider {
        static final List<String> bodies = new ArrayList<>();

        @Override
        public boolean onCreate() {
            bodies.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{"body"});
            for (int i = bodies.size() - 1; i >= 0; i--) c.addRow(new Object[]{bodies.get(i)});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- steps ----

    /** How many images (".a" files) are cached under the folder. */
    private static int cached(File dir) {
        File[] files = dir.listFiles();
        int n = 0;
        for (File f : files == null ? new File[0] : files) {
            n += f.isDirectory() ? cached(f) : f.getName().endsWith(".a") ? 1 : 0;
        }
        return n;
    }

    /** Whether the stand-in logged a request to this path. */
    @SuppressWarnings("unchecked")
    private static boolean seen(String path) throws Exception {
        Class<?> store = Class.forName("backend.Store");
        Field f = store.getDeclaredField("behaviors");
        f.setAccessible(true);
        synchronized (store) {
            for (Object o : new ArrayList<>((List<Object>) f.get(null))) {
                if (o.toString().contains("\"path\":\"" + path + "\"")) return true; // kept without the leading slash
            }
        }
        return false;
    }

    /** A profile value the stand-in keeps for the phone's user. */
    private static String userProp(String phone, String key) {
        com.google.gson.JsonObject p = (com.google.gson.JsonObject) AppTest.field(AppTest.storedUser(phone), "p");
        return p.has(key) ? p.get(key).getAsString() : null;
    }

    @Test
    public void huaweiPushTapOpensTheAppWithItsPayload() {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("pushMsg", "1");
        new com.elnedex.yuebaobao.receiver.HuaWeiReceiver().onEvent(app, com.huawei.hms.support.api.push.PushReceiver.Event.NOTIFICATION_OPENED, extras);
        Intent launch = AppTest.nextStarted();
        assertNotNull("the tap did not open the app", launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("1", launch.getStringExtra("cn.elnedex.yuebaobao.notificationClickType"));
    }
}
