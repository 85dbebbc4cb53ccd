/*
 * Wraps the gift and recharge endpoints. Each static method fills a new request bean, creates a
 * GiftRechargeService proxy from the shared Retrofit instance and returns the call's observable,
 * which posts nothing until it is subscribed. The gift senders are chains of overloads that fill
 * in defaults (an empty song or dynamic ID, no seat numbers, one repetition) before one full
 * method builds the request and signs it with signParams under the tag "redPackage", "pack" or
 * "score". Recharge submission picks the WeChat endpoint or the ordinary diamond endpoint from the
 * pay code. Only the first-recharge and recharge-info calls compose
 * RxSchedulers.applyIoMainSchedulers; the rest leave threading to the caller.
 */
package com.elnedex.yuebaobao.api;

import android.text.TextUtils;

import com.elnedex.yuebaobao.net.bean.req.ReqConsumeHistory;
import com.elnedex.yuebaobao.net.bean.req.ReqGetRechargeInfo;
import com.elnedex.yuebaobao.net.bean.req.ReqGiftWall;
import com.elnedex.yuebaobao.net.bean.req.ReqGiftWallStatus;
import com.elnedex.yuebaobao.net.bean.req.ReqMountWall;
import com.elnedex.yuebaobao.net.bean.req.ReqRecharge;
import com.elnedex.yuebaobao.net.bean.req.ReqRechargeHistory;
import com.elnedex.yuebaobao.net.bean.req.ReqRechargeInfo;
import com.elnedex.yuebaobao.net.bean.req.ReqRechargeList;
import com.elnedex.yuebaobao.net.bean.req2.ReqSendGift;
import com.elnedex.yuebaobao.net.bean.req2.ReqSendPropGift;
import com.elnedex.yuebaobao.net.bean.req2.ReqSendScore;
import com.elnedex.yuebaobao.net.bean.resp.RespConsumeHistory;
import com.elnedex.yuebaobao.net.bean.resp.RespFirstRecharge;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftWall;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftWallStatus;
import com.elnedex.yuebaobao.net.bean.resp.RespMountWall;
import com.elnedex.yuebaobao.net.bean.resp.RespRecharge;
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeHistory;
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespRechargeList;
import com.elnedex.yuebaobao.net.bean.resp.RespSendBackpackGift;
import com.elnedex.yuebaobao.net.bean.resp.RespSendDiamondGift;
import com.elnedex.yuebaobao.net.bean.resp.RespSendScoreGift_V2;
import com.elnedex.yuebaobao.net.RxSchedulers;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 礼物、充值相关
 *
 */

public class GiftRechargeApi extends RetrofitProvider {

    /**
     * Sends an empty ReqRechargeInfo to the first-recharge endpoint and, like getRechargeInfo,
     * composes applyIoMainSchedulers before returning.
     */
    public static Observable<RespFirstRecharge> getFirstRechargeInfo() {
        ReqRechargeInfo req = new ReqRechargeInfo();
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        return service.postFirstRechargeInfo(req)
                .compose(RxSchedulers.<RespFirstRecharge>applyIoMainSchedulers());
    }

    /**
     * 获取充值记录
     */
    public static Observable<RespRechargeHistory> getRechargeHistory(int start, String type) {
        ReqRechargeHistory req = new ReqRechargeHistory();
        // Page size is fixed at 20 for every history call here, and start is copied to rowStart
        // with no range check.
        req.options.rows = 20;
        req.options.rowStart = start;
        // type goes into rechargeType. This method and getDiamondRechargeHistory build the same
        // bean and differ only in endpoint.
        req.options.rechargeType = type;
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        return service.postRechargeHistory(req);
    }

    /**
     * 获取消费记录
     */
    public static Observable<RespConsumeHistory> getConsumeHistory(int start, String costType) {
        ReqConsumeHistory req = new ReqConsumeHistory();
        req.options.rows = 20;
        req.options.rowStart = start;
        // getConsumeHistory and getCostHistory build identical requests; this one posts to the
        // userExtend diamond-cost endpoint.
        req.options.costType = costType;
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        return service.postDiamondCostHistory(req);
    }

