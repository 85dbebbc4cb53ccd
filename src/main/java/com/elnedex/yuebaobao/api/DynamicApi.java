/*
 * Wraps the server's "dynamic" (feed post) endpoints as static calls: delete, comment, report,
 * like, gifts, view counts, topics, lists, messages and posting. Each method creates its request
 * entity, copies its arguments into the entity's options block and passes it to a DynamicService
 * proxy from the shared JSON Retrofit. That interface maps each call to a POST path, with the
 * entity as the JSON body. Some methods compose RxSchedulers.applyIoMainSchedulers before
 * returning and others return the bare Observable, so check which applies before changing a call
 * site. addViewCount subscribes by itself, and verifyPayState alone returns a Call built on a
 * fresh Retrofit.
 */
package com.elnedex.yuebaobao.api;

import android.text.TextUtils;

import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.req.BaseListReqEntity;
import com.elnedex.yuebaobao.net.bean.req.ReqClearDynamicMsg;
import com.elnedex.yuebaobao.net.bean.req.ReqCommentDynamic;
import com.elnedex.yuebaobao.net.bean.req.ReqDeleteDynamicBySelf;
import com.elnedex.yuebaobao.net.bean.req.ReqDeleteDynamicComment;
import com.elnedex.yuebaobao.net.bean.req.ReqDyanmicPayState;
import com.elnedex.yuebaobao.net.bean.req.ReqDynamicDetailFlowerHeart;
import com.elnedex.yuebaobao.net.bean.req.ReqDynamicMsg;
import com.elnedex.yuebaobao.net.bean.req.ReqDynamicReport;
import com.elnedex.yuebaobao.net.bean.req.ReqDynamicViewCount;
import com.elnedex.yuebaobao.net.bean.req.ReqHeartDynamic;
import com.elnedex.yuebaobao.net.bean.req.ReqNewDynamicDetail;
import com.elnedex.yuebaobao.net.bean.req.ReqNewDynamicList;
import com.elnedex.yuebaobao.net.bean.req.ReqReportDynamicComment;
import com.elnedex.yuebaobao.net.bean.req.ReqSendDynamic;
import com.elnedex.yuebaobao.net.bean.req.ReqSendFlower;
import com.elnedex.yuebaobao.net.bean.req.ReqTopicCreate;
import com.elnedex.yuebaobao.net.bean.req.ReqTopicInit;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespCleanDynamicMsg;
import com.elnedex.yuebaobao.net.bean.resp.RespCommentDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespDeleteDynamicBySelf;
import com.elnedex.yuebaobao.net.bean.resp.RespDeleteDynamicComment;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicDetailFlowerList;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicDetailHeartList;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicMsg;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicPayState;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicReport;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicTopicInit;
import com.elnedex.yuebaobao.net.bean.resp.RespDynamicTopicList;
import com.elnedex.yuebaobao.net.bean.resp.RespHeartDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicDetail;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespReportDynamicComment;
import com.elnedex.yuebaobao.net.bean.resp.RespSendDynamic;
import com.elnedex.yuebaobao.net.bean.resp.RespSendFlower;
import com.elnedex.yuebaobao.net.bean.resp.RespTopicCreate;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 动态列表
 */
public class DynamicApi extends RetrofitProvider {

    /**
     * 删除动态（自删除）
     *
     * @param dynamicId
     * @return
     */
    public static Observable<RespDeleteDynamicBySelf> deleteDynamic(String dynamicId) {
        ReqDeleteDynamicBySelf req = new ReqDeleteDynamicBySelf();
        req.options.dynamicId = dynamicId;
        // No scheduler is applied here, so the returned Observable is cold and unscheduled.
        // Nothing is sent until the caller subscribes, and the caller must move the work off the
        // main thread.
        return getCommonRetrofit().create(DynamicService.class).deleteBySelf(req);
    }

