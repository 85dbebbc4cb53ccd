/*
 * Loads one dynamic with a page of its comments and enriches the parsed response before the view
 * sees it. On the first page the resource JSON is parsed and its gift-locked files are collected,
 * then a blocking pay-state call records whether each one was paid. The field pageOffset drives
 * paging: refresh resets it, and each successful load advances it by the number of comments
 * received. When pageOffset is 0, the view replaces its list rather than appending to it. The
 * other public methods each send one request and report back through the view, a toast or an
 * EventBus post, and several write results straight into bean objects the view already holds.
 */
package com.elnedex.yuebaobao.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.DynamicApi;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.eventbus.EventAttentionState;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespAttention;
import com.elnedex.yuebaobao.net.bean.resp.RespCommentDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespDeleteDynamicBySelf;
import com.elnedex.yuebaobao.net.bean.resp.RespDeleteDynamicComment;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicPayState;
import com.elnedex.yuebaobao.net.bean.resp.RespHeartDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicDetail;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespReportDynamicComment;
import com.elnedex.yuebaobao.net.bean.resp.RespSendFlower;
import com.elnedex.yuebaobao.net.bean.resp.RespSendScoreGift_V2;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;
import com.elnedex.yuebaobao.presenter.view.DynamicDetailView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Presenter for a dynamic's detail page: loads the dynamic with paged comments, checks pay state
 * of gift-locked files, and runs the comment, follow, flower, gift, heart and delete actions.
 * Callbacks that touch the view guard against null, since detachView may have run first.
 */
public class DynamicDetailPresenter2 implements Presenter<DynamicDetailView> {

    /**
     * Set by attachView and cleared by detachView; callbacks recheck it because a reply can arrive
     * after the page has gone.
     */
    private DynamicDetailView view;
    private String dynamicId;
    /**
     * Number of comments already loaded, sent as the offset of the next request; zero means the
     * first page.
     */
    private int pageOffset;
    /**
     * Screen width minus a 30dp margin, computed in attachView from the view's context.
     */
    private int imageWidth;

    /**
     * Starts over from the first page, so the view replaces its list and parseDynamicInfo reparses
     * the dynamic itself.
     */
    public void refresh() {
        pageOffset = 0;
        loadDetail();
    }

    /**
     * Continues from pageOffset, which the last successful load moved past the comments it
     * received.
     */
    public void loadMore() {
        loadDetail();
    }

    /**
     * Sends the same request as loadMore; it keeps the current offset rather than resetting it.
     */
    public void reloadDetail() {
        loadDetail();
    }

