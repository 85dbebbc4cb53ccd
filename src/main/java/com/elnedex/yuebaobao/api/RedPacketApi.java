/*
 * Wraps the gift-list, red-packet and lucky-gift endpoints. Each static method fills a fresh
 * request bean, creates the RedPacketService proxy from the shared Retrofit instance and returns
 * its observable unsubscribed. The list calls page with a fixed size of 20 from a caller-given
 * start. Sending, opening and lucky-gift lookups store the result of signParams with the
 * "redPackage" tag. No method applies schedulers, so callers pick the threads.
 */
package com.elnedex.yuebaobao.api;

import com.elnedex.yuebaobao.net.bean.req.ReqDiamondGiftList;
import com.elnedex.yuebaobao.net.bean.req.ReqDiamondRedpacketList;
import com.elnedex.yuebaobao.net.bean.req.ReqScorGiftList;
import com.elnedex.yuebaobao.net.bean.req2.ReqDiamondRedpacket;
import com.elnedex.yuebaobao.net.bean.req2.ReqDiamondRedpacketDetail;
import com.elnedex.yuebaobao.net.bean.req2.ReqDivideRedpacket;
import com.elnedex.yuebaobao.net.bean.req2.ReqLuckyGiftResult;
import com.elnedex.yuebaobao.net.bean.resp.RespDiamondGiftList;
import com.elnedex.yuebaobao.net.bean.resp.RespDiamondRedpacket;
import com.elnedex.yuebaobao.net.bean.resp.RespDiamondRedpacketDivide;
import com.elnedex.yuebaobao.net.bean.resp.RespDiamondRedpacketListEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespLuckyGiftResult;
import com.elnedex.yuebaobao.net.bean.resp.RespRedpacketDetail;
import com.elnedex.yuebaobao.net.bean.resp.RespScorGiftList;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 礼物和红包
 *
 */

public class RedPacketApi extends RetrofitProvider {

    /**
     * 获取钻石礼物列表
     */
    public static Observable<RespDiamondGiftList> getDiamondGiftList(int start, int type) {
        // start goes into rowStart as given, and type is an int here, unlike the String types used
        // by the red-packet calls.
        ReqDiamondGiftList req = new ReqDiamondGiftList();
        req.options.rows = 20;
        req.options.rowStart = start;
        req.options.type = type;
        RedPacketService service = getCommonRetrofit().create(RedPacketService.class);
        return service.postDiamondGiftList(req);
    }

    /**
     * 获取积分礼物列表
     */
    public static Observable<RespScorGiftList> getScoreGiftList(int start, int type) {
        // Same paging shape as the diamond list, but with a different request bean and the score
        // endpoint.
        ReqScorGiftList req = new ReqScorGiftList();
        req.options.rows = 20;
        req.options.rowStart = start;
        req.options.type = type;
        RedPacketService service = getCommonRetrofit().create(RedPacketService.class);
        return service.postScoreGiftList(req);
    }

    /**
     * 获取房间的钻石红包列表
     */
    public static Observable<RespDiamondRedpacketListEntity> getRoomRedPacketList(String roomId) {
        ReqDiamondRedpacketList req = new ReqDiamondRedpacketList();
        req.options.roomId = roomId;
        RedPacketService service = getCommonRetrofit().create(RedPacketService.class);
        return service.postRoomRedPacketList(req);
    }

    /**
     * 发送红包
     */
    public static Observable<RespDiamondRedpacket> sendRedPacket(String num, String themeId, String totalMoney, String type, String roomId, String description) {
        // All six values are copied as strings, with no parsing or range checks here.
        ReqDiamondRedpacket req = new ReqDiamondRedpacket();
        req.options.num = num;
        req.options.themeId = themeId;
        req.options.totalMoney = totalMoney;
        req.options.type = type;
        req.options.roomId = roomId;
        req.options.description = description;
        // The signature is computed after every other field is set, so it sees the final values. A
        // field set afterwards would be left out of signParams' input.
        req.options.signature = signParams("redPackage", req.options);
        RedPacketService service = getCommonRetrofit().create(RedPacketService.class);
        return service.postSendRedPacket(req);
    }

    /**
     * 获取钻石红包详情
     */
    public static Observable<RespRedpacketDetail> getRedPacketDetail(String redPackageId) {
        ReqDiamondRedpacketDetail req = new ReqDiamondRedpacketDetail();
        // The redPackageId argument travels as redBagId. Unlike opening a packet, this detail
        // lookup is not signed.
        req.options.redBagId = redPackageId;
        RedPacketService service = getCommonRetrofit().create(RedPacketService.class);
        return service.postRedPacketDetail(req);
    }

    /**
     * 领取红包
     */
    public static Observable<RespDiamondRedpacketDivide> divideRedPacket(String redPackageId) {
        ReqDivideRedpacket req = new ReqDivideRedpacket();
        req.options.redBagId = redPackageId;
        // Signed with the same tag as sending, after redBagId is set.
        req.options.signature = signParams("redPackage", req.options);
        RedPacketService service = getCommonRetrofit().create(RedPacketService.class);
        return service.postReceiveRedPacket(req);
    }

    /**
     * 获取幸运礼物抽取结果
     */
    public static Observable<RespLuckyGiftResult> getLuckyGiftResult(String fromUserId, String msgId) {
        ReqLuckyGiftResult req = new ReqLuckyGiftResult();
        req.options.fromUserId = fromUserId;
        req.options.msgId = msgId;
        // fromUserId and msgId are both set before signing, so both are part of signParams' input.
        req.options.signature = signParams("redPackage", req.options);
        RedPacketService service = getCommonRetrofit().create(RedPacketService.class);
        return service.postLuckyGiftResult(req);
    }

    /**
     * Each method maps one POST path to a request and response bean pair. create() rebuilds the
     * proxy on every API call rather than caching it.
     */
    interface RedPacketService {
        //获取钻石礼物列表
        @POST("/api/redPackage/diamondGiftList")
        Observable<RespDiamondGiftList> postDiamondGiftList(@Body ReqDiamondGiftList req);

        @POST("/api/score/scoreGiftList")
        Observable<RespScorGiftList> postScoreGiftList(@Body ReqScorGiftList req);

        //获取房间钻石红包列表
        @POST("/api/redPackage/roomRedBagList")
        Observable<RespDiamondRedpacketListEntity> postRoomRedPacketList(@Body ReqDiamondRedpacketList req);

        //发红包
        @POST("/api/redPackage/sendRedBag")
        Observable<RespDiamondRedpacket> postSendRedPacket(@Body ReqDiamondRedpacket req);

        //获取钻石红包详情
        @POST("/api/redPackage/redBagDetail")
        Observable<RespRedpacketDetail> postRedPacketDetail(@Body ReqDiamondRedpacketDetail req);

        //领取钻石红包
        @POST("/api/redPackage/receiveRedBag")
        Observable<RespDiamondRedpacketDivide> postReceiveRedPacket(@Body ReqDivideRedpacket req);

        //查询幸运礼物抽取的结果
        @POST("/api/redPackage/searchMsg")
        Observable<RespLuckyGiftResult> postLuckyGiftResult(@Body ReqLuckyGiftResult req);
    }
}
