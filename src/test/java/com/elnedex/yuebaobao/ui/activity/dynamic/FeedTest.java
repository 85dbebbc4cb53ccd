package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.AppTest;
import com.elnedex.yuebaobao.api.DynamicApi;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.model.ShareEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.nim.session.activity.P2PMessageActivityV2;
import com.elnedex.yuebaobao.presenter.DynamicMessagePresenter;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.image.ImageListShowActivity;
import com.elnedex.yuebaobao.ui.fragment.ImageShowFragment;
import com.elnedex.yuebaobao.ui.fragment.dynamic.HomeNearDynamicFragment;
import com.elnedex.yuebaobao.ui.fragment.tab.HomeNearTabFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feed of posts from the main screen's near tab: posting with a picture, likes, comments,
 * forwards, reports, topics, the full-screen picture and the messages about one's posts, against
 * the backend stand-in; the near tab's retry after a failed load.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedTest {

    private static final String PHONE = "13800130201";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.freshApp();
        // the user allowed the picture picker's permissions when the app asked
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void newPostWithPictureShowsInNearFeed() throws Exception {
        AppTest.login(PHONE);
        MainActivity main = openMain();
        HomeNearDynamicFragment feed = nearFeed(main);
        HomeNearTabFragment tab = AppTest.findFragment(main.getSupportFragmentManager().getFragments(), HomeNearTabFragment.class);
        tab.getView().findViewById(R.id.publish).performClick();
        SendDynamicActivityV2 send = Robolectric.buildActivity(SendDynamicActivityV2.class, AppTest.nextStarted()).setup().get();
        ((EditText) send.findViewById(R.id.et_content)).setText("Sunny day at the lake");
        send.findViewById(R.id.tv_send_img).performClick();
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(AppTest.png("lake.png", 40, 30).getAbsolutePath(), "lake.png", 1L));
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", picked));
        AppTest.pump(300);
        send.findViewById(R.id.btn_send).performClick();
        AppTest.pumpUntil(send::isFinishing, 8000);
        assertEquals("发送动态成功", AppTest.lastToast());

        View row = row(feed, "Sunny day at the lake");
        assertTrue(row.findViewById(R.id.iv_single).isShown());
        RespNewDynamicList.DynamicNewInfoListBean mine = AppTest.value(DynamicApi.getNewDynamicList(0, 20, "1", 0, "5", "")).dynamicNewInfoList.get(0);
        assertEquals("Sunny day at the lake", mine.content);
        HttpURLConnection file = (HttpURLConnection) new URL(System.getProperty("api.base.url") + "file/" + mine.coverPicture).openConnection();
        assertEquals(200, file.getResponseCode());
        assertEquals(AppTest.png("lake.png", 40, 30).length(), file.getContentLengthLong());
    }

    @Test
    public void nearFeedShowsTheNewestPostFirst() throws Exception {
        postAs("13800130211", "Frost on the fields");
        Thread.sleep(5); // the two posts get different times
        postAs("13800130211", "The first snow");
        AppTest.login(PHONE);
        HomeNearDynamicFragment feed = nearFeed(openMain());
        row(feed, "The first snow");
        List<String> shown = listTexts(feed.getView().findViewById(R.id.rcv));
        int newer = shown.indexOf("The first snow");
        int older = shown.indexOf("Frost on the fields");
        assertTrue(shown.toString(), newer >= 0 && older > newer);
    }

    @Test
    public void suggestedPersonSeatedInARoomOpensTheRoom() {
        String owner = AppTest.login("13800130212").userId;
        String roomId = AppTest.value(com.elnedex.yuebaobao.api.ChatRoomApi.openChatRoom(null, "6", "推荐房", "", "0", "", 8, null, null, "1", "0")
                .compose(com.elnedex.yuebaobao.net.RxSchedulers.applyIoMainSchedulers())).roomId;
        AppTest.login(PHONE);
        HomeNearDynamicFragment feed = nearFeed(openMain());
        // the list of people to follow, one of them on a seat in their room
        RespNewDynamicList.AttentionUser user = new RespNewDynamicList.AttentionUser();
        user.userId = owner;
        user.nickName = "推荐的人";
        user.chatRoomInfoMap = new RespNewDynamicList.ChatRoomInfoMapBean();
        user.chatRoomInfoMap.roomId = roomId;
        user.chatRoomInfoMap.userSeatStatus = 1;
        RespNewDynamicList data = new RespNewDynamicList();
        data.attentionList = new ArrayList<>(java.util.Collections.singletonList(user));
        feed.showDynamicList(data);
        RecyclerView people = (RecyclerView) AppTest.field(AppTest.field(feed, "attentionViews"), "rvAttention");
        AppTest.layOutLists(people);
        AppTest.drain();
        people.getChildAt(0).performClick();
        AppTest.pump(1000);
        assertNotNull("the tap did not enter the room", AppTest.started(com.elnedex.yuebaobao.room.ui.RoomActivity.class));
    }

    @Test
    public void greetingOnAPostOpensAChatWithItsAuthor() {
        postAs("13800130209", "Morning run by the river");
        String author = AppTest.login("13800130209").userId;
        AppTest.login(PHONE);
        View row = row(nearFeed(openMain()), "Morning run by the river");
        AppTest.click(row, "打招呼");
        Intent started = AppTest.nextStarted();
        assertEquals(P2PMessageActivityV2.class.getName(), started.getComponent().getClassName());
        assertEquals(author, started.getStringExtra("account"));
    }

    @Test
    public void postIsLikedCommentedForwardedAndReported() {
        String id = postAs("13800130202", "Fresh bread from the corner shop");
        AppTest.login(PHONE);
        MainActivity main = openMain();
        HomeNearDynamicFragment feed = nearFeed(main);
        View row = row(feed, "Fresh bread from the corner shop");

        row.findViewById(R.id.v_heart).performClick();
        AppTest.pumpUntil(() -> "1".equals(AppTest.text(row, R.id.tv_praise)), 5000);
        assertEquals("1", AppTest.text(row, R.id.tv_praise));
        assertEquals(1, AppTest.value(DynamicApi.getDynamicDetail(id, 0, 20)).getHeartSize());

        row.findViewById(R.id.v_msg).performClick();
        DynamicDetailActivityV2 detail = Robolectric.buildActivity(DynamicDetailActivityV2.class, AppTest.nextStarted()).setup().get();
        AppTest.pumpUntil(() -> AppTest.texts(detail).contains("Fresh bread from the corner shop"), 5000);
        ((EditText) detail.findViewById(R.id.et_comment)).setText("Looks tasty");
        detail.findViewById(R.id.btn_comment).performClick();
        AppTest.pumpUntil(() -> "评论成功".equals(AppTest.lastToast()), 5000);
        RecyclerView comments = detail.findViewById(R.id.rcv);
        AppTest.pump(500);
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        AppTest.pump(300);
        assertTrue(AppTest.texts(comments).toString(), AppTest.texts(comments).contains("Looks tasty"));

        detail.findViewById(R.id.iv_more).performClick();
        AppTest.pump(300);
        ShareDialog share = (ShareDialog) detail.getSupportFragmentManager().findFragmentByTag("share");
        GridView grid = share.getDialog().findViewById(R.id.gv);
        int at = 0;
        while (!"SHARE_REPORT".equals(((ShareEntity) grid.getAdapter().getItem(at)).shareId)) at++;
        grid.performItemClick(null, at, 0);
        DynamicReportActivity report = Robolectric.buildActivity(DynamicReportActivity.class, AppTest.nextStarted()).setup().get();
        ((EditText) report.findViewById(R.id.et_input)).setText("Advertising");
        report.findViewById(R.id.btn_commit).performClick();
        AppTest.pumpUntil(report::isFinishing, 5000);
        assertEquals("举报成功", AppTest.lastToast());

        row.findViewById(R.id.v_transmit).performClick();
        TransmitDynamicActivity forward = Robolectric.buildActivity(TransmitDynamicActivity.class, AppTest.nextStarted()).setup().get();
        ((EditText) forward.findViewById(R.id.et_content)).setText("Worth a visit");
        forward.findViewById(R.id.btn_send).performClick();
        AppTest.pumpUntil(forward::isFinishing, 5000);
        assertEquals("转发成功", AppTest.lastToast());
        RespNewDynamicList.DynamicNewInfoListBean mine = AppTest.value(DynamicApi.getNewDynamicList(0, 20, "1", 0, "5", "")).dynamicNewInfoList.get(0);
        assertEquals("Worth a visit", mine.content);
        assertEquals(id, mine.reprintInfo.id);
    }

    @Test
    public void secondAndLongerCommentsAreKeptWhole() {
        String id = postAs("13800130210", "Rain on the harbour");
        AppTest.login(PHONE);
        Intent open = new Intent(app, DynamicDetailActivityV2.class).putExtra("dynamicid", id);
        DynamicDetailActivityV2 detail = Robolectric.buildActivity(DynamicDetailActivityV2.class, open).setup().get();
        RecyclerView rcv = detail.findViewById(R.id.rcv);
        AppTest.pumpUntil(() -> listTexts(rcv).contains("Rain on the harbour"), 5000);
        String longer = "And the lights on the water make the walk worth it";
        for (String text : new String[]{"Lovely", longer}) {
            ((EditText) detail.findViewById(R.id.et_comment)).setText(text);
            detail.findViewById(R.id.btn_comment).performClick();
            AppTest.pumpUntil(() -> listTexts(rcv).contains(text), 5000);
        }
        assertTrue(listTexts(rcv).toString(), listTexts(rcv).containsAll(List.of("Rain on the harbour", "Lovely", longer)));
        assertEquals(longer, AppTest.value(DynamicApi.getDynamicDetail(id, 0, 20)).getCommentList().get(1).getContent());
    }

    @Test
    public void deletedPostOpensOnTheErrorPage() {
        String id = postAs("13800130212", "Gone by noon");
        AppTest.value(DynamicApi.deleteDynamic(id));
        AppTest.login(PHONE);
        DynamicDetailActivityV2 detail = Robolectric.buildActivity(DynamicDetailActivityV2.class,
                new Intent(app, DynamicDetailActivityV2.class).putExtra("dynamicid", id)).setup().get();
        View error = detail.findViewById(R.id.layout_network_error);
        AppTest.pumpUntil(error::isShown, 5000);
        assertEquals("动态不存在或已删除", AppTest.lastToast());
        assertTrue(error.isShown());
        assertFalse(detail.findViewById(R.id.rootLay).isShown());
    }

    @Test
    public void nearTabRetriesAFailedLoadFromItsErrorView() {
        AppTest.login(PHONE);
        MainActivity main = openMain();
        nearFeed(main);
        HomeNearTabFragment tab = AppTest.findFragment(main.getSupportFragmentManager().getFragments(), HomeNearTabFragment.class);
        tab.showEmpty(); // what the near tab's presenter does when its load fails
        View retry = AppTest.find(tab.getView(), "重试");
        assertNotNull("the failed load shows no retry", retry);
        View error = (View) retry.getParent();
        retry.performClick();
        AppTest.pumpUntil(() -> !error.isShown(), 5000);
        assertFalse(error.isShown());
    }

    @Test
    public void topicListsItsPosts() {
        AppTest.login("13800130203");
        AppTest.value(DynamicApi.sendDynamic("13", "0", "0", "", "", "No topic here", "", "", "", "", "", "", ""));
        AppTest.login(PHONE);
        // a post under a new topic, made in the topic picker the post screen opens
        SendDynamicActivityV2 send = Robolectric.buildActivity(SendDynamicActivityV2.class, new Intent(app, SendDynamicActivityV2.class)).setup().get();
        send.findViewById(R.id.cl_tags).performClick();
        Intent chooseIntent = shadowOf(send).getNextStartedActivityForResult().intent;
        ChooseTopicActivity choose = Robolectric.buildActivity(ChooseTopicActivity.class, chooseIntent).setup().get();
        ((EditText) choose.findViewById(R.id.et_input)).setText("Weekend hikes");
        RecyclerView found = choose.findViewById(R.id.rcv);
        AppTest.pumpUntil(() -> AppTest.texts(found).toString().contains("Weekend hikes"), 5000);
        found.getChildAt(0).performClick();
        AppTest.pumpUntil(choose::isFinishing, 5000);
        shadowOf(send).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertTrue(AppTest.texts(send).contains("# Weekend hikes"));
        ((EditText) send.findViewById(R.id.et_content)).setText("Up the ridge at dawn");
        send.findViewById(R.id.btn_send).performClick();
        AppTest.pumpUntil(send::isFinishing, 5000);

        DynamicTopicListActivity list = Robolectric.buildActivity(DynamicTopicListActivity.class, new Intent(app, DynamicTopicListActivity.class)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        AppTest.pumpUntil(() -> AppTest.texts(rv).toString().contains("Weekend hikes"), 5000);
        while (AppTest.nextStarted() != null) {
            // the screens opened before (the topic picker), already handled
        }
        AppTest.pump(600); // the lists take no second tap within half a second
        rv.getChildAt(0).performClick();
        Intent open = AppTest.nextStarted();
        assertEquals(TopicDynamicActivity.class.getName(), open.getComponent().getClassName());
        TopicDynamicActivity page = Robolectric.buildActivity(TopicDynamicActivity.class, open).setup().get();
        RecyclerView posts = page.findViewById(R.id.rcv);
        AppTest.pumpUntil(() -> listTexts(posts).contains("Up the ridge at dawn"), 5000);
        assertTrue(listTexts(posts).contains("Up the ridge at dawn"));
        assertFalse(listTexts(posts).contains("No topic here"));
    }

    @Test
    public void postPictureOpensFullScreen() throws Exception {
        AppTest.login("13800130204");
        ArrayList<String> files = new ArrayList<>();
        files.add(AppTest.png("lake.png", 40, 30).getAbsolutePath());
        String name = AppTest.value(FileUploader.uploadFileList(files)).get(0).imgHD;
        String pics = "[{\"fileName\":\"" + name + "\",\"resType\":\"0\",\"isGift\":\"2\",\"price\":\"0\",\"giftId\":\"\"}]";
        AppTest.value(DynamicApi.sendDynamic("0", "0", "0", "", "", "The harbour at night", "", name, pics, "", "", "", ""));
        AppTest.login(PHONE);
        View row = row(nearFeed(openMain()), "The harbour at night");

        row.findViewById(R.id.iv_single).performClick();
        Intent open = AppTest.nextStarted();
        assertEquals(ImageListShowActivity.class.getName(), open.getComponent().getClassName());
        ImageListShowActivity viewer = Robolectric.buildActivity(ImageListShowActivity.class, open).setup().get();
        ImageShowFragment page = AppTest.findFragment(viewer.getSupportFragmentManager().getFragments(), ImageShowFragment.class);
        assertNotNull(page);
        ImageView photo = page.getView().findViewById(R.id.iv_show);
        AppTest.pumpUntil(() -> photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 40, 8000);
        assertEquals(40, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        assertEquals(viewer.getWindow().getDecorView().getWidth(), photo.getWidth());
    }

    @Test
    public void emptyPostCommentAndReportAreRefused() {
        AppTest.login(PHONE);
        SendDynamicActivityV2 send = Robolectric.buildActivity(SendDynamicActivityV2.class, new Intent(app, SendDynamicActivityV2.class)).setup().get();
        ((EditText) send.findViewById(R.id.et_content)).setText("   ");
        send.findViewById(R.id.btn_send).performClick();
        AppTest.pump(300);
        assertEquals("请输入要发布的内容", AppTest.lastToast());
        assertFalse(send.isFinishing());
        assertTrue(AppTest.value(DynamicApi.getNewDynamicList(0, 20, "1", 0, "5", "")).dynamicNewInfoList.isEmpty());

        String id = AppTest.value(DynamicApi.sendDynamic("13", "0", "0", "", "", "Quiet morning", "", "", "", "", "", "", "")).id;
        DynamicDetailActivityV2 detail = Robolectric.buildActivity(DynamicDetailActivityV2.class,
                new Intent(app, DynamicDetailActivityV2.class).putExtra("dynamicid", id)).setup().get();
        AppTest.pump(500);
        detail.findViewById(R.id.btn_comment).performClick();
        AppTest.pump(300);
        assertEquals("请输入评论内容", AppTest.lastToast());
        assertEquals(0, AppTest.value(DynamicApi.getDynamicDetail(id, 0, 20)).getCommentList().size());

        DynamicReportActivity report = Robolectric.buildActivity(DynamicReportActivity.class,
                new Intent(app, DynamicReportActivity.class).putExtra("SHARE_DYNAMIC_ID", id)).setup().get();
        report.findViewById(R.id.btn_commit).performClick();
        AppTest.pump(300);
        assertEquals("请选择举报原因", AppTest.lastToast());
        assertFalse(report.isFinishing());
    }

    @Test
    public void feedLikesOnceAndSendsNoFlowerWithoutScore() {
        String id = postAs("13800130205", "Garden in bloom");
        AppTest.login(PHONE);
        View row = row(nearFeed(openMain()), "Garden in bloom");

        row.findViewById(R.id.v_heart).performClick();
        AppTest.pumpUntil(() -> "1".equals(AppTest.text(row, R.id.tv_praise)), 5000);
        row.findViewById(R.id.v_heart).performClick();
        AppTest.pump(500);
        assertEquals("1", AppTest.text(row, R.id.tv_praise));
        assertEquals(1, AppTest.value(DynamicApi.getDynamicDetail(id, 0, 20)).getHeartSize());

        row.findViewById(R.id.v_flower).performClick();
        AppTest.pumpUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        assertTrue(AppTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前金币余额不足，快去完成每日任务赚取金币吧～"));
        assertEquals("0", AppTest.text(row, R.id.tv_flower));
        assertEquals(0, AppTest.value(DynamicApi.getDynamicDetail(id, 0, 20)).getFlowerSize());
    }

    @Test
    public void ownerSeesLikeAndCommentInPostMessagesAndClearsThem() {
        AppTest.login(PHONE);
        String id = AppTest.value(DynamicApi.sendDynamic("13", "0", "0", "", "", "Owner post", "", "", "", "", "", "", "")).id;
        AppTest.login("13800130206");
        AppTest.value(DynamicApi.heartDynamic(id, "1"));
        AppTest.value(DynamicApi.commentDynamic(id, "", "Nice one"));
        AppTest.login(PHONE);

        DynamicMsgActivity msgs = Robolectric.buildActivity(DynamicMsgActivity.class, new Intent(app, DynamicMsgActivity.class)).setup().get();
        RecyclerView rcv = msgs.findViewById(R.id.rcv);
        AppTest.pumpUntil(() -> listTexts(rcv).contains("Nice one"), 5000);
        List<String> shown = listTexts(rcv);
        assertTrue(shown.toString(), shown.contains("Nice one"));
        assertTrue(shown.toString(), shown.contains("点赞了你的动态"));

        // 清空 in the title bar empties them
        AppTest.tap(msgs.getWindow().getDecorView(), "清空");
        AppTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppTest.pumpUntil(msgs::isFinishing, 5000);
        assertEquals("清空成功", AppTest.lastToast());
        assertTrue(AppTest.value(DynamicApi.getDynamicMsgs(40, 0)).msgList.isEmpty());
    }

    // ---- steps ----

    /** Another user posts a text (the app's own api call), and the id of the post. */
    private static String postAs(String phone, String text) {
        AppTest.login(phone);
        return AppTest.value(DynamicApi.sendDynamic("13", "0", "0", "", "", text, "", "", "", "", "", "", "")).id;
    }

    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        AppTest.pump(800);
        main.findViewById(R.id.iv_tab_live).performClick();
        AppTest.pump(500);
        return main;
    }

    private static HomeNearDynamicFragment nearFeed(MainActivity main) {
        AppTest.pumpUntil(() -> AppTest.findFragment(main.getSupportFragmentManager().getFragments(), HomeNearDynamicFragment.class) != null, 5000);
        HomeNearDynamicFragment feed = AppTest.findFragment(main.getSupportFragmentManager().getFragments(), HomeNearDynamicFragment.class);
        assertNotNull("near feed not shown", feed);
        return feed;
    }

    /** The feed's row that shows this text (waits for it). */
    private static View row(HomeNearDynamicFragment feed, String text) {
        RecyclerView rcv = feed.getView().findViewById(R.id.rcv);
        AppTest.pumpUntil(() -> AppTest.texts(rcv).contains(text), 5000);
        for (int i = 0; i < rcv.getChildCount(); i++) {
            if (AppTest.texts(rcv.getChildAt(i)).contains(text)) return rcv.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + ": " + AppTest.texts(rcv));
    }

    /** The texts of every row of a list, scrolled into view one after another. */
    private static List<String> listTexts(RecyclerView rcv) {
        List<String> out = new ArrayList<>();
        int n = rcv.getAdapter() == null ? 0 : rcv.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            rcv.scrollToPosition(i);
            AppTest.pump(50);
            RecyclerView.ViewHolder h = rcv.findViewHolderForAdapterPosition(i);
            if (h != null) out.addAll(AppTest.texts(h.itemView));
        }
        rcv.scrollToPosition(0);
        return out;
    }

    @Test
    public void postMessagesLoadPageAfterPageToTheOldest() {
        AppTest.login(PHONE);
        String id = AppTest.value(DynamicApi.sendDynamic("13", "0", "0", "", "", "Busy post", "", "", "", "", "", "", "")).id;
        AppTest.login("13800130206");
        for (int i = 0; i < 100; i++) {
            AppTest.value(DynamicApi.commentDynamic(id, "", "comment " + i));
        }
        AppTest.login(PHONE);

        DynamicMsgActivity msgs = Robolectric.buildActivity(DynamicMsgActivity.class, new Intent(app, DynamicMsgActivity.class)).setup().get();
        RecyclerView rcv = msgs.findViewById(R.id.rcv);
        AppTest.pumpUntil(() -> rcv.getAdapter().getItemCount() >= 40, 5000);
        // the list's load-more asks the presenter for the next page, twice
        DynamicMessagePresenter presenter = (DynamicMessagePresenter) AppTest.field(msgs, "presenter");
        presenter.refresh();
        AppTest.pumpUntil(() -> rcv.getAdapter().getItemCount() >= 80, 5000);
        presenter.refresh();
        AppTest.pump(1000);

        List<String> shown = listTexts(rcv);
        for (int i = 0; i < 100; i++) {
            assertTrue("comment " + i + " is missing", shown.contains("comment " + i));
        }
    }
}
