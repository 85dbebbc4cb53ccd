/*
 * Builds request bodies for friend, gift, withdrawal, membership, charm, score, sharing,
 * blacklist, sign-in, beauty and recommendation calls, and returns the Observable for each call.
 * Each public static method creates a new request object and fills its options field from the
 * arguments, plus fixed values such as a page size of 20. It then gets the common Retrofit
 * instance from RetrofitProvider, creates the nested UserService2 proxy and calls the matching
 * endpoint. No state is kept between calls. Some methods compose
 * RxSchedulers.applyIoMainSchedulers() and others return the Observable unscheduled. A few methods
 * choose the endpoint from an argument: the payment driver or a list type.
 */
package com.elnedex.yuebaobao.api;

import android.text.TextUtils;

import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;
import com.elnedex.yuebaobao.net.bean.req.ReqActiveUserList;
import com.elnedex.yuebaobao.net.bean.req.ReqAppInit;
import com.elnedex.yuebaobao.net.bean.req.ReqCharmExchange;
import com.elnedex.yuebaobao.net.bean.req.ReqCharmGetList;
import com.elnedex.yuebaobao.net.bean.req.ReqCharmRank;
import com.elnedex.yuebaobao.net.bean.req.ReqCustomServiceList;
import com.elnedex.yuebaobao.net.bean.req.ReqFriendListByUser;
import com.elnedex.yuebaobao.net.bean.req.ReqGetOnlineRecommend;
import com.elnedex.yuebaobao.net.bean.req.ReqGiftList;
import com.elnedex.yuebaobao.net.bean.req.ReqHomeSearchUserId;
import com.elnedex.yuebaobao.net.bean.req.ReqMemberPay;
import com.elnedex.yuebaobao.net.bean.req.ReqOtherHot;
import com.elnedex.yuebaobao.net.bean.req.ReqOtherHotBlackStatus;
import com.elnedex.yuebaobao.net.bean.req.ReqReceiveTask;
import com.elnedex.yuebaobao.net.bean.req.ReqRecommendUserList;
import com.elnedex.yuebaobao.net.bean.req.ReqSaveBeautyConfig;
import com.elnedex.yuebaobao.net.bean.req.ReqScoreCostList;
import com.elnedex.yuebaobao.net.bean.req.ReqScoreIncomeList;
import com.elnedex.yuebaobao.net.bean.req.ReqShare;
import com.elnedex.yuebaobao.net.bean.req.ReqSignInInfo;
import com.elnedex.yuebaobao.net.bean.req.ReqUpdateOtherHotBlackStatus;
import com.elnedex.yuebaobao.net.bean.req.ReqWithdraw;
import com.elnedex.yuebaobao.net.bean.req.ReqWithdrawConfig;
import com.elnedex.yuebaobao.net.bean.req2.ReqOpenMemberInfo;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.OpenMemberInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespActiveUserList;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespCharmExchange;
import com.elnedex.yuebaobao.net.bean.resp.RespCharmGetList;
import com.elnedex.yuebaobao.net.bean.resp.RespCharmRank;
import com.elnedex.yuebaobao.net.bean.resp.RespCustomServiceList;
import com.elnedex.yuebaobao.net.bean.resp.RespFriendListByUser;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeSearchUserId;
import com.elnedex.yuebaobao.net.bean.resp.RespInComeList;
import com.elnedex.yuebaobao.net.bean.resp.RespMemberOpenInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespOnlineRecommend;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherHotBlackStatus;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreCostList;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreIncomeList;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreTask;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdraw;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawAgreement;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawConfig;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Declares no fields, so calls share no state in this class; the inherited RetrofitProvider
 * helpers are still called through the class name.
 */
public class UserApi2 extends RetrofitProvider {

    // 好友列表
    public static Observable<RespFriendListByUser> getFriendListByUser(String otherUserId, String attentionType, int rowStart, String searchTime) {
        // No argument is checked or defaulted here, so a null otherUserId, attentionType or
        // searchTime stays null in the options that are posted.
        ReqFriendListByUser reqEntity = new ReqFriendListByUser();
        reqEntity.options.otherUserId = otherUserId;
        reqEntity.options.attentionType = attentionType;
        reqEntity.options.rowStart = rowStart;
        reqEntity.options.searchTime = searchTime;
        // create(UserService2.class) builds a new proxy on every call, and no scheduler is
        // composed here, so the subscriber chooses the threads for the request and its result.
        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .friendListByUser(reqEntity);
    }

