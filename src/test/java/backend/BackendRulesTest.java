package backend;

import android.os.Looper;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the login and follow jobs rest on, run through the app's own api classes against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackendRulesTest {

    /** What one request ended in: a value, or an api error (code, message), or a net error. */
    static final class Outcome<T> {
        volatile boolean done;
        volatile T value;
        volatile Integer code;
        volatile String message;
        volatile String netError;
    }

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void clean() {
        Backend.reset();
    }

    private static <T> Outcome<T> run(Observable<T> call) throws InterruptedException {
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
        long end = System.currentTimeMillis() + 10_000;
        while (!out.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer within 10 s", out.done);
        assertNull(out.netError, out.netError);
        return out;
    }

    private static String issueCode(String phone) throws InterruptedException {
        Outcome<?> sent = run(UserApi.sendSmsCodeType16(phone));
        assertNull("sms refused: " + sent.message, sent.code);
        String code;
        synchronized (Store.class) {
            code = Store.smsCodes.get(phone);
        }
        assertNotNull("no code issued for " + phone, code);
        return code;
    }

    /** Logs in by SMS and keeps the session the way the login presenters do. */
    private static RespLogin loginBySms(String phone) throws InterruptedException {
        Outcome<RespLogin> login = run(UserApi.loginBySmsCode(issueCode(phone), phone));
        assertNull("login refused: " + login.message, login.code);
        RespLogin resp = login.value;
        AppUtils.decryptLoginFields(resp);
        AppSettings.onLogin(resp);
        return resp;
    }

    @Test
    public void smsLoginTakesTheIssuedCodeOnly() throws Exception {
        String phone = "13800000001";
        String code = issueCode(phone);
        String wrong = code.equals("111111") ? "222222" : "111111";

        Outcome<RespLogin> refused = run(UserApi.loginBySmsCode(wrong, phone));
        assertNull(refused.value);
        assertEquals("验证码错误", refused.message);

        Outcome<RespLogin> ok = run(UserApi.loginBySmsCode(code, phone));
        assertNull("refused: " + ok.message, ok.code);
        assertNotNull(ok.value);
        assertFalse(ok.value.token == null || ok.value.token.isEmpty());
        assertFalse(ok.value.userId == null || ok.value.userId.isEmpty());
    }

    @Test
    public void passwordSetForAccountLogsIn() throws Exception {
        String phone = "13800000002";
        RespLogin first = loginBySms(phone);

        // signed as the password screens sign it (ModificationPassWordActivity, ForgetPasswordActivity)
        Outcome<?> set = run(UserApi.resetIdPassword(ImageUrlUtils.signForUrl("secret123"))
                .compose(RxSchedulers.applyIoMainSchedulers()));
        assertNull("set refused: " + set.message, set.code);

        Outcome<RespLogin> wrong = run(UserApi.loginByPhoneOrNo(phone, "secret124"));
        assertNull(wrong.value);
        assertEquals("账号或密码错误", wrong.message);

        Outcome<RespLogin> ok = run(UserApi.loginByPhoneOrNo(phone, "secret123"));
        assertNull("refused: " + ok.message, ok.code);
        assertEquals(first.userId, ok.value.userId);
    }

    @Test
    public void followShowsInFollowList() throws Exception {
        RespLogin other = loginBySms("13800000003");
        RespLogin me = loginBySms("13800000004");
        assertFalse(other.userId.equals(me.userId));

        Outcome<?> follow = run(ApiRequests.attentionUserDirect(other.userId)
                .compose(RxSchedulers.applyIoMainSchedulers()));
        assertNull("follow refused: " + follow.message, follow.code);

        // "2": the follow list, as AttentionContactListFragment asks for it
        Outcome<RespMyContactList> list = run(ApiRequests.getContactList("2", 0, "")
                .compose(RxSchedulers.applyIoMainSchedulers()));
        assertNull("list refused: " + list.message, list.code);
        assertNotNull(list.value.friendList);
        assertEquals(1, list.value.friendList.size());
        assertEquals(other.userId, list.value.friendList.get(0).userId);

        // the followed user's own follow list stays empty
        Outcome<RespLogin> back = run(UserApi.loginBySmsCode(issueCode("13800000003"), "13800000003"));
        AppUtils.decryptLoginFields(back.value);
        AppSettings.onLogin(back.value);
        Outcome<RespMyContactList> theirs = run(ApiRequests.getContactList("2", 0, "")
                .compose(RxSchedulers.applyIoMainSchedulers()));
        assertTrue(theirs.value.friendList == null || theirs.value.friendList.isEmpty());
    }
}
