package com.elnedex.yuebaobao.service;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.user.MineIncomeActivity2;
import com.elnedex.yuebaobao.ui.activity.user.MineIncomeDiamonHistoryActivity;
import com.elnedex.yuebaobao.ui.widget.dialog.UpdateVersionDialog;
import com.elnedex.yuebaobao.util.FileUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Background work the main screen hands on (the keep-alive heartbeat, the download of a new
 * release it offers) and a screen Dagger injects.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackgroundServicesTest {

    private static final String PHONE = "13800131001";
    private static final String OTHER = "13800131002";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        // the heartbeat manager is one per process: the last test's app must not keep it
        Field instance = HeartbeatManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        // Clears the clock the heartbeat test installs. Left in place, every later
        // Schedulers.computation() would be that test clock, and timed work would never fire.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void mainStartsTheHeartbeatAtTheKeptInterval() throws Exception {
        RespLogin me = AppTest.login(PHONE);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        AppTest.pump(300);
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Job 1001 must run SystemHeartService. Only its presence and service class are checked
        // here.
        JobInfo heart = jobs.getPendingJob(1001);
        assertNotNull("the heartbeat job was not scheduled", heart);
        assertEquals(SystemHeartService.class.getName(), heart.getService().getClassName());

        // the job beats once per interval: a clock the test moves stands in for the waiting
        TestScheduler clock = new TestScheduler();
        // Installed before the job runs, so the job's timer is built on the test clock rather than
        // on real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        int every = AppSettings.refreshInterval; // the keep-alive interval the config keeps
        AppTest.runJob(SystemHeartService.class, heart);
        // With an interval of 60, for example, 59 seconds give no beat, the 60th second gives the
        // first, and 60 more give the second.
        clock.advanceTimeBy(every - 1, TimeUnit.SECONDS);
        AppTest.pump(300);
        assertEquals("a beat before its interval", 0, beats(me.userId));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // The beat's request completes off the main thread, so the count is polled rather than
        // read once.
        AppTest.pumpUntil(() -> beats(me.userId) == 1, 5000);
        assertEquals(1, beats(me.userId));
        clock.advanceTimeBy(every, TimeUnit.SECONDS);
        AppTest.pumpUntil(() -> beats(me.userId) == 2, 5000);
        assertEquals(2, beats(me.userId));
    }

    @Test
    public void mainOffersTheNewReleaseAndTheUpdateServiceDownloadsIt() throws Exception {
        AppTest.login(PHONE);
        String url = System.getProperty("api.base.url") + "file/app-9.9.9.apk";
        backend.Backend.release("9.9.9", url, "修复了已知问题");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        AppTest.pumpUntil(() -> AppTest.findFragment(main.getSupportFragmentManager().getFragments(), UpdateVersionDialog.class) != null, 5000);
        UpdateVersionDialog offer = AppTest.findFragment(main.getSupportFragmentManager().getFragments(), UpdateVersionDialog.class);
        assertNotNull("the new release was not offered", offer);
        AppTest.pump(100);
        List<String> shown = AppTest.texts(offer.getView());
        assertTrue(shown.toString(), shown.contains("V9.9.9") && shown.contains("修复了已知问题"));

        offer.getView().findViewById(R.id.btn_confirm).performClick();
        Intent update = AppTest.started(UpdateAppService.class);
        assertNotNull("the update service was not started", update);
        assertEquals(url, update.getStringExtra("url"));
        assertEquals("9.9.9", update.getStringExtra("version"));

        // one phone, one storage: the app keeps the storage root of the process's first start
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(FileUtils.storageRoot));
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // the downloader's own service, bound as the system would bind it
        Intent downloads = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // Robolectric runs no real service for a bind. Registering the downloader service's binder
        // lets UpdateAppService's bindService reach a working download service.
        shadowOf(app).setComponentNameAndServiceForBindService(downloads.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, downloads).create().get().onBind(downloads));
        Robolectric.buildService(UpdateAppService.class, update).create().startCommand(0, 1);
        File apk = new File(FileUtils.getAppRootDir(), "9.9.9.apk");
        AppTest.pumpUntil(apk::exists, 10000);
        assertTrue("the release was not downloaded", apk.exists() && apk.length() > 0);
        // The update service's notification 1 must end titled as finished.
        android.app.Notification done = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("下载完成", shadowOf(done).getContentTitle().toString());
        // the main screen hands the package to the installer
        AppTest.pump(300);
        Intent install;
        // Other screens may have been started first, so started intents are skipped until the
        // ACTION_VIEW one. The loop stops on null if none came, and the assert below reports it.
        while ((install = AppTest.nextStarted()) != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
        }
        assertNotNull("the installer was not opened", install);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void incomeHistoryScreenGetsItsInjectedPresenter() {
        String mine = AppTest.login(PHONE).userId;
        AppTest.login(OTHER);
        // OTHER buys diamonds and gives a gift to PHONE's user. PHONE then logs back in so the
        // income screens show the receiver's side.
        RespRecharge order = AppTest.value(GiftRechargeApi.submitRecharge("4", "aliDirectDiamond", "", "")
                .compose(RxSchedulers.applyIoMainSchedulers()));
        assertTrue(backend.Backend.markPaid(order.orderId));
        AppTest.value(GiftRechargeApi.sendDiamondGift(mine, "4", 2, "", "1", "1").compose(RxSchedulers.applyIoMainSchedulers()));
        AppTest.login(PHONE);

        Activity income = Robolectric.buildActivity(MineIncomeActivity2.class, new Intent(app, MineIncomeActivity2.class)).setup().get();
        AppTest.pump(1000);
        income.findViewById(R.id.tv_see_all).performClick();
        Intent next = AppTest.nextStarted();
        assertNotNull("see-all opened nothing", next);
        assertEquals(MineIncomeDiamonHistoryActivity.class.getName(), next.getComponent().getClassName());
        MineIncomeDiamonHistoryActivity history = Robolectric.buildActivity(MineIncomeDiamonHistoryActivity.class, next).setup().get();
        // Checked right after setup with no pump, so injection has to happen while the screen is
        // created.
        assertNotNull("the presenter was not injected", history.presenter);
        AppTest.pumpUntil(() -> AppTest.texts(AppTest.laidOut(history)).contains("+520"), 5000);
        assertTrue(AppTest.texts(history).toString(), AppTest.texts(history).contains("+520"));
    }

    // ---- steps ----

    /** The heartbeats (sync requests) the stand-in logged from this user. */
    @SuppressWarnings("unchecked")
    private static int beats(String userId) {
        try {
            Class<?> store = Class.forName("backend.Store");
            Field f = store.getDeclaredField("behaviors");
            f.setAccessible(true);
            int n = 0;
            synchronized (store) {
                // The log is copied under the store's lock so iterating it does not race with the
                // server thread appending entries.
                for (Object o : new ArrayList<>((List<Object>) f.get(null))) {
                    String s = o.toString();
                    // Matching on the user id as well keeps sync requests from other logins out of
                    // the count.
                    if (s.contains("\"path\":\"api/more/syncData\"") && s.contains("\"userId\":\"" + userId + "\"")) n++;
                }
            }
            return n;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so this can be called inside
            // pumpUntil's lambda without a checked exception.
            throw new AssertionError(e);
        }
    }
}
