package com.elnedex.yuebaobao.ui.activity.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.api.RetrofitProvider;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.net.ClientType;
import com.elnedex.yuebaobao.net.HttpClientFactory;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.req2.ReqBackpackList;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.ui.activity.MineBackpackActivityV3;
import com.elnedex.yuebaobao.ui.activity.gift.GiftWallActivity;
import com.elnedex.yuebaobao.ui.activity.gift.MyMountWallActivity;
import com.elnedex.yuebaobao.ui.activity.member.AttireActivity;
import com.elnedex.yuebaobao.ui.activity.member.MemberPayActivity;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.user.AttireFragment;
import com.elnedex.yuebaobao.ui.fragment.user.MyDiamondFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.AccountPromptDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.SimpleTextDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.UseAccountDialog;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The money pages through the app's screens against the backend stand-in: a recharge, a
 * withdrawal, the charm history, the gift and gold records, the gift and mount walls, the backpack, a member
 * purchase, wearing an attire item and sending one to a friend.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoneyPagesTest {

    private static final String PHONE = "13800130701";
    private static final String OTHER = "13800130702";
    private static final String PAY_PWD = "135790";

    private Application app;
    private RespLogin me;
    private RespLogin other;
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        me = AppTest.login(PHONE);
        locale = Locale.getDefault();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void alipayRechargeSendsAnOrderTheStandInLeavesUnpaid() {
        appInit(); // a first recharge: the selected tier's bubble names what it gives
        FragmentActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, new Intent(app, MyWalletActivity.class)).setup().get();
        AppTest.pumpUntil(() -> "0".equals(AppTest.balance(wallet)), 5000);
        assertEquals("0", AppTest.balance(wallet));
        assertEquals(java.util.Arrays.asList("60钻", "钻石抽奖券*60"), AppTest.texts(shadowOf(app).getLatestPopupWindow().getContentView()));

        wallet.findViewById(R.id.layout_pay_alipay).performClick();
        AppTest.pump(100); // ButterKnife takes the next click once the main looper has run
        wallet.findViewById(R.id.btn_recharge).performClick();
        AppTest.pumpUntil(() -> backend.Backend.orders().contains("orderId"), 5000);
        MyDiamondFragment diamonds = AppTest.findFragment(wallet.getSupportFragmentManager().getFragments(), MyDiamondFragment.class);
        AppTest.pumpUntil(() -> !loading(diamonds), 5000);

        String orders = backend.Backend.orders();
        assertTrue(orders, orders.contains("\"kind\":\"recharge\"") && orders.contains("\"channel\":\"ali\"")
                && orders.contains("\"state\":\"unpaid\""));
        assertFalse("the unpaid answer (6001) dismisses the loading", loading(diamonds));
        assertEquals("0", AppTest.balance(wallet));

        // paid by the test's own hand: the server's notice (23) brings the open wallet its new balance,
        // and the details page lists the recharge
        String orderId = orders.replaceAll(".*\"orderId\":\"([^\"]+)\".*", "$1");
        assertTrue(backend.Backend.markPaid(orderId));
        AppTest.pumpUntil(() -> "60".equals(AppTest.balance(wallet)), 5000);
        assertEquals("60", AppTest.balance(wallet));
        assertEquals("充值成功", AppTest.lastToast());
        wallet.findViewById(R.id.tv_right).performClick();
        Intent details = AppTest.nextStarted();
        assertEquals(MeRechargeListActivity.class.getName(), details.getComponent().getClassName());
        Activity records = Robolectric.buildActivity(MeRechargeListActivity.class, details).setup().get();
        AppTest.pump(1000);
        AppTest.laidOut(records);
        assertTrue(AppTest.texts(records).toString(), AppTest.texts(records).containsAll(java.util.Arrays.asList("充值", "+60")));
        // a first recharge also gives what the bubble lists: the backpack holds the 钻石抽奖券
        Activity backpack = Robolectric.buildActivity(MineBackpackActivityV3.class, new Intent(app, MineBackpackActivityV3.class)).setup().get();
        AppTest.pump(1500);
        assertTrue(AppTest.texts(backpack).toString(), AppTest.texts(backpack).containsAll(java.util.Arrays.asList("钻石抽奖券", "x60")));
    }

    @Test
    public void withdrawalWithItsAccountLowersIncomeAndIsRecorded() {
        giftFromOther("4", 2); // 1040 diamonds of gifts, half of it income
        setPayPassword();
        Locale.setDefault(Locale.CHINA);

        Activity income = Robolectric.buildActivity(MineIncomeActivity2.class, new Intent(app, MineIncomeActivity2.class)).setup().get();
        AppTest.pumpUntil(() -> "520".equals(AppTest.text(income, R.id.tv_count)), 5000);
        assertEquals("520", AppTest.text(income, R.id.tv_count));

        // no account yet: the withdraw button asks for it first
        income.findViewById(R.id.btn_withdraw).performClick();
        Intent next = AppTest.nextStarted();
        assertEquals(WithdrawSettingActivity.class.getName(), next.getComponent().getClassName());
        Activity setting = Robolectric.buildActivity(WithdrawSettingActivity.class, next).setup().get();
        int[] rows = {R.id.layout_alipay_account, R.id.layout_alipay_name, R.id.layout_idcard};
        String[] typed = {"pay@example.com", "张三", "110101199001011234"};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            AppTest.pump(100);
            ShadowActivity.IntentForResult input = shadowOf(setting).getNextStartedActivityForResult();
            assertEquals(InputSingleActivity.class.getName(), input.intent.getComponent().getClassName());
            shadowOf(setting).receiveResult(input.intent, Activity.RESULT_OK, new Intent().putExtra("content", typed[i]));
        }
        setting.findViewById(R.id.btn_commit).performClick();
        AppTest.pumpUntil(setting::isFinishing, 5000);
        assertEquals("提现信息已提交", AppTest.lastToast());

        income.findViewById(R.id.btn_withdraw).performClick();
        next = AppTest.nextStarted();
        assertEquals(WithdrawActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, next).setup().get();
        AppTest.pump(1000);
        List<String> shown = AppTest.texts(withdraw);
        assertTrue(shown.toString(), shown.contains("pay@example.com") && shown.contains("520"));
        // the button opens on Wednesdays and Fridays only; the test presses it on any day
        String day = TimeUtils.getWeekDay();
        boolean open = day.equals("星期三") || day.equals("星期五");
        assertEquals(open, withdraw.findViewById(R.id.btn_commit).isEnabled());
        assertEquals(open ? "申请提现" : "每周三，周五可提现", AppTest.text(withdraw, R.id.btn_commit));

        ((EditText) withdraw.findViewById(R.id.et_account_num_diamond)).setText("200");
        withdraw.findViewById(R.id.btn_commit).performClick();
        AppTest.pump(300);
        enterPayPassword(withdraw, PAY_PWD);
        AppTest.pumpUntil(() -> notice() != null, 5000);
        assertTrue(AppTest.texts(notice().getWindow().getDecorView()).contains("提现成功"));
        assertEquals(320, AppTest.value(ApiRequests.getMeInCome().compose(RxSchedulers.applyIoMainSchedulers())).curDiamondIncome);

        Activity records = Robolectric.buildActivity(WithdrawRecordActivity.class, new Intent(app, WithdrawRecordActivity.class)).setup().get();
        AppTest.pump(1000);
        AppTest.laidOut(records);
        assertEquals("-200", AppTest.text(records, R.id.tv_withdraw_diamond));
        assertEquals("-200", AppTest.text(records, R.id.tv_withdraw_cash)); // 200 yuan
    }

    @Test
    public void withdrawalsTheCodeAndTheStandInRefuse() {
        giftFromOther("4", 2); // 520 income
        setPayPassword();
        Intent intent = new Intent(app, WithdrawActivity.class).putExtra("alipayAccount", "");
        FragmentActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        AppTest.pump(1000);
        EditText amount = withdraw.findViewById(R.id.et_account_num_diamond);

        // the stand-in's limits are 100 and 100000 cents, 1 and 1000 yuan: 1001 yuan is over them
        UserSession.getInstance().setAssets(0, 5000, 0);
        amount.setText("1001");
        withdraw.findViewById(R.id.btn_commit).performClick();
        AppTest.pump(300);
        assertEquals("提现金额不超过1000", AppTest.lastToast());
        assertNull(withdraw.getSupportFragmentManager().findFragmentByTag("ValidatePayPwdDialog"));

        // above the income: refused on the screen, no password asked
        UserSession.getInstance().setAssets(0, 520, 0);
        amount.setText("600");
        withdraw.findViewById(R.id.btn_commit).performClick();
        AppTest.pump(300);
        assertEquals("提现宝宝币超出了当前个数", AppTest.lastToast());
        assertNull(withdraw.getSupportFragmentManager().findFragmentByTag("ValidatePayPwdDialog"));

        // a wrong pay password: the stand-in says so and nothing is withdrawn
        amount.setText("200");
        withdraw.findViewById(R.id.btn_commit).performClick();
        AppTest.pump(300);
        enterPayPassword(withdraw, "000000");
        AppTest.pump(1000);
        assertEquals("支付密码错误", AppTest.lastToast());

        // the stand-in pays out to a named account only
        enterPayPassword(withdraw, PAY_PWD);
        AppTest.pump(1000);
        assertEquals("请先完成实名认证", AppTest.lastToast());

        // a balance the screen still shows but the account no longer has: the stand-in refuses
        AppTest.value(ApiRequests.identityAuth("张三", "pay@example.com", "110101199001011234"));
        UserSession.getInstance().setAssets(0, 5000, 0);
        amount.setText("600");
        withdraw.findViewById(R.id.btn_commit).performClick();
        AppTest.pump(300);
        enterPayPassword(withdraw, PAY_PWD);
        AppTest.pump(1000);
        assertEquals("可提现收益不足", AppTest.lastToast());
        assertEquals(520, AppTest.value(ApiRequests.getMeInCome().compose(RxSchedulers.applyIoMainSchedulers())).curDiamondIncome);
    }

    @Test
    public void giftWallListsTheGiftsReceived() {
        giftFromOther("4", 2);
        Intent intent = new Intent(app, GiftWallActivity.class).putExtra("userId", me.userId)
                .putExtra("userHead", "").putExtra("userNickName", "");
        Activity wall = Robolectric.buildActivity(GiftWallActivity.class, intent).setup().get();
        AppTest.pump(1000);
        AppTest.laidOut(wall);
        List<String> shown = AppTest.texts(wall);
        int car = shown.indexOf("跑车");
        assertTrue(shown.toString(), car >= 0 && shown.contains("x2") && shown.contains("玫瑰"));

        // a pull to refresh shows each gift once
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) AppTest.field(wall.findViewById(R.id.ptr), "mListener")).onRefresh();
        AppTest.pump(1000);
        AppTest.laidOut(wall);
        shown = AppTest.texts(wall);
        assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "跑车"));
    }

    @Test
    public void charmHistoryListsAGiftWithItsScoreAndType() {
        giftFromOther("4", 2);
        Intent intent = new Intent(app, MineCharmHistoryActivity.class).putExtra("pageType", 0);
        Activity history = Robolectric.buildActivity(MineCharmHistoryActivity.class, intent).setup().get();
        AppTest.pump(1000);
        AppTest.laidOut(history);
        assertEquals("+1040", AppTest.text(history, R.id.tv_money));
        assertEquals("其他收入", AppTest.text(history, R.id.tv_type)); // 金币礼物打赏 is a gold gift's
    }

    @Test
    public void giftAndGoldRecordPagesOpenWithTheirLists() {
        giftFromOther("4", 2);
        Activity gifts = Robolectric.buildActivity(MineRedEnvelopeActivity.class, new Intent(app, MineRedEnvelopeActivity.class)).setup().get();
        AppTest.pump(1000);
        AppTest.laidOut(gifts);
        assertTrue(AppTest.texts(gifts).toString(), AppTest.texts(gifts).contains("收到 【跑车】"));
        // a gift sent, then the title's filter set to 送出: the list holds just that one
        paidDiamonds("1");
        AppTest.value(GiftRechargeApi.sendDiamondGift(other.userId, "1", 1, "", "1", "1").compose(RxSchedulers.applyIoMainSchedulers()));
        gifts.findViewById(R.id.iv_extra).performClick();
        AppTest.pump(300);
        ((android.widget.AdapterView<?>) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv)).performItemClick(null, 1, 1);
        AppTest.pump(1000);
        AppTest.laidOut(gifts);
        assertEquals(java.util.Arrays.asList("送出 【玫瑰】"), AppTest.texts(gifts).stream().filter(t -> t.contains("【")).collect(java.util.stream.Collectors.toList()));

        AppTest.value(com.elnedex.yuebaobao.api.ConfigApi.fetchSevenSignIn()); // a sign-in's gold
        Activity gold = Robolectric.buildActivity(IntegralListActivity.class, new Intent(app, IntegralListActivity.class)).setup().get();
        AppTest.pump(1000);
        AppTest.laidOut(gold);
        assertTrue(AppTest.texts(gold).toString(), AppTest.texts(gold).containsAll(java.util.Arrays.asList("签到", "+10")));
    }

    @Test
    public void mountWallShowsTheMountBought() {
        paidDiamonds("4");
        AppTest.value(ApiRequests.buyAttire("d3", 30).compose(RxSchedulers.applyIoMainSchedulers()));
        Intent intent = new Intent(app, MyMountWallActivity.class).putExtra("userId", me.userId);
        Activity wall = Robolectric.buildActivity(MyMountWallActivity.class, intent).setup().get();
        AppTest.pump(1000);
        AppTest.laidOut(wall);
        assertTrue(AppTest.texts(wall).toString(), AppTest.texts(wall).contains("小跑车"));
    }

    @Test
    public void backpackListsWhatTheUserHolds() {
        AppTest.value(ChatRoomApi.sendLotteryTicket()); // a ticket put in the backpack
        Activity backpack = Robolectric.buildActivity(MineBackpackActivityV3.class, new Intent(app, MineBackpackActivityV3.class)).setup().get();
        AppTest.pump(1500);
        List<String> shown = AppTest.texts(backpack);
        assertTrue(shown.toString(), shown.contains("全部") && shown.contains("抽奖券"));

        // the item shows in the grid, and a tap opens its details on screen
        AppTest.laidOut(backpack);
        AppTest.tap(backpack.findViewById(R.id.viewpager), "抽奖券");
        AppTest.pump(500);
        AppTest.laidOut(backpack);
        View details = backpack.findViewById(R.id.cl_gift_details);
        assertTrue(details.isShown() && details.getHeight() > 0 && details.getBottom() <= 1920);
        assertEquals("抽奖券", AppTest.text(backpack, R.id.tv_name));
    }

    @Test
    public void useAccountDialogRebuiltAfterARotationKeepsItsAccount() {
        ActivityController<MineBackpackActivityV3> backpack = Robolectric.buildActivity(MineBackpackActivityV3.class, new Intent(app, MineBackpackActivityV3.class)).setup();
        AppTest.pump(500);
        new UseAccountDialog("靓号", "8888", me.userId).show(backpack.get().getSupportFragmentManager(), "UseAccountDialog");
        AppTest.pump(100);
        backpack.recreate(); // the fragment manager rebuilds the dialog with its no-argument constructor
        AppTest.pump(500);

        DialogFragment dialog = (DialogFragment) backpack.get().getSupportFragmentManager().findFragmentByTag("UseAccountDialog");
        assertEquals("8888", AppTest.text(dialog.getView(), R.id.tv_account));
        dialog.getView().findViewById(R.id.btn_sure_to_use).performClick();
        AppTest.pumpUntil(() -> "使用成功".equals(AppTest.lastToast()), 5000);
        assertEquals("使用成功", AppTest.lastToast());
    }

    @Test
    public void accountDialogsRebuiltAfterARotationStillOpenAndSelectTheAccount() {
        AppTest.value(ApiRequests.selectAccount(me.userId, "5678")); // an account to open
        ActivityController<MineBackpackActivityV3> backpack = Robolectric.buildActivity(MineBackpackActivityV3.class, new Intent(app, MineBackpackActivityV3.class)).setup();
        AppTest.pump(500);
        new AccountPromptDialog(backpack.get(), "a1").showDialog(backpack.get().getSupportFragmentManager(), "AccountPromptDialog");
        AppTest.pump(100);
        backpack.recreate();
        AppTest.pump(500);
        DialogFragment prompt = (DialogFragment) backpack.get().getSupportFragmentManager().findFragmentByTag("AccountPromptDialog");
        prompt.getView().findViewById(R.id.btn_sure_to_use).performClick();
        AppTest.pumpUntil(() -> backpack.get().getSupportFragmentManager().findFragmentByTag("AccountSelectionDialog") != null, 5000);
        backpack.recreate();
        AppTest.pump(500);

        DialogFragment selection = (DialogFragment) backpack.get().getSupportFragmentManager().findFragmentByTag("AccountSelectionDialog");
        AppTest.layOutLists(selection.getView());
        AppTest.clickText(selection.getView(), "5678");
        selection.getView().findViewById(R.id.btn_determine_use).performClick();
        AppTest.pumpUntil(() -> "使用成功".equals(AppTest.lastToast()), 5000);
        assertEquals("使用成功", AppTest.lastToast());
    }

    @Test
    public void backpackListIsSignedOverTheTypeAndRoomTypeItSends() throws Exception {
        // the request as the app writes it, before the interceptor enciphers it
        List<String> bodies = new CopyOnWriteArrayList<>();
        Field common = HttpClientFactory.class.getDeclaredField("commonClient");
        common.setAccessible(true);
        OkHttpClient client = HttpClientFactory.getClient(ClientType.COMMON);
        OkHttpClient.Builder watched = client.newBuilder();
        watched.interceptors().add(0, chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            bodies.add(body.readUtf8());
            return chain.proceed(chain.request());
        });
        common.set(null, watched.build());
        RetrofitProvider.reset();
        try {
            AppTest.value(ApiRequests.getBackpackList("0", "20", "0", "9", "101")); // as the chat's gift panel asks
        } finally {
            common.set(null, client);
            RetrofitProvider.reset();
        }

        ReqBackpackList.Option sent = new Gson().fromJson(
                JsonParser.parseString(bodies.get(0)).getAsJsonObject().get("options"),
                ReqBackpackList.Option.class);
        assertEquals("101", sent.typeId);
        String signature = sent.signature;
        sent.signature = null;
        Method sign = RetrofitProvider.class.getDeclaredMethod("signParams", String.class, Object.class);
        sign.setAccessible(true);
        assertEquals(sign.invoke(null, "pack", sent), signature);
    }

    @Test
    public void incomeExchangedForDiamondsAfterTheConfirm() {
        giftFromOther("4", 2); // 520 income
        Activity income = Robolectric.buildActivity(MineIncomeActivity2.class, new Intent(app, MineIncomeActivity2.class)).setup().get();
        AppTest.pumpUntil(() -> "520".equals(AppTest.text(income, R.id.tv_count)), 5000);
        AppTest.tap(income.findViewById(R.id.tv_count), "兑换钻石"); // the word over the exchange image

        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("200");
        AppTest.click(input.getWindow().getDecorView(), "确定");
        AppTest.pump(300);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppTest.texts(confirm.getWindow().getDecorView()).contains("确定转为钻石吗?"));
        AppTest.click(confirm.getWindow().getDecorView(), "确定");
        AppTest.pumpUntil(() -> "成功兑换200个钻石".equals(AppTest.lastToast()), 5000);

        assertEquals("成功兑换200个钻石", AppTest.lastToast());
        assertEquals(320, AppTest.value(ApiRequests.getMeInCome().compose(RxSchedulers.applyIoMainSchedulers())).curDiamondIncome);
        Intent details = new Intent(app, MeRechargeListActivity.class).putExtra("from", 1); // as the wallet's 查看明细 opens it
        Activity records = Robolectric.buildActivity(MeRechargeListActivity.class, details).setup().get();
        AppTest.pump(1000);
        AppTest.laidOut(records);
        assertTrue(AppTest.texts(records).toString(), AppTest.texts(records).containsAll(java.util.Arrays.asList("宝宝币兑换", "+200")));
    }

    @Test
    public void charmToGoldExchangeKeepsItsButtonOffForAnAmountPastTheLongRange() {
        Activity income = Robolectric.buildActivity(MineIncomeActivity2.class, new Intent(app, MineIncomeActivity2.class)).setup().get();
        AppTest.pump(1000);
        AppTest.clickText(income.getWindow().getDecorView(), "魅力值");
        // the image under the word 兑换金币 on the charm page
        ((View) AppTest.find(income.getWindow().getDecorView(), "兑换金币").getParent()).findViewById(R.id.iv_exchange_money).performClick();
        AppTest.pump(300);

        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("123456789012345678901234");
        AppTest.pump(300);
        assertTrue(input.isShowing());
        assertFalse(input.findViewById(R.id.tv_shift_to).isEnabled());
    }

    @Test
    public void memberPurchaseByAlipayStaysUnpaid() {
        appInit();
        Activity pay = Robolectric.buildActivity(MemberPayActivity.class, new Intent(app, MemberPayActivity.class)).setup().get();
        AppTest.pump(1000);
        assertTrue(AppTest.texts(pay).contains("¥30.0"));
        // the second price: 3 months at 29 a month
        AppTest.laidOut(pay);
        RecyclerView prices = pay.findViewById(R.id.recy_duration);
        prices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root).performClick();
        assertEquals("¥87.0", AppTest.text(pay, R.id.moneyTv));

        pay.findViewById(R.id.morePayWayLay).performClick();
        AppTest.pump(100);
        pay.findViewById(R.id.payWayLay2).performClick();
        AppTest.pump(100);
        pay.findViewById(R.id.payTv).performClick();
        AppTest.pumpUntil(() -> backend.Backend.orders().contains("orderId"), 5000);
        AppTest.pump(500);

        String orders = backend.Backend.orders();
        assertTrue(orders, orders.contains("\"kind\":\"member\"") && orders.contains("\"channel\":\"ali\"")
                && orders.contains("\"state\":\"unpaid\"") && orders.contains("\"yuan\":87"));
        assertFalse(pay.isFinishing());
        appInit();
        assertEquals("3", AppSettings.getAppInit().isUserMember); // never a member

        // paid by the test's own hand: the server's notice (47) closes the page
        assertTrue(backend.Backend.markPaid(orders.replaceAll(".*\"orderId\":\"([^\"]+)\".*", "$1")));
        AppTest.pumpUntil(pay::isFinishing, 5000);
        assertEquals("支付成功", AppTest.lastToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void aMemberGivenToAFriendBringsTheFriendItsMessage() {
        other = AppTest.login(OTHER);
        AppTest.login(PHONE);
        Activity pay = Robolectric.buildActivity(MemberPayActivity.class, new Intent(app, MemberPayActivity.class)).setup().get();
        AppTest.pump(1000);
        pay.findViewById(R.id.sendTv).performClick();
        AppTest.pump(300);
        View send = ((DialogFragment) AppTest.field(pay, "attireDialog")).getView();
        ((EditText) send.findViewById(R.id.sendIdTv)).setText(other.identityId);
        AppTest.click(send, "确定");
        AppTest.pump(1000);
        AppTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定支付");
        AppTest.pumpUntil(() -> backend.Backend.orders().contains("orderId"), 5000);

        // paid: the server's notice (50) has the page send the friend its message and close
        assertTrue(backend.Backend.markPaid(backend.Backend.orders().replaceAll(".*\"orderId\":\"([^\"]+)\".*", "$1")));
        AppTest.pumpUntil(pay::isFinishing, 5000);
        assertTrue(pay.isFinishing());
        AppTest.login(OTHER);
        Activity chat = AppTest.openChat(me.userId);
        AppTest.pump(500);
        AppTest.laidOut(chat);
        assertTrue(AppTest.texts(chat).toString(), AppTest.texts(chat).contains("收到[会员*1个月]"));
    }

    @Test
    public void anAttireItemBoughtIsWorn() {
        paidDiamonds("4");
        AppTest.login(PHONE); // the balance the screen checks
        appInit();
        FragmentActivity attire = Robolectric.buildActivity(AttireActivity.class, new Intent(app, AttireActivity.class)).setup().get();
        AppTest.pump(1000);
        AppTest.laidOut(attire);
        AttireFragment heads = AppTest.findFragment(attire.getSupportFragmentManager().getFragments(), AttireFragment.class);
        RecyclerView grid = heads.getView().findViewById(R.id.recyclerView);
        assertFalse("a never-member gets no expired-member tip", attire.findViewById(R.id.memberDueTipLay).isShown());
        View item = grid.findViewHolderForAdapterPosition(0).itemView;
        item.findViewById(R.id.root).performClick();
        AppTest.pump(300);
        TextView footerButton = (TextView) AppTest.field(heads, "footerBuyBtnTv"); // the grid's items reuse its id
        assertEquals("购买", footerButton.getText().toString());
        footerButton.performClick();
        AppTest.pump(300);
        AppTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        AppTest.pump(1000);
        AppTest.laidOut(attire);

        assertEquals("取消", footerButton.getText().toString());
        List<String> shown = AppTest.texts(grid.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(shown.toString(), shown.contains("使用中") && shown.contains("30天"));
        assertEquals("d1", AppTest.value(ApiRequests.getMyDress().compose(RxSchedulers.applyIoMainSchedulers())).dressUpHeadId);
    }

    @Test
    public void anAttireIsSentToAFriendPickedInTheSendDialog() {
        other = AppTest.login(OTHER);
        AppTest.value(ApiRequests.attentionUserDirect(me.userId));
        AppTest.login(PHONE);
        AppTest.value(ApiRequests.attentionUserDirect(other.userId));
        paidDiamonds("4");
        AppTest.login(PHONE);
        appInit();
        FragmentActivity attire = Robolectric.buildActivity(AttireActivity.class, new Intent(app, AttireActivity.class)).setup().get();
        AppTest.pump(1000);
        AppTest.laidOut(attire);
        AttireFragment heads = AppTest.findFragment(attire.getSupportFragmentManager().getFragments(), AttireFragment.class);
        ((RecyclerView) heads.getView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performClick();
        AppTest.pump(300);
        heads.getView().findViewById(R.id.footerSendTv).performClick();
        AppTest.pump(300);
        View send = ((DialogFragment) AppTest.field(heads, "sendDialog")).getView();
        assertTrue(AppTest.texts(send).toString(), AppTest.texts(send).containsAll(java.util.Arrays.asList("赠送装扮", "选择好友")));
        AppTest.click(send, "确定");
        assertEquals("请选择您要赠送的好友", AppTest.lastToast());
        AppTest.pump(100); // the dialog's clicks are debounced until the looper runs

        AppTest.click(send, "选择好友");
        Intent pick = AppTest.started(SelectFriendsActivity.class);
        assertTrue("declared", pick.resolveActivityInfo(app.getPackageManager(), 0) != null);
        Activity picker = Robolectric.buildActivity(SelectFriendsActivity.class, pick).setup().get();
        AppTest.pump(1000);
        AppTest.laidOut(picker);
        AppTest.clickText(picker.getWindow().getDecorView(), other.nickName);
        AppTest.click(picker, "确定");
        AppTest.pump(100);
        shadowOf(attire).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(other.identityId, AppTest.text(send, R.id.sendIdTv));
        AppTest.click(send, "确定");
        AppTest.pump(1000);
        AppTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定支付");
        AppTest.pump(1000);
        assertTrue(((java.util.Set<?>) AppTest.field(AppTest.storedUser(OTHER), "ownedDress")).contains("d1"));
    }

    @Test
    public void anAttirePickedAfterAReloadIsTheOneShown() {
        appInit();
        FragmentActivity attire = Robolectric.buildActivity(AttireActivity.class, new Intent(app, AttireActivity.class)).setup().get();
        AppTest.pump(1000);
        // a later load lists the head frames in another order (the server's list changed)
        RespAttire reload = AppTest.value(ApiRequests.getDressUpAttire().compose(RxSchedulers.applyIoMainSchedulers()));
        java.util.Collections.reverse(reload.headList);
        ((AttireActivity) attire).showData(reload);
        AppTest.pump(300);
        AppTest.laidOut(attire);
        AttireFragment heads = AppTest.findFragment(attire.getSupportFragmentManager().getFragments(), AttireFragment.class);
        ((RecyclerView) heads.getView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performClick();
        AppTest.pump(300);
        assertEquals(reload.headList.get(0).id, AppTest.field(AppTest.field(attire, "avatar"), "lastUrl"));
    }

    @Test
    public void leavingWhileAMountPreviewLoadsDoesNotCrash() {
        appInit();
        UserSession.getInstance().setHeadImg("head.png", false); // the preview draws the user's head picture
        ActivityController<AttireActivity> page = Robolectric.buildActivity(AttireActivity.class, new Intent(app, AttireActivity.class)).setup();
        AppTest.pump(1000);
        AppTest.laidOut(page.get());
        AttireFragment mounts = ((List<AttireFragment>) AppTest.field(page.get(), "fragments")).get(2);
        ((RecyclerView) mounts.getView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root).performClick();
        page.pause().stop().destroy(); // before the avatar the preview draws on has loaded
        AppTest.pump(2000);
        assertTrue(page.get().isDestroyed());
    }

    // ---- steps ----

    /** Another user, with diamonds a paid order gave, sends this user a gift from the stand-in's catalogue. */
    private void giftFromOther(String giftId, int num) {
        String myId = me.userId;
        other = AppTest.login(OTHER);
        paidDiamonds("4");
        AppTest.value(GiftRechargeApi.sendDiamondGift(myId, giftId, num, "", "1", "1").compose(RxSchedulers.applyIoMainSchedulers()));
        me = AppTest.login(PHONE);
    }

    /** A recharge order the test itself marks paid. */
    private static void paidDiamonds(String rechargeId) {
        RespRecharge order = AppTest.value(GiftRechargeApi.submitRecharge(rechargeId, "aliDirectDiamond", "", "")
                .compose(RxSchedulers.applyIoMainSchedulers()));
        assertTrue(backend.Backend.markPaid(order.orderId));
    }

    private static void setPayPassword() {
        AppTest.value(UserApi.updatePayPwd(PAY_PWD, PAY_PWD));
        appInit();
    }

    /** The app-init data the mine tab loads after login (UserInfoPresenter.loadAppInit). */
    private static void appInit() {
        RespAppInit init = AppTest.value(UserApi2.initApp(null, null, AppSettings.getChannel())
                .compose(RxSchedulers.applyIoMainSchedulers()));
        init.userId = UserSession.getInstance().getUserId();
        AppSettings.saveAppInit(init);
    }

    private static void enterPayPassword(FragmentActivity withdraw, String pwd) {
        DialogFragment dialog = (DialogFragment) withdraw.getSupportFragmentManager().findFragmentByTag("ValidatePayPwdDialog");
        ((TextView) dialog.getDialog().findViewById(R.id.view_pay_pwd)).setText(pwd);
        dialog.getDialog().findViewById(R.id.btn_next).performClick();
    }

    /** The notice dialog (DialogFactory's SimpleTextDialog) on screen, or null. */
    private static android.app.Dialog notice() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SimpleTextDialog && d.isShowing()) return d;
        }
        return null;
    }

    private static boolean loading(BaseFragment f) {
        LoadingDialog d = (LoadingDialog) AppTest.field(f, "loadingDialog");
        return d != null && d.isShowing();
    }
}