    /**
     * 删除动态评论
     *
     * @param dynamicCommentId
     */
    public static Observable<RespDeleteDynamicComment> deleteComment(String dynamicCommentId) {
        ReqDeleteDynamicComment req = new ReqDeleteDynamicComment();
        req.options.commentId = dynamicCommentId;
        // Only the comment id is sent. As with deleteDynamic, the caller subscribes and chooses
        // the threads.
        return getCommonRetrofit().create(DynamicService.class).deleteComment(req);

    }

    /**
     * 举报动态评论
     *
     * @param dynamicCommentId
     */
    public static Observable<RespReportDynamicComment> reportComment(String dynamicCommentId) {
        ReqReportDynamicComment req = new ReqReportDynamicComment();
        req.options.commentId = dynamicCommentId;
        // Reporting a comment carries only its id. It sends no reason text, unlike reportDynamic,
        // which also sends content.
        return getCommonRetrofit().create(DynamicService.class).reportComment(req);

    }

    /**
     * 动态点赞
     *
     * @param dynamicId
     * @param isHeart
     * @return
     */
    public static Observable<RespHeartDynamic> heartDynamic(String dynamicId, String isHeart) {
        ReqHeartDynamic req = new ReqHeartDynamic();
        req.options.dynamicId = dynamicId;
        // isHeart is passed through unchanged as a string. This method neither validates nor
        // toggles it, so the value the caller supplies alone decides what the server receives.
        req.options.isHeart = isHeart;
        return getCommonRetrofit().create(DynamicService.class).heartDynamic(req);

    }

    /**
     * 动态评论
     *
     * @param dynamicId
     * @param replyUserId
     * @param content
     * @return
     */
    public static Observable<RespCommentDynamic> commentDynamic(String dynamicId, String replyUserId, String content) {
        ReqCommentDynamic req = new ReqCommentDynamic();
        req.options.dynamicId = dynamicId;
        req.options.content = content;
        // All three strings are copied as given, nulls included. The method does not tell a
        // top-level comment from a reply; that depends only on the replyUserId the caller
        // supplies.
        req.options.replyUserId = replyUserId;
        return getCommonRetrofit().create(DynamicService.class).commentDynamic(req);
    }

    /**
     * 举报动态
     *
     * @param dynamicId
     * @param content
     * @return
     */
    public static Observable<RespDynamicReport> reportDynamic(String dynamicId, String content) {
        ReqDynamicReport req = new ReqDynamicReport();
        req.options.dynamicId = dynamicId;
        req.options.content = content;
        // The free-text reason travels in options.content next to the id of the reported dynamic.
        return getCommonRetrofit().create(DynamicService.class).reportDynamic(req);
    }