    // 查询用户
    public static Observable<RespHomeSearchUserId> searchUserById(String identityId) {
        ReqHomeSearchUserId reqHomeSearchUserId = new ReqHomeSearchUserId();
        reqHomeSearchUserId.options.identityId = identityId;
        // signParams is given the options after identityId is set, so the signature is computed
        // over a value that already holds the searched id; moving this line above the assignment
        // would sign the options without it.
        reqHomeSearchUserId.options.signature = RetrofitProvider.signParams("app", reqHomeSearchUserId.options);
        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .appSearch(reqHomeSearchUserId);
    }

    // 直播间礼物列表
    public static Observable<RespGiftList> getGiftList(String type, String roomId) {
        // roomId and type are copied as given; no default is used when either is null.
        ReqGiftList reqEntity = new ReqGiftList();
        reqEntity.options.roomId = roomId;
        reqEntity.options.type = type;
        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .giftList(reqEntity);
    }

    // 提现配置信息
    public static Observable<RespWithdrawConfig> getWithdrawConfig() {
        // No option is set here; the body holds only what the ReqWithdrawConfig constructor puts
        // in it.
        ReqWithdrawConfig reqWithdrawConfig = new ReqWithdrawConfig();

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .withdrawConfig(reqWithdrawConfig);
    }

    // 提现
    public static Observable<RespWithdraw> withdrawCash(int withdrawCash, int withdrawDiamond, int cash, int charge) {
        // The four amounts are copied unchanged and none is derived from another, so the caller
        // must work out cash, charge and the withdrawn values consistently before calling.
        ReqWithdraw reqWithdraw = new ReqWithdraw();
        reqWithdraw.options.withdrawCash = withdrawCash;
        reqWithdraw.options.withdrawDiamond = withdrawDiamond;
        reqWithdraw.options.cash = cash;
        reqWithdraw.options.charge = charge;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .withdrawCash(reqWithdraw);
    }

    /**
     * rowStart and sex come from the caller, but the page size is fixed at 20; timestamp is a
     * boxed Long, so null can be passed through.
     */
    public static Observable<RespActiveUserList> getRecommendUserList(int sex, int rowStart, Long timestamp) {
        ReqRecommendUserList reqRecommendUserList = new ReqRecommendUserList();
        reqRecommendUserList.options.rows = 20;
        reqRecommendUserList.options.rowStart = rowStart;
        reqRecommendUserList.options.sex = sex;
        reqRecommendUserList.options.timestamp = timestamp;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .recommendUserList(reqRecommendUserList);
    }

    /**
     * Same options as getRecommendUserList but posted to activeUserList; both give
     * RespActiveUserList, so a screen can switch between the two lists and keep one result type.
     */
    public static Observable<RespActiveUserList> getActiveUserList(int sex, int rowStart, Long timestamp) {
        ReqActiveUserList reqRecommendUserList = new ReqActiveUserList();
        reqRecommendUserList.options.rows = 20;
        reqRecommendUserList.options.rowStart = rowStart;
        reqRecommendUserList.options.sex = sex;
        reqRecommendUserList.options.timestamp = timestamp;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .activeUserList(reqRecommendUserList);
    }

    /**
     * 开通会员
     *
     * @param memberPriceId 会员价格id
     * @param autoRenew     是否自动延费
     * @param driverId      支付方式，weixinMemberWeb 时走微信下单接口
     */
    public static Observable<RespRecharge> payMember(String memberPriceId, String autoRenew, String driverId) {
        // memberPriceId, autoRenew and driverId are set before the branch, so both order endpoints
        // get the same base fields.
        ReqMemberPay reqMemberPay = new ReqMemberPay();
        reqMemberPay.options.memberPriceId = memberPriceId;
        reqMemberPay.options.autoRenew = autoRenew;
        reqMemberPay.options.driverId = driverId;

        // TextUtils.equals accepts null, so a null driverId compares unequal and takes the else
        // branch. Example: "weixinMemberWeb" sets currencyType to "CNY" and posts to
        // openMemberOrdersWx; "alipay" or null leaves currencyType as ReqMemberPay built it and
        // posts to openMemberOrders.
        if (TextUtils.equals(driverId, "weixinMemberWeb")) {
            //微信现实货币
            reqMemberPay.options.currencyType = "CNY";
            return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                    .openMemberOrdersWx(reqMemberPay);
        } else {
            // The non-WeChat path never touches currencyType.
            return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                    .openMemberOrders(reqMemberPay);
        }
    }

