package com.elnedex.yuebaobao.ui.activity.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.room.ui.RoomActivity;
import com.elnedex.yuebaobao.ui.activity.home.OtherProfileActivityV2;
import com.elnedex.yuebaobao.ui.widget.dialog.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Follows, blacklist, visitors, feedback and reports, from the screens that do them to the backend
 * stand-in and back to the lists that show them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SocialListsTest {

    private static final String ME = "13800130611";
    private static final String OTHER = "13800130612";
    private static final String THIRD = "13800130613";

    private Application app;
    private RespLogin other;
    private RespLogin me;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        other = AppTest.login(OTHER);
        me = AppTest.login(ME);
    }

    @Test
    public void followAndUnfollowFromProfileChangeTheLists() {
        OtherProfileActivityV2 profile = openProfile();
        profile.findViewById(R.id.btn_attention).performClick();
        AppTest.pumpUntil(() -> "关注成功".equals(AppTest.lastToast()), 5000);
        assertEquals("关注成功", AppTest.lastToast());

        assertTrue(listed(mine(1), other.nickName));
        profile.findViewById(R.id.ll_fans).performClick();
        Activity fans = Robolectric.buildActivity(OtherFanceOrAttentionActivity.class, AppTest.nextStarted()).setup().get();
        AppTest.pump(1000);
        assertTrue(AppTest.texts(fans).toString(), AppTest.texts(fans).contains(me.nickName));

        share(profile, "取消关注");
        AppTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不再关注");
        AppTest.pumpUntil(() -> "取消关注成功".equals(AppTest.lastToast()), 5000);
        assertEquals("取消关注成功", AppTest.lastToast());
        assertFalse(listed(mine(1), other.nickName));
    }

    @Test
    public void profileOfSomeoneLastSeenTwentyMinutesAgoSaysFifteenMinutesAgo() throws Exception {
        Class<?> store = Class.forName("backend.Store");
        java.lang.reflect.Method find = store.getDeclaredMethod("find", String.class);
        find.setAccessible(true);
        Object user = find.invoke(null, other.userId);
        java.lang.reflect.Field lastLogin = user.getClass().getDeclaredField("lastLogin");
        lastLogin.setAccessible(true);
        synchronized (store) {
            lastLogin.setLong(user, java.util.Calendar.getInstance().getTimeInMillis() - 20 * 60 * 1000);
        }
        assertEquals("15分钟前", AppTest.text(openProfile(), R.id.tv_online));
    }

    @Test
    public void profileCardShowsTheRoomHeIsInAndATapEntersIt() {
        AppTest.login(OTHER);
        String room = openRoom("甜心小屋");
        AppTest.value(ChatRoomApi.closeChatRoom(room).compose(RxSchedulers.applyIoMainSchedulers()));
        AppTest.login(ME);
        assertTrue(AppTest.texts(openProfile()).containsAll(Arrays.asList("甜心小屋", "尚未开厅")));

        AppTest.login(OTHER);
        openRoom("甜心小屋");
        AppTest.login(ME);
        OtherProfileActivityV2 profile = openProfile();
        assertTrue(AppTest.texts(profile).toString(), AppTest.texts(profile).containsAll(Arrays.asList("甜心小屋", "进入房间")));
        AppTest.drain();
        AppTest.clickText(profile.getWindow().getDecorView(), "进入房间");
        assertEquals(RoomActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void aTapOnHisRowInTaFansEntersHisRoomOrOpensHisProfile() {
        RespLogin fan = AppTest.login(THIRD);
        AppTest.value(ApiRequests.attentionUserDirect(other.userId).compose(RxSchedulers.applyIoMainSchedulers()));
        AppTest.login(ME);
        Intent fans = new Intent(app, OtherFanceOrAttentionActivity.class).putExtra("userId", other.userId);
        Activity list = Robolectric.buildActivity(OtherFanceOrAttentionActivity.class, fans).setup().get();
        AppTest.pump(1000);
        AppTest.drain();
        AppTest.clickText(list.getWindow().getDecorView(), fan.nickName);
        assertEquals(fan.userId, AppTest.started(OtherProfileActivityV2.class).getStringExtra("userId"));

        AppTest.login(THIRD);
        openRoom("甜心小屋");
        AppTest.login(ME);
        list = Robolectric.buildActivity(OtherFanceOrAttentionActivity.class, fans).setup().get();
        AppTest.pump(1000);
        AppTest.clickText(list.getWindow().getDecorView(), fan.nickName);
        assertEquals(RoomActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void blockFromProfileThenUnblockFromTheList() {
        OtherProfileActivityV2 profile = openProfile();
        share(profile, "拉黑");
        AppTest.pumpUntil(() -> "拉黑成功".equals(AppTest.lastToast()), 5000);
        assertEquals("拉黑成功", AppTest.lastToast());

        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class, new Intent(app, BlackListActivity.class)).setup().get();
        AppTest.pump(1000);
        assertTrue(AppTest.texts(list).toString(), listed(list, other.nickName));

        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.rv);
        rv.getChildAt(0).performLongClick();
        AppTest.pump(300);
        androidx.fragment.app.DialogFragment menu = (androidx.fragment.app.DialogFragment) list.getSupportFragmentManager().findFragmentByTag("black");
        android.widget.ListView items = menu.getDialog().findViewById(R.id.lv);
        assertEquals("移出黑名单", items.getAdapter().getItem(0));
        items.performItemClick(null, 0, 0);
        AppTest.pumpUntil(() -> "移除成功".equals(AppTest.lastToast()), 5000);
        AppTest.pump(300);
        assertFalse(listed(list, other.nickName));

        BlackListActivity again = Robolectric.buildActivity(BlackListActivity.class, new Intent(app, BlackListActivity.class)).setup().get();
        AppTest.pump(1000);
        assertFalse(listed(again, other.nickName));
    }

    @Test
    public void onlineRecommendationListsTheOtherUsers() {
        Activity online = Robolectric.buildActivity(com.elnedex.yuebaobao.ui.activity.msg.OnlineUserRecommendActivity.class,
                new Intent(app, com.elnedex.yuebaobao.ui.activity.msg.OnlineUserRecommendActivity.class)).setup().get();
        AppTest.pump(1000);
        assertTrue(AppTest.texts(online).toString(), listed(online, other.nickName));
        assertFalse(listed(online, me.nickName));
    }

    @Test
    public void visitorTraceListsWhoVisited() {
        AppTest.login(OTHER);
        Intent visit = new Intent(app, OtherProfileActivityV2.class).putExtra("userId", me.userId);
        OtherProfileActivityV2 seen = Robolectric.buildActivity(OtherProfileActivityV2.class, visit).setup().get();
        AppTest.pumpUntil(() -> AppTest.field(seen, "profile") != null, 5000);
        AppTest.login(ME);

        // not a member: the count of visitors only
        List<String> shown = AppTest.texts(trace());
        assertTrue(shown.toString(), shown.contains("过去有") && shown.contains("1") && shown.contains("开通会员即可查看访客"));
        assertFalse(shown.contains(other.nickName));

        // a member (an order the test marks paid): the visitors themselves
        com.elnedex.yuebaobao.net.bean.resp.RespRecharge order = AppTest.value(com.elnedex.yuebaobao.api.UserApi2.payMember("1", "0", ""));
        assertTrue(backend.Backend.markPaid(order.orderId));
        shown = AppTest.texts(trace());
        assertTrue(shown.toString(), shown.contains(other.nickName));
    }

    @Test
    public void feedbackAndReportReachTheBackend() {
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class, new Intent(app, FeedBackActivity.class)).setup().get();
        ((android.widget.EditText) feedback.findViewById(R.id.et_input)).setText("房间列表加载慢");
        ((android.widget.EditText) feedback.findViewById(R.id.et_phone)).setText(ME);
        feedback.findViewById(R.id.btn_submit).performClick();
        AppTest.pumpUntil(feedback::isFinishing, 5000);
        assertEquals("提交成功！", AppTest.lastToast());
        assertTrue(stored("feedback").contains("房间列表加载慢"));

        OtherProfileActivityV2 profile = openProfile();
        share(profile, "举报");
        Intent toReport = AppTest.nextStarted();
        assertEquals(com.elnedex.yuebaobao.ui.activity.ReportActivityV2.class.getName(), toReport.getComponent().getClassName());
        Activity report = Robolectric.buildActivity(com.elnedex.yuebaobao.ui.activity.ReportActivityV2.class, toReport).setup().get();
        AppTest.pump(1000);
        ((AdapterView<?>) report.findViewById(R.id.lv)).performItemClick(null, 2, 2);
        report.findViewById(R.id.btn_commit).performClick();
        AppTest.pumpUntil(report::isFinishing, 5000);
        assertEquals("举报成功", AppTest.lastToast());
        String held = stored("reports");
        assertTrue(held, held.contains("广告骚扰") && held.contains(other.userId));

        Intent own = new Intent(app, com.elnedex.yuebaobao.ui.activity.ReportActivity.class)
                .putExtra("SHARE_USER_ID", other.userId).putExtra("SHARE_USER_NAME", other.nickName);
        Activity plain = Robolectric.buildActivity(com.elnedex.yuebaobao.ui.activity.ReportActivity.class, own).setup().get();
        AppTest.pump(1000);
        ((android.widget.EditText) plain.findViewById(R.id.et_input)).setText("冒充客服");
        plain.findViewById(R.id.btn_commit).performClick();
        AppTest.pumpUntil(plain::isFinishing, 5000);
        assertEquals("举报成功", AppTest.lastToast());
        assertTrue(stored("reports").contains("冒充客服"));
    }

    @Test
    public void feedbackAndReportAreRefusedWhenIncomplete() {
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class, new Intent(app, FeedBackActivity.class)).setup().get();
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写后提交", AppTest.lastToast());
        ((android.widget.EditText) feedback.findViewById(R.id.et_input)).setText("闪退");
        ((android.widget.EditText) feedback.findViewById(R.id.et_phone)).setText("12345");
        AppTest.pump(100);
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写正确的手机号", AppTest.lastToast());

        Intent intent = new Intent(app, com.elnedex.yuebaobao.ui.activity.ReportActivity.class)
                .putExtra("SHARE_USER_ID", other.userId).putExtra("SHARE_USER_NAME", other.nickName);
        Activity report = Robolectric.buildActivity(com.elnedex.yuebaobao.ui.activity.ReportActivity.class, intent).setup().get();
        AppTest.pump(500);
        report.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择举报原因", AppTest.lastToast());
        AppTest.pump(500);
        assertFalse(feedback.isFinishing() || report.isFinishing());
        assertEquals("[]", stored("feedback"));
        assertEquals("[]", stored("reports"));
    }

    // ---- steps ----

    /** Opens (or reopens) the logged-in user's room under this name; its id. */
    private static String openRoom(String name) {
        return AppTest.value(ChatRoomApi.openChatRoom("", "1", name, "", "0", "", 8, "", "", "1", "")
                .compose(RxSchedulers.applyIoMainSchedulers())).roomId;
    }

    private static Intent awaitStarted() {
        Intent[] got = new Intent[1];
        AppTest.pumpUntil(() -> (got[0] = AppTest.nextStarted()) != null, 5000);
        return got[0];
    }

    /** What the backend stand-in holds in one of its lists, as text. */
    private static String stored(String name) {
        try {
            Class<?> store = Class.forName("backend.Store");
            java.lang.reflect.Field f = store.getDeclaredField(name);
            f.setAccessible(true);
            synchronized (store) {
                return String.valueOf(f.get(null));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Who viewed me, as the mine tab opens it. */
    private Activity trace() {
        Intent intent = new Intent(app, TraceActivity.class).putExtra("isTrace", false);
        Activity a = Robolectric.buildActivity(TraceActivity.class, intent).setup().get();
        AppTest.pump(1500);
        return a;
    }

    private OtherProfileActivityV2 openProfile() {
        Intent intent = new Intent(app, OtherProfileActivityV2.class).putExtra("userId", other.userId);
        OtherProfileActivityV2 a = Robolectric.buildActivity(OtherProfileActivityV2.class, intent).setup().get();
        AppTest.pumpUntil(() -> AppTest.field(a, "profile") != null, 5000);
        AppTest.pump(300);
        return a;
    }

    /** My follows (1) or fans (else), as MineFanceOrAttentionActivity shows them. */
    private Activity mine(int from) {
        Intent intent = new Intent(app, MineFanceOrAttentionActivity.class).putExtra("from", from);
        Activity a = Robolectric.buildActivity(MineFanceOrAttentionActivity.class, intent).setup().get();
        AppTest.pump(1000);
        return a;
    }

    private static boolean listed(Activity a, String text) {
        return AppTest.texts(a).contains(text);
    }

    /** Opens the profile's more menu and taps the item of that name. */
    @SuppressWarnings("unchecked")
    private static void share(FragmentActivity profile, String name) {
        profile.findViewById(R.id.iv_more).performClick();
        AppTest.pump(300);
        ShareDialog dialog = (ShareDialog) profile.getSupportFragmentManager().findFragmentByTag("share");
        assertNotNull(dialog);
        List<Object> items = (List<Object>) AppTest.field(dialog, "entities");
        AdapterView<?> grid = (AdapterView<?>) AppTest.field(dialog, "mGv");
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(AppTest.field(items.get(i), "shareName"))) {
                grid.performItemClick(null, i, i);
                AppTest.pump(300);
                return;
            }
        }
        throw new AssertionError("no " + name + " in the menu");
    }

    @Test
    public void heartListAfterAPullToRefreshLoadsTheRowsPastTheFirstPage() {
        for (int i = 0; i <= 30; i++) {
            AppTest.login("138001307" + (i < 10 ? "0" : "") + i);
            AppTest.value(ApiRequests.doHeart(me.userId, null));
        }
        AppTest.login(ME);
        HeartListActivity hearts = Robolectric.buildActivity(HeartListActivity.class, new Intent(app, HeartListActivity.class)).setup().get();
        AppTest.pump(1000);
        androidx.recyclerview.widget.RecyclerView rv = hearts.findViewById(R.id.rv);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        assertTrue(adapter.getData().size() >= 30);

        // a pull to refresh, then a scroll to the end for the next page
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) AppTest.field(hearts.findViewById(R.id.ptr), "mListener")).onRefresh();
        AppTest.pump(1000);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        AppTest.pump(1000);
        assertEquals(31, adapter.getData().size());
    }

    @Test
    public void aTapOnAnAvatarInMyFollowsOpensThatProfile() {
        AppTest.value(ApiRequests.attentionUserDirect(other.userId).compose(RxSchedulers.applyIoMainSchedulers()));
        Activity follows = mine(1);
        assertTrue(AppTest.texts(follows).toString(), listed(follows, other.nickName));
        AppTest.drain();
        androidx.recyclerview.widget.RecyclerView rv = follows.findViewById(R.id.rv);
        rv.getChildAt(0).findViewById(R.id.iv_head_view).performClick();
        Intent opened = AppTest.started(OtherProfileActivityV2.class);
        assertNotNull(opened);
        assertEquals(other.userId, opened.getStringExtra("userId"));
    }
}
