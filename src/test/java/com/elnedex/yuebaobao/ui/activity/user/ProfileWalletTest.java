package com.elnedex.yuebaobao.ui.activity.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.net.bean.resp.RespUserDetail;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.prefs.AppPrefs;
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
import java.util.Map;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile edit, wallet balance and recharge, through the app's own screens and api classes against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileWalletTest {

    private static final String PHONE = "13800138011";

    private Application app;

    @Before
    public void setUp() throws Exception {
        backend.Backend.start();
        backend.Backend.reset();
        app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        AppPrefs.getInstance(app).getMmkv().edit().clear().commit();
        login();
    }

    @Test
    public void editedNicknameShowsWhenProfileLoadsAgain() {
        Intent intent = new Intent(app, ModifyInputActivity.class)
                .putExtra("type", UserInfoField.NICK).putExtra("content", "old");
        Activity edit = Robolectric.buildActivity(ModifyInputActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_input)).setText("NewNick42");
        edit.findViewById(R.id.tv_extra).performClick();
        pumpUntil(edit::isFinishing, 5000);
        assertTrue("edit screen did not save and close", edit.isFinishing());

        RespUserDetail detail = run(ApiRequests.getUserDetail());
        assertEquals("NewNick42", detail.nickName);
    }

    @Test
    public void walletShowsBalanceTheBackendHolds() {
        // 60 diamonds credited to the account: a recharge order the test itself marks paid
        RespRecharge order = run(GiftRechargeApi.submitRecharge("1", "aliDirectDiamond", "6", "60")
                .compose(RxSchedulers.applyIoMainSchedulers()));
        assertTrue(backend.Backend.markPaid(order.orderId));

        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class, new Intent(app, MyWalletActivity.class)).setup().get();
        pumpUntil(() -> "60".equals(balance(wallet)), 5000);
        assertEquals("60", balance(wallet));
    }

    // ---- steps ----

    private static String balance(Activity wallet) {
        TextView tv = wallet.findViewById(R.id.tv_my_balance);
        return tv == null ? null : tv.getText().toString();
    }

    /** Logs in by SMS and keeps the session the way the login presenters do. */
    @SuppressWarnings("unchecked")
    private static void login() throws Exception {
        run(UserApi.sendSmsCodeType16(PHONE));
        Class<?> store = Class.forName("backend.Store");
        Field f = store.getDeclaredField("smsCodes");
        f.setAccessible(true);
        String code;
        synchronized (store) {
            code = ((Map<String, String>) f.get(null)).get(PHONE);
        }
        assertNotNull(code);
        RespLogin resp = run(UserApi.loginBySmsCode(code, PHONE));
        AppUtils.decryptLoginFields(resp);
        AppSettings.onLogin(resp);
    }

    private static <T> T run(Observable<T> call) {
        final Object[] box = new Object[2];
        final boolean[] done = new boolean[1];
        call.subscribe(new ResultSubscriber<T>() {
            @Override
            public void onSuccess(T result) {
                box[0] = result;
                done[0] = true;
            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                box[1] = "api " + code + ": " + msg;
                done[0] = true;
            }

            @Override
            public void onNetError(String msg) {
                box[1] = "net: " + msg;
                done[0] = true;
            }
        });
        pumpUntil(() -> done[0], 10_000);
        assertTrue("no answer within 10 s", done[0]);
        assertNull(String.valueOf(box[1]), box[1]);
        @SuppressWarnings("unchecked") T t = (T) box[0];
        return t;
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