    /**
     * 获取消费记录
     */
    public static Observable<RespConsumeHistory> getCostHistory(int start, String costType) {
        // Same request as getConsumeHistory, sent to /api/user/costHistory instead.
        ReqConsumeHistory req = new ReqConsumeHistory();
        req.options.rows = 20;
        req.options.rowStart = start;
        req.options.costType = costType;
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        return service.postCostHistory(req);
    }

    /**
     * 获取充值记录
     */
    public static Observable<RespRechargeHistory> getDiamondRechargeHistory(int start, String costType) {
        ReqRechargeHistory req = new ReqRechargeHistory();
        req.options.rows = 20;
        req.options.rowStart = start;
        // The costType argument fills rechargeType here, because the bean is ReqRechargeHistory,
        // not the consume bean.
        req.options.rechargeType = costType;
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        return service.postDiamondRechargeHistory(req);
    }

    /**
     * 获取礼物墙
     */
    public static Observable<RespGiftWall> getGiftWall(String userId, String roomType) {
        ReqGiftWall req = new ReqGiftWall();
        // userId is sent as otherUserId and roomType as type.
        req.options.otherUserId = userId;
        req.options.type = roomType;
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        return service.postGiftWall(req);
    }

    /**
     * 获取礼物墙状态
     */
    public static Observable<RespGiftWallStatus> getGiftWallStatus(String otherUserId, String giftId) {
        ReqGiftWallStatus req = new ReqGiftWallStatus();
        req.options.giftId = giftId;
        // otherUserId becomes toUserId and is paired with the gift whose wall status is asked for.
        req.options.toUserId = otherUserId;
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        return service.postGiftWallStatus(req);
    }

    /**
     * 获取坐骑礼物墙
     */
    public static Observable<RespMountWall> getMountWall(String userId) {
        // Only a user ID is needed, and no paging fields are set for the mount wall.
        ReqMountWall req = new ReqMountWall();
        req.options.userId = userId;
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        return service.postMountWall(req);
    }

    /**
     * 获取充值列表
     */

    public static Observable<RespRechargeList> getRechargeList() {
        // Sends an empty request to the same path getRechargeInfo uses, but with no type, and
        // decodes the reply into RespRechargeList instead of RespRechargeInfo.
        ReqRechargeList req = new ReqRechargeList();
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        return service.postRechargeList(req);
    }

    /**
     * 获取充值信息
     */
    public static Observable<RespRechargeInfo> getRechargeInfo(String type) {
        ReqGetRechargeInfo req = new ReqGetRechargeInfo();
        req.options.type = type;
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        // The scheduler transformer is applied here, unlike in getRechargeList on the same path.
        return service.postRechargeInfo(req)
                .compose(RxSchedulers.<RespRechargeInfo>applyIoMainSchedulers());
    }

    /**
     * 提交充值信息
     */
    public static Observable<RespRecharge> submitRecharge(String discountId, String payCode, String money, String diamond) {
        // Both recharge endpoints take the same ReqRecharge bean, so one build serves either
        // branch.
        ReqRecharge req = new ReqRecharge();
        // Arguments do not map to fields by name: payCode goes to driverId, diamond to ownMoney,
        // discountId to rechargeId and money to rechargeMoney.
        req.options.driverId = payCode;
        req.options.ownMoney = diamond;
        req.options.rechargeId = discountId;
        req.options.rechargeMoney = money;
        // TextUtils.equals is null-safe, so a null payCode falls to the else branch and posts to
        // doDiamondRecharge. Only the exact string weixinDiamondRechargeWeb reaches the WeChat
        // endpoint.
        if (TextUtils.equals(payCode, "weixinDiamondRechargeWeb")) {
            GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
            return service.postWxRecharge(req);
        } else {
            GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
            return service.postDiamondRecharge(req);
        }

    }
    /**
     * 提交充值信息
     * @param type 为空时不提交
     */
    public static Observable<RespRecharge> submitRechargeWithType(String discountId, String payCode, String money, String diamond,String type) {
        // Same field mapping as submitRecharge, plus the optional type.
        ReqRecharge req = new ReqRecharge();
        req.options.driverId = payCode;
        req.options.ownMoney = diamond;
        req.options.rechargeId = discountId;
        req.options.rechargeMoney = money;
        // A null or empty type leaves the bean's type field as ReqRecharge initialises it.
        if(!TextUtils.isEmpty(type)) {
            req.options.type = type;
        }
        // The routing matches submitRecharge, so the two methods must be edited together to stay
        // in step.
        if (TextUtils.equals(payCode, "weixinDiamondRechargeWeb")) {
            GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
            return service.postWxRecharge(req);
        } else {
            GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
            return service.postDiamondRecharge(req);
        }

    }

