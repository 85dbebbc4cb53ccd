package com.elnedex.yuebaobao.ui.activity.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.net.bean.resp.RespUserDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        app = AppTest.freshApp();
        // Each test starts from a new app state and logs in again, so the API calls below run as
        // this user.
        AppTest.login(PHONE);
    }

    @Test
    public void editedNicknameShowsWhenProfileLoadsAgain() {
        Intent intent = new Intent(app, ModifyInputActivity.class)
                .putExtra("type", UserInfoField.NICK).putExtra("content", "old");
        Activity edit = Robolectric.buildActivity(ModifyInputActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_input)).setText("NewNick42");
        // tv_extra saves the edit. The looper is paused, so the save and the finish only happen
        // while the test pumps. That is why the finish is awaited here rather than checked at
        // once.
        edit.findViewById(R.id.tv_extra).performClick();
        AppTest.pumpUntil(edit::isFinishing, 5000);
        assertTrue("edit screen did not save and close", edit.isFinishing());

        // The nickname is read back through the API rather than from a screen, so the check covers
        // what the backend stored.
        RespUserDetail detail = AppTest.value(ApiRequests.getUserDetail());
        assertEquals("NewNick42", detail.nickName);
    }

    @Test
    public void walletShowsBalanceTheBackendHolds() {
        // 60 diamonds credited to the account: a recharge order the test itself marks paid
        RespRecharge order = AppTest.value(GiftRechargeApi.submitRecharge("1", "aliDirectDiamond", "6", "60")
                .compose(RxSchedulers.applyIoMainSchedulers()));
        // The order has to be paid before the wallet opens, or the balance it loads would not
        // include the 60 diamonds.
        assertTrue(backend.Backend.markPaid(order.orderId));

        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class, new Intent(app, MyWalletActivity.class)).setup().get();
        // The balance loads asynchronously. The assertion repeats the wait's condition, so a
        // timeout fails with the shown value.
        AppTest.pumpUntil(() -> "60".equals(AppTest.balance(wallet)), 5000);
        assertEquals("60", AppTest.balance(wallet));
        // the first price row: 60 diamonds for the 6 yuan the stand-in asks
        AppTest.laidOut(wallet);
        assertTrue(AppTest.texts(wallet).toString(), AppTest.texts(wallet).contains("¥6"));
    }

    // ---- steps ----
}
