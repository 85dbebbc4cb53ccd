package backend;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.AppTest.Outcome;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the login and follow jobs rest on, run through the app's own api classes against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackendRulesTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void clean() {
        Backend.reset();
    }

    private static String issueCode(String phone) {
        Outcome<?> sent = AppTest.call(UserApi.sendSmsCodeType16(phone));
        assertNull("sms refused: " + sent.message, sent.code);
        String code;
        synchronized (Store.class) {
            code = Store.smsCodes.get(phone);
        }
        assertNotNull("no code issued for " + phone, code);
        return code;
    }

    @Test
    public void smsLoginTakesTheIssuedCodeOnly() throws Exception {
        String phone = "13800000001";
        String code = issueCode(phone);
        String wrong = code.equals("111111") ? "222222" : "111111";

        Outcome<RespLogin> refused = AppTest.call(UserApi.loginBySmsCode(wrong, phone));
        assertNull(refused.value);
        assertEquals("验证码错误", refused.message);

        Outcome<RespLogin> ok = AppTest.call(UserApi.loginBySmsCode(code, phone));
        assertNull("refused: " + ok.message, ok.code);
        assertNotNull(ok.value);
        assertFalse(ok.value.token == null || ok.value.token.isEmpty());
        assertFalse(ok.value.userId == null || ok.value.userId.isEmpty());
    }

    @Test
    public void passwordSetForAccountLogsIn() throws Exception {
        String phone = "13800000002";
        RespLogin first = AppTest.login(phone);

        // signed as the password screens sign it (ModificationPassWordActivity, ForgetPasswordActivity)
        Outcome<?> set = AppTest.call(UserApi.resetIdPassword(ImageUrlUtils.signForUrl("secret123"))
                .compose(RxSchedulers.applyIoMainSchedulers()));
        assertNull("set refused: " + set.message, set.code);

        Outcome<RespLogin> wrong = AppTest.call(UserApi.loginByPhoneOrNo(phone, "secret124"));
        assertNull(wrong.value);
        assertEquals("账号或密码错误", wrong.message);

        Outcome<RespLogin> ok = AppTest.call(UserApi.loginByPhoneOrNo(phone, "secret123"));
        assertNull("refused: " + ok.message, ok.code);
        assertEquals(first.userId, ok.value.userId);
    }

    @Test
    public void followShowsInFollowList() throws Exception {
        RespLogin other = AppTest.login("13800000003");
        RespLogin me = AppTest.login("13800000004");
        assertFalse(other.userId.equals(me.userId));

        Outcome<?> follow = AppTest.call(ApiRequests.attentionUserDirect(other.userId)
                .compose(RxSchedulers.applyIoMainSchedulers()));
        assertNull("follow refused: " + follow.message, follow.code);

        // "2": the follow list, as AttentionContactListFragment asks for it
        Outcome<RespMyContactList> list = AppTest.call(ApiRequests.getContactList("2", 0, "")
                .compose(RxSchedulers.applyIoMainSchedulers()));
        assertNull("list refused: " + list.message, list.code);
        assertNotNull(list.value.friendList);
        assertEquals(1, list.value.friendList.size());
        assertEquals(other.userId, list.value.friendList.get(0).userId);

        // the followed user's own follow list stays empty
        Outcome<RespLogin> back = AppTest.call(UserApi.loginBySmsCode(issueCode("13800000003"), "13800000003"));
        AppUtils.decryptLoginFields(back.value);
        AppSettings.onLogin(back.value);
        Outcome<RespMyContactList> theirs = AppTest.call(ApiRequests.getContactList("2", 0, "")
                .compose(RxSchedulers.applyIoMainSchedulers()));
        assertTrue(theirs.value.friendList == null || theirs.value.friendList.isEmpty());
    }
}