    /**
     * 获取心列表
     * @param dynamicId
     * @param rowStart
     * @param rows
     * @return
     */
    public static Observable<RespDynamicDetailHeartList> getHeartList(String dynamicId, int rowStart, int rows) {
        ReqDynamicDetailFlowerHeart req = new ReqDynamicDetailFlowerHeart();
        req.options.rowStart = rowStart;
        req.options.rows = rows;
        req.options.dynamicId = dynamicId;
        // rowStart and rows page through the list. For example, getDefaultTopics pairs rowStart 0
        // with rows 20 for its first twenty entries. Unlike the delete and comment calls, this
        // method already applies the io/main schedulers, so subscribers get results on the main
        // thread.
        return getCommonRetrofit().create(DynamicService.class).fetchHeartList(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取花列表
     * @param dynamicId
     * @param rowStart
     * @param rows
     * @return
     */
    public static Observable<RespDynamicDetailFlowerList> getFlowerList(String dynamicId, int rowStart, int rows) {
        ReqDynamicDetailFlowerHeart req = new ReqDynamicDetailFlowerHeart();
        req.options.rowStart = rowStart;
        req.options.rows = rows;
        req.options.dynamicId = dynamicId;
        // Fills the same ReqDynamicDetailFlowerHeart fields as getHeartList and differs only in
        // endpoint and response type.
        return getCommonRetrofit().create(DynamicService.class).fetchFlowerList(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 后台增加动态访问量
     *
     * @param dynamicId
     */
    public static void addViewCount(String dynamicId) {
        ReqDynamicViewCount req = new ReqDynamicViewCount();
        req.options.dynamicId = dynamicId;
        // The request runs as fire-and-forget. It is subscribed at once, all three callbacks are
        // empty, and the Disposable is not kept. The caller gets nothing back, API and network
        // errors are dropped silently, and the request cannot be cancelled.
        getCommonRetrofit().create(DynamicService.class).addViewCount(req).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ResultSubscriber<BaseResponseEntity>() {
            @Override
            public void onApiError(int code, String msg, Object data) {

            }

            @Override
            public void onNetError(String msg) {

            }

            @Override
            public void onSuccess(BaseResponseEntity data) {

            }
        });
    }

    /**
     * 动态详情信息
     *
     * @param dynamicId
     * @param rowStart
     * @param rows
     * @return
     */
    public static Observable<RespNewDynamicDetail> getDynamicDetail(String dynamicId, int rowStart, int rows) {
        ReqNewDynamicDetail req = new ReqNewDynamicDetail();
        req.options.dynamicId = dynamicId;
        req.options.rowStart = rowStart;
        req.options.rows = rows;
        // isComment is derived from the offset. A first request with rowStart 0 sends "2", and any
        // later offset such as 20 sends "1", so the first page and later pages differ in this flag
        // alone.
        req.options.isComment = rowStart == 0 ? "2" : "1";
        return getCommonRetrofit().create(DynamicService.class).fetchDynamicDetail(req);
    }

    /**
     * 清除动态消息
     *
     * @param typeFlag
     * @return
     */
    public static Observable<RespCleanDynamicMsg> cleanDynamicMsg(String typeFlag) {
        ReqClearDynamicMsg reqClearDynamicMsg = new ReqClearDynamicMsg();
        reqClearDynamicMsg.options.typeFlag = typeFlag;
        // typeFlag is passed through unchanged; this method does not check which values are
        // accepted.
        return getCommonRetrofit().create(DynamicService.class).cleanMsg(reqClearDynamicMsg);
    }

    /**
     * 主题信息创建
     *
     * @param topicName
     * @return
     */
    public static Observable<RespTopicCreate> createTopic(String topicName) {
        ReqTopicCreate req = new ReqTopicCreate();
        req.options.topicName = topicName;
        // Applies the io/main schedulers, so the caller's subscriber sees the created topic on the
        // main thread.
        return getCommonRetrofit().create(DynamicService.class).createTopic(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 检查付费动态的支付状态
     */
    public static Call<RespDynamicPayState> verifyPayState(String fileIds) {
        ReqDyanmicPayState reqDyanmicPayState = new ReqDyanmicPayState();
        reqDyanmicPayState.options.fileIds = fileIds;

        // buildRetrofit returns a new Retrofit on every call and has no RxJava2 adapter, which is
        // why this service method returns a plain Call. The caller runs it with execute(), which
        // blocks and so needs a background thread, or with enqueue().
        return buildRetrofit().create(DynamicService.class).verifyPayState(reqDyanmicPayState);
    }

    /**
     * 发送动态礼物
     *
     * @param dynamicId
     * @return
     */
    public static Observable<RespSendFlower> sendFlower(String dynamicId) {
        ReqSendFlower req = new ReqSendFlower();
        req.options.dynamicId = dynamicId;
        // Sends only the dynamic id, with the io/main schedulers already applied.
        return getCommonRetrofit().create(DynamicService.class).sendFlower(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 搜索主题
     *
     * @param searchStr
     * @param rowStart
     * @param rows
     * @return
     */
    public static Observable<RespDynamicTopicInit> searchTopic(String searchStr, int rowStart, int rows) {
        ReqTopicInit req = new ReqTopicInit();
        req.options.rows = rows;
        req.options.rowStart = rowStart;
        req.options.searchStr = searchStr;
        // Posts to the /apiv1 search path. getDefaultTopics posts the same ReqTopicInit type to a
        // different path with fixed values.
        return getCommonRetrofit().create(DynamicService.class).searchTopic(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取默认的主题列表（前20条）
     */
    public static Observable<RespDynamicTopicInit> getDefaultTopics() {
        ReqTopicInit req = new ReqTopicInit();
        req.options.rowStart = 0;
        req.options.searchStr = "";
        req.options.rows = 20;
        // Uses a fixed first page (rowStart 0, rows 20) with an empty search string. No scheduler
        // is applied, unlike searchTopic.
        return getCommonRetrofit().create(DynamicService.class).searchTopicInfo(req);
    }

    /**
     * 获取主题列表
     *
     * @param rowStart
     * @param rows
     * @return
     */
    public static Observable<RespDynamicTopicList> getTopicList(int rowStart, int rows) {
        BaseListReqEntity req = new BaseListReqEntity();
        req.options.rowStart = rowStart;
        req.options.rows = rows;
        // Topic paging needs only rowStart and rows, so it uses the generic BaseListReqEntity
        // instead of a dedicated request type.
        return getCommonRetrofit().create(DynamicService.class).fetchTopicList(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取动态列表
     *
     * @param rowStart
     * @param rows
     * @param isRefresh
     * @param refreshTimes
     * @param type
     * @param otherUserId
     * @return
     */
    public static Observable<RespNewDynamicList> getNewDynamicList(int rowStart, int rows, String isRefresh, long refreshTimes, String type,
            String otherUserId) {
        ReqNewDynamicList req = new ReqNewDynamicList();
        req.options.rowStart = rowStart;
        req.options.rows = rows;
        req.options.isRefresh = isRefresh;
        req.options.refreshTimes = refreshTimes;
        req.options.type = type;
        // 类型为"7"时传入的是用户ID，其余类型作为主题ID使用
        if (TextUtils.equals(type, "7")) {
            req.options.otherUserId = otherUserId;
        } else {
            req.options.topicId = otherUserId;
        }
        // TextUtils.equals accepts null, so a null type takes the topicId branch. Each request
        // sets exactly one of otherUserId and topicId from the same argument.
        return getCommonRetrofit().create(DynamicService.class).fetchNewDynamicList(req);
    }

    /**
     * 发送动态
     */
    public static Observable<RespSendDynamic> sendDynamic(String type, String lng, String lat, String topicIds, String city,
            String content, String reprintId, String coverPicture, String fileArr, String songContentOnt,
            String songContentTwo, String songName, String songAuthor) {
        ReqSendDynamic req = new ReqSendDynamic();
        req.options.type = type;
        req.options.lng = lng;
        req.options.lat = lat;
        req.options.topicIds = topicIds;
        req.options.city = city;
        req.options.content = content;
        req.options.reprintId = reprintId;
        req.options.coverPicture = coverPicture;
        req.options.fileArr = fileArr;
        req.options.songContentTwo = songContentTwo;
        req.options.songContentOnt = songContentOnt;
        req.options.songName = songName;
        req.options.songAuthor = songAuthor;
        // Every argument is copied as-is into the options field of the same name, nulls included.
        // Assignment order has no effect on the body sent.
        return getCommonRetrofit().create(DynamicService.class).sendDynamic(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取动态消息
     *
     * @param rows
     * @param rowStart
     * @return
     */
    public static Observable<RespDynamicMsg> getDynamicMsgs(int rows, int rowStart) {
        ReqDynamicMsg req = new ReqDynamicMsg();
        req.options.rows = rows;
        req.options.rowStart = rowStart;
        // The arguments come in the order rows, then rowStart, the reverse of the other paging
        // methods in this class, so check the order at each call site.
        return getCommonRetrofit().create(DynamicService.class).fetchDynamicMsgs(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Retrofit proxy interface: each POST path resolves against the base URL of whichever Retrofit
     * creates the proxy, and the Gson converter serializes the request entity as the body. The
     * return type picks the call adapter: the Observable methods need the RxJava2 adapter of the
     * shared Retrofit, while verifyPayState's Call works on buildRetrofit, which has none.
     */
    public interface DynamicService {
        /**
         * 动态删除
         */
        @POST("/api/dynamic/deleteDynamicBySelf")
        Observable<RespDeleteDynamicBySelf> deleteBySelf(@Body ReqDeleteDynamicBySelf req);

        /**
         * 评论删除（自删除）
         */
        @POST("/api/dynamic/deleteDynamicComment")
        Observable<RespDeleteDynamicComment> deleteComment(@Body ReqDeleteDynamicComment req);

        /**
         * 动态点赞
         */
        @POST("/api/dynamic/heartDynamicEx")
        Observable<RespHeartDynamic> heartDynamic(@Body ReqHeartDynamic req);

        /**
         * 评论动态
         */
        @POST("/api/dynamic/commentDynamic")
        Observable<RespCommentDynamic> commentDynamic(@Body ReqCommentDynamic req);

        /**
         * 动态举报
         */
        @POST("/api/dynamic/dynamicReport")
        Observable<RespDynamicReport> reportDynamic(@Body ReqDynamicReport req);


        /**
         * 动态详情接口
         */
        @POST("/api/dynamic/dynamicDetailInfo")
        Observable<RespNewDynamicDetail> fetchDynamicDetail(@Body ReqNewDynamicDetail req);

        /**
         * 动态心列表
         */
        @POST("/api/dynamic/dynamicHeartList")
        Observable<RespDynamicDetailHeartList> fetchHeartList(@Body ReqDynamicDetailFlowerHeart req);

        /**
         * 获取动态礼物列表
         */
        @POST("/api/dynamic/dynamicFlowerList")
        Observable<RespDynamicDetailFlowerList> fetchFlowerList(@Body ReqDynamicDetailFlowerHeart req);

        /**
         *新的动态列表请求
         */
        @POST("/api/dynamic/dynamicNewInfoList")
        Observable<RespNewDynamicList> fetchNewDynamicList(@Body ReqNewDynamicList req);
        /**
         * 动态消息接口
         */
        @POST("/api/dynamic/dynamicInteractiveSubpageMergeList")
        Observable<RespDynamicMsg> fetchDynamicMsgs(@Body ReqDynamicMsg req);
        /**
         * 举报动态评论
         */
        @POST("/api/dynamic/reportDynamicComment")
        Observable<RespReportDynamicComment> reportComment(@Body ReqReportDynamicComment req);

        /**
         * 动态浏览量统计
         */
        @POST("/api/dynamic/dynamicAddViewCount")
        Observable<BaseResponseEntity> addViewCount(@Body ReqDynamicViewCount req);

        /**
         * 发送动态
         */
        @POST("/api/dynamic/sendDynamicInfo")
        Observable<RespSendDynamic> sendDynamic(@Body ReqSendDynamic req);
        /**
         * 清除动态消息
         */
        @POST("/api/dynamic/cleanDynamicMsg")
        Observable<RespCleanDynamicMsg> cleanMsg(@Body ReqClearDynamicMsg req);
        /**
         * 发送动态礼物
         */
        @POST("/api/dynamic/dynamicSendFlowerList")
        Observable<RespSendFlower> sendFlower(@Body ReqSendFlower req);
        /**
         * 创建动态主题
         */
        @POST("/api/dynamic/dynamicCreartTopic")
        Observable<RespTopicCreate> createTopic(@Body ReqTopicCreate req);


        /**
         * 获取主题列表
         */
        @POST("/api/dynamic/dynamicTopicList")
        Observable<RespDynamicTopicList> fetchTopicList(@Body BaseListReqEntity baseListReqEntity);


        /**
         * 获取默认的主题列表
         */
        @POST("/api/dynamic/dynamicSearchTopicInfo")
        Observable<RespDynamicTopicInit> searchTopicInfo(@Body ReqTopicInit reqTopicInit);

        /**
         * 搜索主题
         */
        @POST("/apiv1/dynamic/topic/search")
        Observable<RespDynamicTopicInit> searchTopic(@Body ReqTopicInit reqTopicInit);

        /**
         * 使用同步的方法检查付费动态的支付状态
         */
        @POST("/api/dynamic/verifyDynamicIsPay")
        Call<RespDynamicPayState> verifyPayState(@Body ReqDyanmicPayState req);

    }
}
