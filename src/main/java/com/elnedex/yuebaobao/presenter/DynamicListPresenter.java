/*
 * Loads a paged feed of posts for one category and turns each response into the rows the list
 * shows. It also handles a post's like, flower and paid-gift actions and following a user. A list
 * request builds the rows on the IO scheduler, then checks the pay state of priced gift resources
 * with a blocking call, then hands the result to the view on the main thread. offset, page and
 * refreshTime carry paging state from one request to the next. listSubscriber makes sure only the
 * newest list request reaches the view. attachView and setCategory must be called before any
 * request, because every path reads view and buildItems calls category.equals.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventDynamicMsgCount;
import com.elnedex.yuebaobao.model.DynamicListBean;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespAllAttention;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicPayState;
import com.elnedex.yuebaobao.net.bean.resp.RespHeartDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespSendFlower;
import com.elnedex.yuebaobao.net.bean.resp.RespSendScoreGift_V2;
import com.elnedex.yuebaobao.api.BatchAttentionApi;
import com.elnedex.yuebaobao.api.DynamicApi;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.api.HomeApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.presenter.view.DynamicListView;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.ui.activity.home.OtherProfileActivityV2;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DynamicListPresenter implements AttachablePresenter<DynamicListView> {

    /**
     * Sent as the row count of every non-near request and stamped onto response.rows before the
     * view sees it.
     */
    private int pageSize = 30;
    /**
     * One-based page counter used only by the HomeNear request. refresh resets it to 1, and each
     * successful HomeNear list moves it up by one.
     */
    private int page = 1;
    /**
     * Start position of the next non-near request. After every successful non-attention response
     * it grows by the number of posts returned, so two full pages of 30 leave it at 60.
     */
    private int offset;
    /**
     * The newest list request. Starting a new request disposes the previous one, and onSuccess
     * ignores any result that does not come from this instance.
     */
    private ResultSubscriber<RespNewDynamicList> listSubscriber;
    private DynamicListView view;

    /**
     * Selects both the API call and its type code in requestDynamics, and the row building in
     * buildItems.
     */
    private String category; // latest，choose，attention, My, topic, others, HomeNear
    private String topicId;
    private String userId;
    /**
     * Screen width minus 30dp. On a 1080px screen at density 3 that is 1080 - 90 = 990.
     */
    private int itemWidth;
    /**
     * Taken from response.refreshTimes after each non-near success and sent back on load-more. For
     * HomeNear, refresh sets it to the current time instead.
     */
    private long refreshTime;

    /**
     * Runs inside the IO map, so the synchronous execute() call does not block the main thread.
     * The ResBean objects in response.caches are the same ones held in each post's images list.
     * Setting isPay and giftName here therefore updates the rows built earlier. An empty fileIds
     * skips the call, and an IOException leaves the response unchanged.
     */
    private RespNewDynamicList applyPayStates(RespNewDynamicList response) {
        if (TextUtils.isEmpty(response.fileIds)) {
            return response;
        }
        try {
            RespDynamicPayState body = DynamicApi.verifyPayState(response.fileIds).execute().body();
            if (body != null) {
                // Ids the server returns that are not in caches are skipped.
                for (RespDynamicPayState.PayStateBean item : body.filePayStatusList) {
                    RespNewDynamicList.ResBean aimRes = response.caches.get(item.id);
                    if (aimRes != null) {
                        aimRes.isPay = item.isPay;
                        aimRes.giftName = item.giftName;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Must come before any other call, since every request and callback uses view and its
     * lifecycle.
     */
    public void attachView(DynamicListView view) {
        this.view = view;

        int screenWidth = DensityUtils.getScreenRect(view.getContext2()).width();
        itemWidth = screenWidth - DensityUtils.dpToPx(view.getContext2(), 30);
    }

    /**
     * Continues from the current offset and the last server refresh time, using refresh type "2".
     * Only refresh types "1" show the refresh count.
     */
    public void loadMore() {
        requestDynamics(pageSize, offset, "2", refreshTime, "");
    }

    /**
     * The offset parameter shadows the field. It decides the first-page flag and the topic row for
     * this request, while the field is what advances afterwards.
     */
    public void requestDynamics(final int pageSize, final int offset, String refreshType, long reqRefreshTime, String extParam) {
        // Drops any list request still running, so a slow older page cannot overwrite a newer
        // refresh.
        if (listSubscriber != null && !listSubscriber.isDisposed()) {
            listSubscriber.dispose();
        }
        listSubscriber = new ResultSubscriber<RespNewDynamicList>() {

            @Override
            public void onSuccess(RespNewDynamicList response) {
                // A subscriber that was disposed but still delivers is not the current
                // listSubscriber, so its data is dropped here.
                if (listSubscriber == this) {
                    // A response with a non-empty attentionList goes to showDynamicList. It leaves
                    // offset, page and refreshTime unchanged.
                    if (!CollectionUtils.isNullOrEmpty(response.attentionList)) {
                        view.showDynamicList(response);
                    } else {
                        response.rows = pageSize;

                        if (TextUtils.equals(category, "HomeNear")) {
                            // HomeNear pages by page number, so page == 1 marks the first page.
                            // The other categories treat offset 0 as the first page.
                            view.showList(response, page == 1);
                            page++;
                        } else {
                            view.showList(response, offset == 0);
                            refreshTime = response.refreshTimes;
                        }

                        if (TextUtils.equals(refreshType, "1")) { // 下拉刷新
                            view.showMessage(response.refreshNum);
                        }

                        if (response.dynamicNewInfoList != null) {
                            // Uses the field, not the shadowed parameter. Offset therefore
                            // advances for every category, HomeNear included.
                            DynamicListPresenter.this.offset += response.dynamicNewInfoList.size();
                        }
                    }
                }

            }

            @Override
            public void onApiError(int errCode, String message, Object obj) {
                view.finishLoadMore();
                view.finishRefresh();

                // Error code 21135 shows no toast. The refresh and load-more indicators are still
                // closed.
                if (errCode != 21135) {
                    ToastUtils.showToast(message);
                }
            }

            @Override
            public void onNetError(String errorMsg) {
                ToastUtils.showToastRes(R.string.net_error);
                view.finishLoadMore();
                view.finishRefresh();
            }

        };

        // Maps the category to a type code: latest 1, choose 2, attention 3, My 5, topic 6 with
        // topicId, others 7 with userId. A category outside this list leaves observable null, and
        // no request is made.
        Observable<RespNewDynamicList> observable = null;
        if (TextUtils.equals(category, "latest")) {
            observable = DynamicApi.getNewDynamicList(offset, pageSize, refreshType, reqRefreshTime, "1", "");
        } else if (TextUtils.equals(category, "choose")) {
            observable = DynamicApi.getNewDynamicList(offset, pageSize, refreshType, reqRefreshTime, "2", "");
        } else if (TextUtils.equals(category, "attention")) {
            observable = DynamicApi.getNewDynamicList(offset, pageSize, refreshType, reqRefreshTime, "3", "");
        } else if (TextUtils.equals(category, "My")) {
            observable = DynamicApi.getNewDynamicList(offset, pageSize, refreshType, reqRefreshTime, "5", "");
        } else if (TextUtils.equals(category, "topic")) {
            observable = DynamicApi.getNewDynamicList(offset, pageSize, refreshType, reqRefreshTime, "6", topicId);
        } else if (TextUtils.equals(category, "others")) {
            observable = DynamicApi.getNewDynamicList(offset, pageSize, refreshType, reqRefreshTime, "7", userId);
        } else if (TextUtils.equals(category, "HomeNear")) {
            double lat = AppSettings.latitude;
            double lng = AppSettings.longitude;
            String city = AppSettings.getRegion();
            // The nearby feed is paged by page and the refresh time as a string, plus location and
            // extParam. offset and pageSize are not sent.
            observable = HomeApi.getNearDynamicList("" + reqRefreshTime, page, lat, lng, city, extParam);
        }

        if (observable != null) {
            // buildItems must run before applyPayStates because it fills fileIds and caches. The
            // My feed skips the pay-state check. The subscription is disposed at ON_DESTROY of the
            // view's lifecycle.
            observable.subscribeOn(RxSchedulers.ioScheduler())
                    .map(response -> {
                        buildItems(response, offset);
                        return response;
                    })
                    .subscribeOn(RxSchedulers.ioScheduler())
                    .map(response -> {
                        if (!TextUtils.equals(category, "My")) {
                            applyPayStates(response);
                        }
                        return response;
                    })
                    .observeOn(RxSchedulers.mainScheduler())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(listSubscriber);

        }
    }

    /**
     * Restarts from offset 0 with refresh type "1". Only HomeNear takes a fresh local time and
     * resets page. Other categories resend the last refreshTime from the server.
     */
    public void refresh() {
        offset = 0;
        if (TextUtils.equals(category, "HomeNear")) {
            page = 1;
            refreshTime = System.currentTimeMillis();
        }
        requestDynamics(pageSize, offset, "1", refreshTime, "");
    }

    /**
     * Same as refresh, but passes ext through as extParam, which only the HomeNear request uses.
     */
    public void refreshWithExtra(String ext) {
        offset = 0;
        if (TextUtils.equals(category, "HomeNear")) {
            page = 1;
            refreshTime = System.currentTimeMillis();
        }
        requestDynamics(pageSize, offset, "1", refreshTime, ext);
    }

    /**
     * Compares against the session's score without a request. With cost 50 and score 30 it toasts
     * and returns false.
     */
    private boolean hasEnoughCoins(int cost) {
        if (cost > UserSession.getInstance().getScore()) {
            ToastUtils.showToast("金币不足！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the ordered row list for the view. For choose, a message-count row (type 6) comes
     * first, then banners (type 8). Topics (type 3) are added on the first page only, then the
     * topic map (type 4), then one row per post. Member info from memberList is attached by userId
     * except for HomeNear. The same response object is returned with these fields filled.
     */
    private RespNewDynamicList buildItems(RespNewDynamicList response, int offset) {
        final Map<String, RespMember> memberMap = new HashMap<>();
        if (!TextUtils.equals(category, "HomeNear") && !CollectionUtils.isNullOrEmpty(response.memberList)) {
            for (RespMember mem : response.memberList) {
                memberMap.put(mem.userId, mem);
            }
        }

        final List<DynamicListBean> adapterDatas = new ArrayList<DynamicListBean>();
        final int flowerPrice = response.flowerPrice;

        // An attention response with no posts but with suggested users only gets members attached.
        // It returns before adapterDatas is assigned.
        if (TextUtils.equals(category, "attention") && CollectionUtils.isNullOrEmpty(response.dynamicNewInfoList) && !CollectionUtils.isNullOrEmpty(response.attentionList)) {
            if (!TextUtils.equals(category, "HomeNear")) {
                for (RespNewDynamicList.AttentionUser user : response.attentionList) {
                    user.member = memberMap.get(user.userId);
                }
            }
            return response;
        }

        // Stores the latest comment count under dynamic_msg_count in the token-scoped prefs and
        // posts it as a type 1 EventDynamicMsgCount. A blank or non-positive count stores and
        // posts 0. Only a positive count adds a type 6 row carrying the count.
        if (TextUtils.equals(category, "choose")) {
            if (!TextUtils.isEmpty(response.latestCommentCount)) {
                final int count = Integer.parseInt(response.latestCommentCount);
                if (count > 0) {
                    MmkvPrefs.init(view.getContext2(), AppSettings.getToken()).putInt("dynamic_msg_count", count);
                    DynamicListBean itemBean = new DynamicListBean();
                    itemBean.type = 6;
                    itemBean.obj = count;
                    adapterDatas.add(itemBean);

                    // 记录最新的推荐动态的消息数据
                    MmkvPrefs.init(view.getContext2(), AppSettings.getToken()).putInt("dynamic_msg_count", count);
                    EventDynamicMsgCount event = new EventDynamicMsgCount(count);
                    event.type = 1;
                    EventBus.getDefault().post(event);
                } else {
                    MmkvPrefs.init(view.getContext2(), AppSettings.getToken()).putInt("dynamic_msg_count", 0);
                    EventDynamicMsgCount event = new EventDynamicMsgCount(0);
                    event.type = 1;
                    EventBus.getDefault().post(event);
                }
            } else {
                MmkvPrefs.init(view.getContext2(), AppSettings.getToken()).putInt("dynamic_msg_count", 0);
                EventDynamicMsgCount event = new EventDynamicMsgCount(0);
                event.type = 1;
                EventBus.getDefault().post(event);
            }

            if (!CollectionUtils.isNullOrEmpty(response.bannerList)) {
                DynamicListBean itemBean = new DynamicListBean();
                itemBean.type = 8;
                itemBean.obj = response.bannerList;
                adapterDatas.add(itemBean);
            }
        }

        // Assigned before the topic and post rows are added. Because the list is the same object,
        // those later additions still appear in response.adapterDatas.
        response.adapterDatas = adapterDatas;

        // 设置话题
        if (offset == 0 && !CollectionUtils.isNullOrEmpty(response.topicList)) {
            DynamicListBean itemBean = new DynamicListBean();
            itemBean.type = 3;
            itemBean.obj = response.topicList;
            adapterDatas.add(itemBean);
        }
        // Unlike topicList, the topic map row is added on every page whenever topicMap is
        // non-null.
        if (response.topicMap != null) {
            DynamicListBean itemBean = new DynamicListBean();
            itemBean.type = 4;
            itemBean.obj = response.topicMap;
            adapterDatas.add(itemBean);
        }

        // 设置正常的数据
        if (!CollectionUtils.isNullOrEmpty(response.dynamicNewInfoList)) {
            // Resets fileIds and caches so that gift ids from earlier contents of this response
            // object cannot reach the pay-state check.
            response.fileIds = "";
            StringBuilder itemBuilder = new StringBuilder();
            if (response.caches == null) {
                response.caches = new HashMap<>();
            } else {
                response.caches.clear();
            }
            if (!CollectionUtils.isNullOrEmpty(response.attentionList) && !TextUtils.equals(category, "HomeNear")) {
                for (RespNewDynamicList.AttentionUser user : response.attentionList) {
                    user.member = memberMap.get(user.userId);
                }
            }
            // For the My feed, a relative-time label is shown only when it differs from the
            // previous post's label. Labels A, A, B become A, empty, B. timeLineList gets one
            // entry per post, empty ones included.
            String lastBetweenTimeText = "";
            for (int i = 0; i < response.dynamicNewInfoList.size(); i++) {
                DynamicListBean itemBean = new DynamicListBean();
                RespNewDynamicList.DynamicNewInfoListBean dyn = response.dynamicNewInfoList.get(i);
                itemBean.obj = dyn;

                dyn.flowerPrice = response.flowerPrice;
                if (!TextUtils.equals(category, "HomeNear")) {
                    dyn.member = memberMap.get(dyn.userId);
                }
                // Age of the post, in whatever unit the server uses for nowDt and insdt.
                dyn.timeDiff = (response.nowDt - dyn.insdt);
                // 我的界面 需要设置时间
                if (category.equals("My")) {
                    String betweenTimeText = TimeUtils.formatRelativeTime(dyn.insdt, response.nowDt);
                    boolean timeEquals = TextUtils.equals(betweenTimeText, lastBetweenTimeText);
                    if (timeEquals) {
                        dyn.minePageTimeText = "";
                    } else {
                        dyn.minePageTimeText = betweenTimeText;
                        lastBetweenTimeText = betweenTimeText;
                    }
                    if (CollectionUtils.isNullOrEmpty(response.timeLineList)) {
                        response.timeLineList = new ArrayList<>();
                    }
                    response.timeLineList.add(dyn.minePageTimeText);
                }
                // Only resources with isGift "1" and a positive price are collected for the pay
                // check; a price of "0" is skipped. The builder spans all posts, so fileIds always
                // holds every id so far. For ids 11 and 12 the builder holds ",11,12", and
                // substring(1) gives "11,12".
                if (!TextUtils.isEmpty(dyn.resInfoJson)) {
                    dyn.images = JSON.parseArray(dyn.resInfoJson, RespNewDynamicList.ResBean.class);
                    for (int index = 0; index < dyn.images.size(); index++) {
                        RespNewDynamicList.ResBean res = dyn.images.get(index);
                        if (TextUtils.equals(res.isGift, "1") && !TextUtils.isEmpty(res.price) && (Integer.parseInt(res.price) > 0)) {
                            itemBuilder.append(",").append(res.id);
                            response.caches.put(res.id, res);
                        }
                    }

                    if (itemBuilder.length() > 0) {
                        response.fileIds = itemBuilder.toString().substring(1);
                    }
                }

                // Post types 0, 7, 8, 9 and 10 become row type 0. Type 13 also becomes row type 0
                // but with images cleared. Type 4 becomes row type 2, and type 6 becomes row type
                // 7 with newUserInfo built from the age. Any other type adds no row, though its
                // gift ids stay in fileIds.
                if (TextUtils.equals(dyn.dynamicType, "0") ||
                        TextUtils.equals(dyn.dynamicType, "7") ||
                        TextUtils.equals(dyn.dynamicType, "8") ||
                        TextUtils.equals(dyn.dynamicType, "9") ||
                        TextUtils.equals(dyn.dynamicType, "10")) {
                    itemBean.type = 0;
                    adapterDatas.add(itemBean);
                } else if (TextUtils.equals(dyn.dynamicType, "13")) {
                    itemBean.type = 0;
                    dyn.images = null;

                    adapterDatas.add(itemBean);

                } else if (TextUtils.equals(dyn.dynamicType, "4")) {
                    itemBean.type = 2;
                    itemBean.obj = dyn;
                    adapterDatas.add(itemBean);
                } else if (TextUtils.equals(dyn.dynamicType, "6")) {
                    itemBean.type = 7;
                    itemBean.obj = dyn;
                    adapterDatas.add(itemBean);
                    String age = dyn.age + "岁";
                    dyn.newUserInfo = ImageUrlUtils.concat(age);
                }
            }
        }

        return response;
    }

    /**
     * heartContent "1" likes the post; any other value unlikes it. isHeart and heartCount change
     * locally only after the server succeeds, and isHearting is cleared on every outcome. When the
     * screen is OtherProfileActivityV2, a behaviour record is saved locally.
     */
    public void heartDynamic(final RespNewDynamicList.DynamicNewInfoListBean dyn, final String heartContent, final int position) {
        DynamicApi.heartDynamic(dyn.id, heartContent)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespHeartDynamic>(RespHeartDynamic.class.getSimpleName()) {
                    @Override
                    public void onSuccess(RespHeartDynamic response) {
                        dyn.isHearting = false;
                        if (TextUtils.equals(heartContent, "1")) {
                            dyn.isHeart = 1;
                            dyn.heartCount++;
                        } else {
                            dyn.isHeart = 2;
                            dyn.heartCount--;
                        }

                        view.showHeartDynamic(response, dyn, position);

                        if (view.getContext2() instanceof OtherProfileActivityV2) {
                            UserApi.saveBehaviorLocally("个人页面", null, "点击", "点击动态", "点赞", dyn.userId);
                        }
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMessage, Object extraParam) {
                        ToastUtils.showToast(errorMessage);
                        dyn.isHearting = false;
                    }

                    @Override
                    public void onNetError(String message) {
                        ToastUtils.showToastRes(R.string.net_error);
                        dyn.isHearting = false;
                    }

                });
    }

    /**
     * On success the flower count comes from the server's string value, and the red point is
     * updated from the returned score. Error code 24010 opens a dialog that offers the score
     * center; other errors toast the message. isFlowering is cleared on every outcome.
     */
    public void sendFlower(final RespNewDynamicList.DynamicNewInfoListBean dyn, final int position) {
        DynamicApi.sendFlower(dyn.id)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespSendFlower>() {

                    @Override
                    public void onSuccess(RespSendFlower response) {
                        dyn.flowerNum = Integer.parseInt(response.flowerNum);
                        dyn.isFlower = "1";
                        dyn.isFlowering = false;

                        view.showSendFlower(response, position);

                        AppSettings.setShowRedPoint(response.score);
                        ToastUtils.showToast("成功赠送1朵玫瑰，消耗" + response.costScore + "金币");

                        if (view.getContext2() instanceof OtherProfileActivityV2) {
                            UserApi.saveBehaviorLocally("个人页面", null, "点击", "点击动态", "送花", dyn.userId);
                        }

                    }

                    @Override
                    public void onApiError(int errorCode, String message, Object extraParam) {
                        if (errorCode == 24010) { // 金币不足
                            DialogFactory.createTwoButtonTextDialog(view.getContext2(), "当前金币余额不足，快去完成每日任务赚取金币吧～", "赚取金币", "放弃送花", (dialog, which) -> ActivityNavigator.openScoreCenter(view.getContext2(), 1), (dialog, which) -> {
                            }).show();
                        } else {
                            ToastUtils.showToast(message);
                        }
                        dyn.isFlowering = false;
                    }

                    @Override
                    public void onNetError(String message) {
                        ToastUtils.showToastRes(R.string.net_error);
                        dyn.isFlowering = false;
                    }
                });
    }

    /**
     * Checks the local coin balance first; if it is too low, only a toast appears and no request
     * is sent. The gift is sent once with type "8". On success, res.isPay is set to "1" and the
     * item is redrawn from its position.
     */
    public void payForGift(String roomId, String giftId, String receiveUserId, int cost, final RespNewDynamicList.DynamicNewInfoListBean dyn, RespNewDynamicList.ResBean res, int position) {
        if (hasEnoughCoins(cost)) {
            view.showLoading();

            GiftRechargeApi.sendScoreGiftDefault(receiveUserId, roomId, 1, "8", "", giftId)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ResultSubscriber<RespSendScoreGift_V2>() {

                        @Override
                        public void onSuccess(RespSendScoreGift_V2 response) {
                            view.hideLoading();
                            res.isPay = "1";
                            view.showDynamicInfo(dyn, res, position);
                            AppSettings.setShowRedPoint(response.remainScore);
                            ToastUtils.showSuccess("支付成功");
                        }

                        @Override
                        public void onApiError(int errCode, String message, Object extraParams) {
                            ToastUtils.showToast(message);
                            view.hideLoading();
                        }

                        @Override
                        public void onNetError(String errorMsg) {
                            ToastUtils.showToastRes(R.string.net_error);
                            view.hideLoading();
                        }
                    });
        }
    }

    /**
     * Follows the user with the current token. On success, refresh() reloads the feed from offset
     * 0, so the list reflects the new follow.
     */
    public void followUser(String userId) {
        view.showLoading();
        BatchAttentionApi.batchAttention(userId, AppSettings.getToken())
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespAllAttention>() {

                    @Override
                    public void onSuccess(RespAllAttention response) {
                        view.hideLoading();
                        ToastUtils.showToast("关注成功");
                        // 刷新界面
                        refresh();
                    }

                    @Override
                    public void onApiError(int errCode, String message, Object extraParams) {
                        ToastUtils.showToast(message);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        ToastUtils.showToastRes(R.string.net_error);
                        view.hideLoading();
                    }
                });
    }
}