    public void loadDetail() {
        // Requests up to 20 comments starting at pageOffset. Both map steps run off the main
        // thread, so the synchronous pay-state call in fillPayState does not block the UI; only
        // the subscriber runs on the main scheduler.
        DynamicApi.getDynamicDetail(dynamicId, pageOffset, 20)
                .subscribeOn(RxSchedulers.ioScheduler())
                .map(resp -> {
                    // pageOffset is read when this step runs, before onSuccess advances it, so a
                    // first page is still seen here as offset 0.
                    parseDynamicInfo(resp, pageOffset);
                    return resp;
                })
                .subscribeOn(RxSchedulers.ioScheduler())
                .map(resp -> {
                    fillPayState(resp);
                    return resp;
                })
                .observeOn(RxSchedulers.mainScheduler())
                .subscribe(new ResultSubscriber<RespNewDynamicDetail>() {
                    @Override
                    public void onSuccess(RespNewDynamicDetail respNewDynamicDetail) {
                        if (view != null) {
                            // Offset 0 tells the view this is a first page to show in place of the
                            // old list.
                            view.showList(respNewDynamicDetail, pageOffset == 0);
                        }
                        // Advanced after showList so the view still sees the old offset. For
                        // example, a first page of 20 comments moves it from 0 to 20, and the next
                        // loadMore asks for comments from 20 on. An empty page leaves it
                        // unchanged, and it moves even when the view is detached.
                        pageOffset += respNewDynamicDetail.getCommentList().size();
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        ToastUtils.showToast(msg);
                        if (view != null) {
                            // Passing null lets the view end its loading state; on a later page
                            // the existing list is kept.
                            view.showList(null, pageOffset == 0);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        if (view != null) {
                            // A network error, like an API error, clears the list only on the first page.
                            view.showList(null, pageOffset == 0);
                        }
                    }
                });
    }

    /**
     * Marks the gift-locked files as paid or not, using the ids parseDynamicInfo joined into
     * fileIds and the beans it stored in caches. An empty fileIds means nothing is locked, and no
     * request is made.
     */
    private RespNewDynamicDetail fillPayState(RespNewDynamicDetail resp) {
        if (TextUtils.isEmpty(resp.fileIds)) {
            return resp;
        }
        try {
            // execute() makes a blocking call on the current thread, which is the I/O scheduler
            // set in loadDetail.
            Response<RespDynamicPayState> response = DynamicApi.verifyPayState(resp.fileIds).execute();
            RespDynamicPayState body = response.body();
            if (body != null) {
                List<RespDynamicPayState.PayStateBean> filePayStatusList = body.filePayStatusList;
                // Each returned status is matched to a bean by id, and ids not in caches are
                // ignored. The matched bean is changed in place, and it is the same object held in
                // info.images, so the view sees the new isPay and giftName there.
                for (RespDynamicPayState.PayStateBean bean : filePayStatusList) {
                    RespNewDynamicList.ResBean resBean = resp.caches.get(bean.id);
                    if (resBean != null) {
                        resBean.isPay = bean.isPay;
                        resBean.giftName = bean.giftName;
                    }
                }
            }
        } catch (IOException e) {
            // A failed pay-state request does not fail the load: the response is returned as
            // parsed, with the beans' pay fields as the JSON gave them.
            e.printStackTrace();
        }
        return resp;
    }

    /**
     * Acts only on the first page and only if the response carries the dynamic itself; later pages
     * pass through unchanged.
     */
    private RespNewDynamicDetail parseDynamicInfo(RespNewDynamicDetail resp, int pageOffset) {
        int flowerPrice = resp.flowerPrice;
        if (pageOffset == 0 && resp.getDynamicInfo() != null) {
            RespNewDynamicList.DynamicNewInfoListBean info = resp.getDynamicInfo();
            // caches is reused or created and always left empty here, so afterwards it holds only
            // the gift beans of this response.
            Map<String, RespNewDynamicList.ResBean> caches = resp.caches;
            if (caches == null) {
                resp.caches = new HashMap<>();
            } else {
                caches.clear();
            }
            // Age of the dynamic as server time minus insert time, both sent by the server, so the
            // device clock plays no part; e.g. nowDt 5000 and insdt 2000 give 3000.
            info.timeDiff = resp.nowDt - info.insdt;

            // Starts empty, so fillPayState skips its request when there is no resource JSON or no
            // gift-locked file.
            resp.fileIds = "";
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(info.resInfoJson)) {
                info.images = JSON.parseArray(info.resInfoJson, RespNewDynamicList.ResBean.class);
                for (int i = 0; i < info.images.size(); i++) {
                    RespNewDynamicList.ResBean resBean = info.images.get(i);
                    // Only resources flagged isGift "1" need a pay check. Each is keyed by id in
                    // caches, so a repeated id keeps only the last bean but appears twice in
                    // fileIds.
                    if (TextUtils.equals(resBean.isGift, "1")) {
                        stringBuilder.append(",").append(resBean.id);
                        resp.caches.put(resBean.id, resBean);
                    }
                }
                if (stringBuilder.length() > 0) {
                    // Every id is written with a leading comma, so dropping the first character
                    // gives the list; e.g. ids a and b build ",a,b" and become "a,b".
                    resp.fileIds = stringBuilder.toString().substring(1);
                }

            }
        }
        return resp;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    /**
     * Must run before any request, because it stores the view and needs its context to measure the
     * screen. For example, on a 1080px-wide screen where 30dp is 90px, imageWidth is 990.
     */
    public void attachView(DynamicDetailView view) {
        this.view = view;
        imageWidth = DensityUtils.getScreenRect(view.getContext2()).width() - DensityUtils.dpToPx(view.getContext2(), 30);
    }

    /**
     * Does not cancel requests in flight; their callbacks see the null view and only show toasts
     * or update beans.
     */
    public void detachView() {
        this.view = null;
    }

    /**
     * quoteCommentId is passed to the API unchanged, alongside the text and this presenter's
     * dynamicId.
     */
    public void commentDynamic(String content, String quoteCommentId) {
        if (view != null) {
            view.showLoading();
        }
        DynamicApi.commentDynamic(dynamicId, content, quoteCommentId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespCommentDynamic>() {
                    @Override
                    public void onSuccess(RespCommentDynamic respCommentDynamic) {
                        if (view != null) {
                            // The view gets the new comment from the response; pageOffset is not
                            // changed here.
                            view.showComment(respCommentDynamic);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * Fetches the share content with no loading indicator; errors are only toasted.
     */
    public void shareDynamic() {
        UserApi2.getShare()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespShare>() {
                    @Override
                    public void onSuccess(RespShare respShare) {
                        // The view may already be detached here.
                        if (view != null) {
                            view.showShare(respShare);
                        }
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * On success a toast is shown and an EventAttentionState with isAttention "1" is posted for
     * other EventBus subscribers. Both happen even if the view is detached.
     */
    public void followUser(final String userId) {
        if (view != null) {
            view.showLoading();
        }
        ApiRequests.attentionUserDirect(userId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespAttention>() {

                    @Override
                    public void onSuccess(RespAttention respAttention) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast("已关注");
                        EventAttentionState eventAttentionState = new EventAttentionState();
                        eventAttentionState.userId = userId;
                        eventAttentionState.isAttention = "1";
                        EventBus.getDefault().post(eventAttentionState);
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * Loading is hidden before the result is shown on success, and also on both error paths.
     */
    public void reportComment(String commentId) {
        if (view != null) {
            view.showLoading();
        }
        DynamicApi.reportComment(commentId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespReportDynamicComment>() {
                    @Override
                    public void onSuccess(RespReportDynamicComment respReportDynamicComment) {
                        if (view != null) {
                            view.hideLoading();
                            view.showReportComment(respReportDynamicComment);
                        }
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        ToastUtils.showToast(msg);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * The result goes to showDeleteComment; pageOffset is not reduced here, so the next loadMore
     * starts from the same offset.
     */
    public void deleteComment(String commentId) {
        if (view != null) {
            view.showLoading();
        }
        DynamicApi.deleteComment(commentId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespDeleteDynamicComment>() {
                    @Override
                    public void onSuccess(RespDeleteDynamicComment respReportDynamicComment) {
                        if (view != null) {
                            view.hideLoading();
                            view.showDeleteComment(respReportDynamicComment);
                        }
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * Sends one flower for the dynamic at the given list position and writes the new count
     * straight into dynamicInfo. No scheduler is applied, so the callbacks run on whatever thread
     * the API observable delivers on. isFlowering is cleared on success and on both error paths,
     * so the flag never stays set after a reply.
     */
    public void sendFlower(final RespNewDynamicList.DynamicNewInfoListBean dynamicInfo, final int position) {
        DynamicApi.sendFlower(dynamicInfo.id)
                .subscribe(new ResultSubscriber<RespSendFlower>() {
                    @Override
                    public void onSuccess(RespSendFlower respSendFlower) {
                        // The server returns the new total as a string, which replaces the local
                        // count rather than adding one to it.
                        dynamicInfo.flowerNum = Integer.parseInt(respSendFlower.flowerNum);
                        dynamicInfo.isFlower = "1";

                        if (view != null) {
                            view.showSendFlower(respSendFlower, position);
                        }
                        // The score from the reply is passed on to AppSettings.setShowRedPoint.
                        AppSettings.setShowRedPoint(respSendFlower.score);
                        ToastUtils.showToast("成功赠送1朵玫瑰，消耗" + respSendFlower.costScore + "金币");
                        dynamicInfo.isFlowering = false;
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        // When a view is attached, result code 24010 opens a two-button dialog
                        // about a low coin balance, and its first button opens the score center
                        // with argument 1. Without a view, or for any other code, the server
                        // message is toasted instead.
                        if (resultCode == 24010 && view != null) {
                            DialogFactory.createTwoButtonTextDialog(view.getContext2(), "当前金币余额不足，快去完成每日任务赚取金币吧～", "赚取金币", "放弃送花",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ActivityNavigator.openScoreCenter(view.getContext2(), 1);
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        // The second button adds no action of its own.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();
                        } else {
                            ToastUtils.showToast(msg);
                        }
                        dynamicInfo.isFlowering = false;
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        dynamicInfo.isFlowering = false;
                    }
                });
    }

    /**
     * Pays for one gift-locked file by sending a gift to sendUserId. giftNum and giftId go to the
     * API as given, while price is used only for the local balance check.
     */
    public void payGift(final String sendUserId, final String giftId, String giftNum, int price, final RespNewDynamicList.DynamicNewInfoListBean dynamicInfo, final RespNewDynamicList.ResBean resBean, final int position) {
        // Checked against the locally cached score before any request; if it fails, a toast is
        // shown and nothing else happens.
        if (!hasEnoughCoins(price)) {
            return;
        }
        view.showLoading();
        GiftRechargeApi.sendScoreGiftDefault(giftNum, sendUserId, 1, "8", "", giftId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespSendScoreGift_V2>() {
                    @Override
                    public void onSuccess(RespSendScoreGift_V2 respSendScoreGift_v2) {
                        // The bean is marked paid locally, so the view can show the unlocked file
                        // without reloading the detail.
                        resBean.isPay = "1";
                        if (view != null) {
                            view.hideLoading();
                            view.showDynamicInfo(dynamicInfo, resBean, position);
                        }
                        ToastUtils.showSuccessToast("支付成功");
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        ToastUtils.showToast(msg);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Compares price with the session score, and an equal score is enough: price 100 passes with
     * score 100 and fails with 99. The score itself is not changed.
     */
    private boolean hasEnoughCoins(int price) {
        boolean result = true;
        if (price > UserSession.getInstance().getScore()) {
            ToastUtils.showToast("金币不足！");
            result = false;
        }
        return result;
    }

    /**
     * heartType "1" adds a heart and any other value removes one. On success the state and count
     * are adjusted locally rather than read from the reply.
     */
    public void heartDynamic(final RespNewDynamicList.DynamicNewInfoListBean dynamicInfo, final String heartType, final int position) {
        DynamicApi.heartDynamic(dynamicInfo.id, heartType)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespHeartDynamic>(
                        RespHeartDynamic.class.getSimpleName()) {

                    @Override
                    public void onSuccess(RespHeartDynamic respHeartDynamic) {
                        // Cleared first on success and also in both error callbacks, so the flag
                        // is reset after every reply.
                        dynamicInfo.isHearting = false;

                        if (TextUtils.equals(heartType, "1")) {
                            // For example, heartCount 5 becomes 6 with isHeart 1, while a removal
                            // from 5 gives 4 with isHeart 2.
                            dynamicInfo.isHeart = 1;
                            dynamicInfo.heartCount++;
                        } else {
                            dynamicInfo.isHeart = 2;
                            dynamicInfo.heartCount--;
                        }

                        if (view != null) {
                            view.showHeartDynamic(respHeartDynamic, dynamicInfo, position);
                        }
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        ToastUtils.showToast(msg);
                        dynamicInfo.isHearting = false;
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        dynamicInfo.isHearting = false;
                    }
                });
    }

    /**
     * The parameter shadows the field, so the dynamic deleted is the one passed in, not
     * necessarily the one this presenter loads.
     */
    public void deleteDynamic(String dynamicId) {
        view.showLoading();
        DynamicApi.deleteDynamic(dynamicId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespDeleteDynamicBySelf>() {
                    @Override
                    public void onSuccess(RespDeleteDynamicBySelf respDeleteDynamicBySelf) {
                        if (view != null) {
                            view.hideLoading();
                            view.showDeleteDynamic(respDeleteDynamicBySelf);
                        }
                    }

                    @Override
                    public void onApiError(int resultCode, String msg, Object result) {
                        ToastUtils.showToast(msg);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }
}