    /**
     * 发送钻石礼物
     * @param userIds    目标用户
     * @param giftId      礼物ID
     * @param giftNum    礼物数量
     * @param roomId     房间主用户ID
     * @param type       房间类型
     */

    public static Observable<RespSendDiamondGift> sendDiamondGift(String userIds, String giftId, int giftNum, String roomId, String type, String roomType) {
        // Passes an empty songId, which sendRedPackageGift skips, so songId stays unset in the
        // request.
        return sendDiamondGiftExt(userIds, giftId, giftNum, roomId, type, roomType, "");
    }

    /**
     * 发送钻石礼物
     */
    public static Observable<RespSendDiamondGift> sendDiamondGiftExt(String userIds, String giftId, int giftNum, String roomId, String type, String roomType, String songId) {
        // Null seat numbers are also skipped further down, which leaves toUserSeatNums unset.
        return sendDiamondGiftFull(userIds, giftId, giftNum, roomId, type, roomType, songId, null);
    }


    /**
     * 发送钻石礼物
     * @param userIds    目标用户
     * @param giftId      礼物ID
     * @param giftNum    礼物数量
     * @param roomId     房间主用户ID
     * @param type       房间类型
     * @param toUserSeatNums   目标用户对应的座位号
     */
    public static Observable<RespSendDiamondGift> sendDiamondGiftFull(String userIds, String giftId, int giftNum, String roomId, String type, String roomType, String songId, String toUserSeatNums) {
        // times is fixed at 1 for an ordinary single send; only direct callers of
        // sendRedPackageGift choose another count.
        return sendRedPackageGift(userIds, giftId, giftNum, roomId, type, roomType, songId, toUserSeatNums, 1);
    }

    /**
     * 发送钻石礼物
     * @param userIds    目标用户
     * @param giftId      礼物ID
     * @param giftNum    礼物数量
     * @param roomId     房间主用户ID
     * @param type       房间类型
     * @param songId  当前点的歌曲id
     * @param toUserSeatNums   目标用户对应的座位号
     * @param times 用于快速连续发送
     */
    public static Observable<RespSendDiamondGift> sendRedPackageGift(String userIds, String giftId, int giftNum, String roomId, String type, String roomType, String songId, String toUserSeatNums,int times) {
        // All three diamond wrappers end here, so any field added to this request must be set in
        // this method.
        ReqSendGift req = new ReqSendGift();
        req.options.toUserIds = userIds;
        // songId and toUserSeatNums are optional and are set only when non-empty, while the other
        // fields are assigned even when null.
        if (!TextUtils.isEmpty(songId)) {
            req.options.songId = songId;
        }
        req.options.giftId = giftId;
        req.options.giftNum = giftNum;
        // roomId fills roomUserId; type and roomType are separate fields sent side by side.
        req.options.roomUserId = roomId;
        req.options.type = type;
        req.options.roomType = roomType;
        req.options.times = times;
        if(!TextUtils.isEmpty(toUserSeatNums)) {
            req.options.toUserSeatNums = toUserSeatNums;
        }
        // signParams runs after every field, the optional ones included, so its input is the final
        // request. A field assigned after this line would be left out of that input.
        req.options.signature = signParams("redPackage",req.options);
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        return service.postSendGift(req);
    }

    /**
     * 发送背包里面的礼物
     * @param userIds    目标用户
     * @param giftId      礼物ID
     * @param giftNum    礼物数量
     * @param roomId     房间主用户ID
     * @param type       房间类型
     */
    public static Observable<RespSendBackpackGift> sendBackpackGift(String userIds, String giftId, int giftNum, String roomId, String type, String roomType) {
        // Passes null seat numbers, which sendPropGift skips, and reaches times 1 through
        // sendBackpackGiftExt.
        return sendBackpackGiftExt(userIds,giftId,giftNum,roomId,type,roomType,null);
    }