    /**
     * 开通会员
     *
     * @param memberPriceId 会员价格id
     * @param autoRenew     是否自动延费
     * @param driverId      支付方式，weixinMemberWeb 时走微信下单接口
     * @param toUserId      给指定的个人开通
     */
    public static Observable<RespRecharge> payMemberWithUser(String memberPriceId, String autoRenew, String driverId, String toUserId) {
        // Same as payMember, except that toUser carries toUserId and both branches post to the Ex
        // endpoints; a change to the currency rule has to be made in both methods.
        ReqMemberPay reqMemberPay = new ReqMemberPay();
        reqMemberPay.options.memberPriceId = memberPriceId;
        reqMemberPay.options.autoRenew = autoRenew;
        reqMemberPay.options.driverId = driverId;
        reqMemberPay.options.toUser = toUserId;

        // The match is exact and case-sensitive, so "WeixinMemberWeb" goes to openMemberOrdersEx
        // without a currency.
        if (TextUtils.equals(driverId, "weixinMemberWeb")) {
            //微信现实货币
            reqMemberPay.options.currencyType = "CNY";
            return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                    .openMemberOrdersWxEx(reqMemberPay);
        } else {
            return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                    .openMemberOrdersEx(reqMemberPay);
        }
    }

    // 积分 魅力值收入
    public static Observable<RespCharmGetList> getCharmIncomeList(int rowStart, int rows, String charmType) {
        // The page size comes from the caller here, while getCharmRank and getScoreCostList fix it
        // at 20.
        ReqCharmGetList reqCharmGetList = new ReqCharmGetList();
        reqCharmGetList.options.rows = rows;
        reqCharmGetList.options.rowStart = rowStart;
        reqCharmGetList.options.charmType = charmType;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .incomeCharmList(reqCharmGetList);
    }

    // 魅力值排行
    public static Observable<RespCharmRank> getCharmRank(int rowStart) {
        // Only rowStart varies; rows is always 20 for this ranking.
        ReqCharmRank reqRecommendUserList = new ReqCharmRank();
        reqRecommendUserList.options.rows = 20;
        reqRecommendUserList.options.rowStart = rowStart;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .myCharmRankList(reqRecommendUserList);
    }

    // 积分 积分支出
    public static Observable<RespScoreCostList> getScoreCostList(int rowStart) {
        // Fixed page of 20 rows, with no variant that takes a size, unlike the income list below.
        ReqScoreCostList reqCharmGetList = new ReqScoreCostList();
        reqCharmGetList.options.rows = 20;
        reqCharmGetList.options.rowStart = rowStart;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .scoreCostList(reqCharmGetList);
    }

    // 积分 积分收入
    public static Observable<RespScoreIncomeList> getScoreIncomeList(int rowStart) {
        // Delegates with rows set to 20, so getScoreIncomeList(40) builds the same request as
        // getScoreIncomeListByRows(40, 20).
        return getScoreIncomeListByRows(rowStart, 20);
    }

    // 积分 积分收入
    public static Observable<RespScoreIncomeList> getScoreIncomeListByRows(int rowStart, int rows) {
        // rows is not bounded here; zero or a negative value is posted as given.
        ReqScoreIncomeList reqCharmGetList = new ReqScoreIncomeList();
        reqCharmGetList.options.rows = rows;
        reqCharmGetList.options.rowStart = rowStart;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .scoreIncomeList(reqCharmGetList);
    }