    /**
     * 发送背包里面的礼物
     */
    public static Observable<RespSendBackpackGift> sendBackpackGiftExt(String userIds, String giftId, int giftNum, String roomId, String type, String roomType, String toUserSeatNums) {
        return sendPropGift(userIds, giftId,giftNum,roomId,type,roomType,toUserSeatNums,1);
    }

    /**
     * 发送背包里面的礼物
     * @param userIds    目标用户
     * @param giftId      礼物ID
     * @param giftNum    礼物数量
     * @param roomId     房间主用户ID
     * @param type       房间类型
     * @param toUserSeatNums  目标用户对应的座位号
     * @param times 连续发送次数
     */
    public static Observable<RespSendBackpackGift> sendPropGift(String userIds, String giftId, int giftNum, String roomId, String type, String roomType, String toUserSeatNums, int times) {
        // The giftId and giftNum arguments land in amId and propNum, the names the backpack bean
        // ReqSendPropGift uses.
        ReqSendPropGift req = new ReqSendPropGift();
        req.options.toUserIds = userIds;
        req.options.amId = giftId;
        req.options.propNum = giftNum;
        req.options.type = type;
        req.options.roomType = roomType;
        req.options.roomUserId = roomId;
        req.options.times = times;
        if(!TextUtils.isEmpty(toUserSeatNums)) {
            req.options.toUserSeatNums = toUserSeatNums;
        }
        // Signed with the "pack" tag after all fields, including toUserSeatNums when present.
        req.options.signature = signParams("pack",req.options);
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        return service.postSendPropGift(req);
    }

    /**
     * 发送积分礼物
     * @param userIds    目标用户
     * @param giftId      礼物ID
     * @param giftNum    礼物数量
     * @param type       类型
     * @param roomType   房间类型
     * @param dynamicItemId  动态的ID
     */
    public static Observable<RespSendScoreGift_V2> sendScoreGiftDefault(String userIds, String giftId, int giftNum, String type, String roomType, String dynamicItemId) {
        return sendScoreGiftExt(userIds, giftId, giftNum, type, roomType, dynamicItemId, null);
    }

    /**
     * The score-gift overloads form a chain. The five-argument sendScoreGift calls
     * sendScoreGiftSimple, which calls sendScoreGiftDefault with an empty dynamicItemId. That
     * calls sendScoreGiftExt with null seats, which calls the eight-argument sendScoreGift with
     * times 1. The two sendScoreGift overloads differ in arity, so the short one does not recurse.
     */
    public static Observable<RespSendScoreGift_V2> sendScoreGiftSimple(String userIds, String giftId, int giftNum, String type, String roomType) {
        return sendScoreGiftDefault(userIds, giftId, giftNum, type, roomType, "");
    }

    public static Observable<RespSendScoreGift_V2> sendScoreGift(String userIds, String giftId, int giftNum, String type, String roomType) {
        return sendScoreGiftSimple(userIds, giftId, giftNum, type, roomType);
    }

    /**
     * 发送积分礼物
     * @param userIds    目标用户
     * @param giftId      礼物ID
     * @param giftNum    礼物数量
     * @param type       类型
     * @param roomType   房间类型
     * @param toUserSeatNums   目标用户对应的座位号
     */
    public static Observable<RespSendScoreGift_V2> sendScoreGiftExt(String userIds, String giftId, int giftNum, String type, String roomType, String dynamicItemId, String toUserSeatNums) {
        // Calls the eight-argument overload; times 1 marks a single send.
        return sendScoreGift(userIds, giftId, giftNum, type, roomType, dynamicItemId, toUserSeatNums, 1);
    }

    /**
     * 发送积分礼物
     * @param userIds    目标用户
     * @param giftId      礼物ID
     * @param giftNum    礼物数量
     * @param type       类型
     * @param roomType   房间类型
     * @param dynamicItemId  动态的ID
     * @param toUserSeatNums   目标用户对应的座位号
     * @param times 用于快速连续发送
     */
    public static Observable<RespSendScoreGift_V2> sendScoreGift(String userIds, String giftId, int giftNum, String type, String roomType, String dynamicItemId, String toUserSeatNums, int times) {
        // All five score wrappers reach this builder. It sets no roomUserId, unlike the diamond
        // and backpack senders.
        ReqSendScore req = new ReqSendScore();
        req.options.toUserIds = userIds;
        // Unlike songId in the diamond path, dynamicItemId is assigned without an emptiness check.
        // The empty string from sendScoreGiftDefault is therefore sent as is rather than left
        // unset.
        req.options.dynamicItemId = dynamicItemId;
        req.options.giftId = giftId;
        req.options.giftNum = giftNum;
        req.options.type = type;
        req.options.roomType = roomType;
        req.options.times = times;
        if(!TextUtils.isEmpty(toUserSeatNums)) {
            req.options.toUserSeatNums = toUserSeatNums;
        }
        // Signed last with the "score" tag, for the same ordering reason as the other senders.
        req.options.signature = signParams("score",req.options);
        GiftRechargeService service = getCommonRetrofit().create(GiftRechargeService.class);
        return service.postSendScore(req);
    }

    /**
     * Each method binds one POST path to a request and response bean. Two methods share
     * /api/recharge/androidRechargeInfo with different beans, and create() builds a proxy on every
     * API call.
     */
    interface GiftRechargeService {
        //充值记录
        @POST("/api/user/rechargeHistoryEx")
        Observable<RespRechargeHistory> postRechargeHistory(@Body ReqRechargeHistory req);

        //消费记录
        @POST("/api/user/costHistory")
        Observable<RespConsumeHistory> postCostHistory(@Body ReqConsumeHistory req);

        //消费记录
        @POST("/api/userExtend/costDiamondHistoryEx")
        Observable<RespConsumeHistory> postDiamondCostHistory(@Body ReqConsumeHistory req);

        //用户钻石充值记录
        @POST("/api/userExtend/rechargeDiamondHistoryEx")
        Observable<RespRechargeHistory> postDiamondRechargeHistory(@Body ReqRechargeHistory req);

        //获取礼物墙
        @POST("/api/redPackage/listGift")
        Observable<RespGiftWall> postGiftWall(@Body ReqGiftWall req);

        //获取礼物墙状态
        @POST("/api/redPackage/giftWallStatus")
        Observable<RespGiftWallStatus> postGiftWallStatus(@Body ReqGiftWallStatus req);

        //获取坐骑礼物墙
        @POST("/api/user/userDataPageShowHorse")
        Observable<RespMountWall> postMountWall(@Body ReqMountWall req);

        //获取充值列表
        @POST("/api/recharge/androidRechargeInfo")
        Observable<RespRechargeList> postRechargeList(@Body ReqRechargeList req);

        //钻石充值
        @POST("/api/recharge/doDiamondRecharge")
        Observable<RespRecharge> postDiamondRecharge(@Body ReqRecharge req);

        //获取充值信息
        @POST("/api/recharge/androidRechargeInfo")
        Observable<RespRechargeInfo> postRechargeInfo(@Body ReqGetRechargeInfo req);

        //获取充值信息
        @POST("/api/recharge/firstRechargeInfo")
        Observable<RespFirstRecharge> postFirstRechargeInfo(@Body ReqRechargeInfo req);

        //微信充值
        @POST("/api/recharge/doDiamondRechargeWx")
        Observable<RespRecharge> postWxRecharge(@Body ReqRecharge req);

        //发送钻石礼物
        @POST("/api/redPackage/sendMoreGift")
        Observable<RespSendDiamondGift> postSendGift(@Body ReqSendGift req);

        //发送背包里面的礼物
        @POST("api/pack/sendMoreGiftPropEx")
        Observable<RespSendBackpackGift> postSendPropGift(@Body ReqSendPropGift req);

        //发送积分礼物
        @POST("/api/score/sendMoreScoreGift")
        Observable<RespSendScoreGift_V2> postSendScore(@Body ReqSendScore req);
    }
}