    /**
     * 用户黑名单状态
     */
    public static Observable<RespOtherHotBlackStatus> getOtherHotBlackStatus(String otherUserId) {
        // Only otherUserId is sent, and the result is composed with applyIoMainSchedulers, unlike
        // the list calls above it.
        ReqOtherHotBlackStatus reqOtherHotList = new ReqOtherHotBlackStatus();
        reqOtherHotList.options.otherUserId = otherUserId;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .rankListBlack(reqOtherHotList)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 拉黑用户
     */
    public static Observable<Object> updateOtherHotBlackStatus(String otherUserId, int blackState) {
        // The otherUserId argument goes into the field toUserId, and blackState is posted without
        // a range check. The response type is Object, so callers can only act on success or error.
        ReqUpdateOtherHotBlackStatus reqOtherHotList = new ReqUpdateOtherHotBlackStatus();
        reqOtherHotList.options.toUserId = otherUserId;
        reqOtherHotList.options.blackState = blackState;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .updateRankListBlack(reqOtherHotList)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 他人的主页收入，魅力爱心值，和魅力爱心值排行
     *
     * @param type 0:金币收入    1：钻石收入 其他:魅力值排行
     */
    public static Observable<RespInComeList> getOtherHotList(String otherUserId, int rowStart, int type) {
        // The same options object, with 20 rows, serves all three branches below; only the
        // endpoint changes.
        ReqOtherHot reqOtherHotList = new ReqOtherHot();
        reqOtherHotList.options.otherUserId = otherUserId;
        reqOtherHotList.options.rows = 20;
        reqOtherHotList.options.rowStart = rowStart;

        // type 0 posts to otherIncomeList and type 1 to otherIncomeDiamondList; any other value,
        // for example 2 or -1, falls through to otherCharmRankList. All three give RespInComeList.
        if (type == 0) {
            return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                    .otherIncomeList(reqOtherHotList);
        } else if (type == 1) {
            return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                    .otherIncomeDiamondList(reqOtherHotList);
        } else {
            return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                    .otherCharmRankList(reqOtherHotList);
        }
    }

    /**
     * @param charmType 操作类型
     */
    public static Observable<RespCharmGetList> getCharmCostList(int rowStart, int rows, String charmType) {
        // Builds the same ReqCharmGetList as getCharmIncomeList but posts it to charmCostList,
        // with charmType picking the kind of operation listed.
        ReqCharmGetList reqCharmGetList = new ReqCharmGetList();
        reqCharmGetList.options.charmType = charmType;
        reqCharmGetList.options.rowStart = rowStart;
        reqCharmGetList.options.rows = rows;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .charmCostList(reqCharmGetList);
    }

    // 积分 魅力值兑换金币
    public static Observable<RespCharmExchange> exchangeCharm(String charmNum) {
        // charmNum is a String and is not parsed or checked before it is posted.
        ReqCharmExchange reqCharmExchange = new ReqCharmExchange();
        reqCharmExchange.options.charmNum = charmNum;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .redeemGoldCoins(reqCharmExchange);
    }

    // 分享
    public static Observable<RespShare> getShare() {
        // getShare, shareRoom and getShareType30 all post a ReqShare to the one share endpoint.
        // They differ only in the option they set: none here, roomId, or type.
        ReqShare reqShare = new ReqShare();
        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .share(reqShare);
    }

    // 分享房间
    public static Observable<RespShare> shareRoom(String roomId) {
        ReqShare reqShare = new ReqShare();
        // Only roomId is set; type keeps whatever ReqShare starts with.
        reqShare.options.roomId = roomId;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .share(reqShare);
    }

    // 分享，类型 30
    public static Observable<RespShare> getShareType30() {
        ReqShare reqShare = new ReqShare();
        // type is set as the string "30", not as a number.
        reqShare.options.type = "30";
        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .share(reqShare);
    }

    // 客户小助手
    public static Observable<RespCustomServiceList> getCustomServiceList() {
        // The body holds only what the ReqCustomServiceList constructor sets.
        ReqCustomServiceList reqCustomServiceList = new ReqCustomServiceList();

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .customServiceList(reqCustomServiceList);
    }


    /**
     * The arguments go to differently named options: deviceId to wifiMac, deviceName to wifiName
     * and wx to deviceTag, so callers must pass them in this order.
     */
    public static Observable<RespAppInit> initApp(String deviceId, String deviceName, String wx) {
        ReqAppInit reqAppInit = new ReqAppInit();
        reqAppInit.options.wifiMac = deviceId;
        reqAppInit.options.wifiName = deviceName;
        reqAppInit.options.deviceTag = wx;

        // map runs after the scheduler composition, so subscribers receive the value returned by
        // parse() and not the raw response; an exception thrown in parse() reaches them as
        // onError.
        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .appInit(reqAppInit).compose(RxSchedulers.applyIoMainSchedulers()).map(t -> t.parse());
    }

    /**
     * 开通会员信息
     */
    public static Observable<RespMemberOpenInfo> getMemberOpenInfo() {
        // Sends a bare BaseReqEntity; the endpoint needs no options.
        BaseReqEntity reqAppInit = new BaseReqEntity();
        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .openMember(reqAppInit);
    }

    /**
     * Posts to a different endpoint and returns a different type from getMemberOpenInfo, and
     * unlike that method it is composed with applyIoMainSchedulers.
     */
    public static Observable<OpenMemberInfo> getOpenMemberInfo() {
        ReqOpenMemberInfo reqOpenMemberInfo = new ReqOpenMemberInfo();
        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .openMemberInfo(reqOpenMemberInfo)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取提现协议
     */
    public static Observable<RespWithdrawAgreement> getWithdrawAgreement() {
        // Uses a bare BaseReqEntity, like getMemberOpenInfo, but with the scheduler composition
        // added.
        BaseReqEntity reqAppInit = new BaseReqEntity();
        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .getServiceAgreement(reqAppInit)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    public static Observable<RespScoreTask> getSignInInfo() {
        // Not composed with a scheduler, unlike receiveTask, which is usually called after this
        // one.
        ReqSignInInfo reqAppInit = new ReqSignInInfo();
        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .signInInfo(reqAppInit);
    }

    /**
     * 领取积分任务
     */
    public static Observable<BaseResponseEntity> receiveTask(String id) {
        ReqReceiveTask reqReceiveTask = new ReqReceiveTask();
        // id is posted as given; the result is only a BaseResponseEntity, so no task data comes
        // back with it.
        reqReceiveTask.options.id = id;
        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .receiveTask(reqReceiveTask)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 保存美颜配置
     */
    public static Observable<Object> saveBeautyConfig(String beautyConfig) {
        ReqSaveBeautyConfig reqSaveBeautyConfig = new ReqSaveBeautyConfig();
        // The whole configuration travels as one string, so the caller must encode it before
        // calling and decode it when reading it back.
        reqSaveBeautyConfig.options.beautyConfig = beautyConfig;
        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .saveBeautyConfig(reqSaveBeautyConfig)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 实时在线推荐
     *
     * @param sex               性别
     * @param page              当前页
     * @param size              每页条数
     * @param firstBatchUserIds 首批用户id列表
     */
    public static Observable<RespOnlineRecommend> getOnlineRecommend(int sex, int page, int size, Long timestamp, String firstBatchUserIds) {
        // Pages by page and size instead of the rowStart and rows used by the other lists.
        // firstBatchUserIds is a single String, so the caller must join the ids first. timestamp
        // may be null.
        ReqGetOnlineRecommend reqGetOnlineRecommend = new ReqGetOnlineRecommend();
        reqGetOnlineRecommend.options.sex = sex;
        reqGetOnlineRecommend.options.page = page;
        reqGetOnlineRecommend.options.size = size;
        reqGetOnlineRecommend.options.timestamp = timestamp;
        reqGetOnlineRecommend.options.firstBatchUserIds = firstBatchUserIds;

        return RetrofitProvider.getCommonRetrofit().create(UserService2.class)
                .randCurrentOnline(reqGetOnlineRecommend)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    interface UserService2 {

        // 查询用户
        @POST("/api/app/appSearchEx")
        Observable<RespHomeSearchUserId> appSearch(@Body ReqHomeSearchUserId reqHomeSearchUserId
        );

        // 应用初始化
        @POST("/api/app/appInitV")
        Observable<RespAppInit> appInit(@Body ReqAppInit reqEntity);

        // 积分 魅力值收入
        @POST("/api/score/incomeCharmList")
        Observable<RespCharmGetList> incomeCharmList(@Body ReqCharmGetList reqCharmGetList
        );

        // 魅力值排行
        @POST("/api/userExtend/myCharmRankList")
        Observable<RespCharmRank> myCharmRankList(@Body ReqCharmRank reqCharmRank
        );

        // 积分 魅力值兑换金币
        @POST("/api/score/redeemGoldCoins")
        Observable<RespCharmExchange> redeemGoldCoins(@Body ReqCharmExchange reqCharmExchange
        );

        // 积分 积分支出
        @POST("/api/score/scoreCostList")
        Observable<RespScoreCostList> scoreCostList(@Body ReqScoreCostList reqRecommendUserList
        );

        // 积分 积分收入
        @POST("/api/score/scoreIncomeList")
        Observable<RespScoreIncomeList> scoreIncomeList(@Body ReqScoreIncomeList reqRecommendUserList
        );

        // 客户小助手
        @POST("api/userExtend/customServiceList")
        Observable<RespCustomServiceList> customServiceList(@Body ReqCustomServiceList reqCustomServiceList
        );

        // 推荐用户
        @POST("/api/userExtend/recommendUserList")
        Observable<RespActiveUserList> recommendUserList(@Body ReqRecommendUserList reqDealUserActionChatService);

        // 活跃用户
        @POST("/api/userExtend/activeUserList")
        Observable<RespActiveUserList> activeUserList(@Body ReqActiveUserList reqDealUserActionChatService);

        // 会员下单
        @POST("/api/member/openMemberOrders")
        Observable<RespRecharge> openMemberOrders(@Body ReqMemberPay reqDealUserActionChatService);

        // 为指定用户会员下单
        @POST("/api/member/openMemberOrdersEx")
        Observable<RespRecharge> openMemberOrdersEx(@Body ReqMemberPay reqDealUserActionChatService);

        // 微信会员下单
        @POST("/api/member/openMemberOrdersWx")
        Observable<RespRecharge> openMemberOrdersWx(@Body ReqMemberPay reqDealUserActionChatService);

        // 为指定用户微信会员下单
        @POST("/api/member/openMemberOrdersWxEx")
        Observable<RespRecharge> openMemberOrdersWxEx(@Body ReqMemberPay reqDealUserActionChatService);

        // 好友列表
        @POST("/api/userExtend/friendListByUserEx")
        Observable<RespFriendListByUser> friendListByUser(@Body ReqFriendListByUser reqCharmGetList
        );

        // 礼物列表
        @POST("/api/userExtend/getGiftList")
        Observable<RespGiftList> giftList(@Body ReqGiftList reqRecommendUserList
        );

        // 提现配置信息
        @POST("/api/userExtend/withdrawConfig")
        Observable<RespWithdrawConfig> withdrawConfig(@Body ReqWithdrawConfig reqWithdrawConfig
        );

        // 提现
        @POST("/api/userExtend/withdrawCashN")
        Observable<RespWithdraw> withdrawCash(@Body ReqWithdraw reqWithdraw
        );

        // 分享
        @POST("/api/userExtend/share")
        Observable<RespShare> share(@Body ReqShare reqShare
        );

        // 积分 魅力值支出
        @POST("/api/score/charmCostList")
        Observable<RespCharmGetList> charmCostList(@Body ReqCharmGetList reqCharmGetList
        );

        // 他人的魅力值排行
        @POST("/api/userExtend/otherCharmRankList")
        Observable<RespInComeList> otherCharmRankList(@Body ReqOtherHot reqOtherHotList
        );

        // 他人的主页收入
        @POST("/api/userExtend/otherIncomeList")
        Observable<RespInComeList> otherIncomeList(@Body ReqOtherHot reqOtherHotList
        );

        // 他人的钻石收入
        @POST("/api/userExtend/otherIncomeDiamondList")
        Observable<RespInComeList> otherIncomeDiamondList(@Body ReqOtherHot reqOtherHotList
        );

        // 开通会员信息
        @POST("/api/member/openMember")
        Observable<RespMemberOpenInfo> openMember(@Body BaseReqEntity reqDealUserActionChatService
        );

        // 排行榜黑名单状态
        @POST("/api/userExtend/rankListBlack")
        Observable<RespOtherHotBlackStatus> rankListBlack(@Body ReqOtherHotBlackStatus reqOtherHotList
        );

        // 更新排行榜黑名单状态
        @POST("/api/userExtend/updateRankListBlack")
        Observable<Object> updateRankListBlack(@Body ReqUpdateOtherHotBlackStatus reqUpdateOtherHotBlackStatus
        );

        /**
         * No leading slash, so Retrofit resolves this path against the base URL's path and not the
         * host root.
         */
        @POST("api/newApi/member/openMemberInfo")
        Observable<OpenMemberInfo> openMemberInfo(@Body ReqOpenMemberInfo request);

        /**
         * Lives under /api/user and is reached only through getWithdrawAgreement, which posts a
         * bare BaseReqEntity.
         */
        @POST("/api/user/getServiceAgreement")
        Observable<RespWithdrawAgreement> getServiceAgreement(@Body BaseReqEntity request);

        // 积分 积分任务
        @POST("/api/signIn/signInInfoEx")
        Observable<RespScoreTask> signInInfo(@Body ReqSignInInfo reqShare
        );

        // 领取积分任务
        @POST("/api/signIn/receiveTask")
        Observable<BaseResponseEntity> receiveTask(@Body ReqReceiveTask req);

        /**
         * No leading slash, so it resolves against the base URL's path. The Object response is
         * passed on to saveBeautyConfig callers unread.
         */
        @POST("api/userExtend/beautyConfig")
        Observable<Object> saveBeautyConfig(@Body ReqSaveBeautyConfig req);

        // 实时在线推荐
        @POST("/api/user/randCurrentOnline")
        Observable<RespOnlineRecommend> randCurrentOnline(@Body ReqGetOnlineRecommend req);
    }
}
