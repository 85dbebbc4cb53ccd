/*
 * Wraps the chat-room HTTP API. The nested Retrofit interface ChatRoomService2 maps each server
 * path to a POST method that takes one request bean as its body. The static helpers fill those
 * beans and return the resulting Observable. Each helper builds a fresh request object and sets
 * fields on its options member. Some then add a signature from signParams over those options
 * before creating the service proxy from getCommonRetrofit(), or from getNoCacheRetrofit() for
 * recommended rooms. Many helpers compose RxSchedulers.applyIoMainSchedulers() before returning
 * and others return the raw stream. A few read shared state from AppPrefs and AppSettings or write
 * to MemoryCache, and kickOutUser subscribes by itself and returns nothing.
 */
package com.elnedex.yuebaobao.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;
import com.elnedex.yuebaobao.net.bean.req.ReqApplyPK;
import com.elnedex.yuebaobao.net.bean.req.ReqBaseChatRoomId;
import com.elnedex.yuebaobao.net.bean.req.ReqBattleConfig;
import com.elnedex.yuebaobao.net.bean.req.ReqBuyLuckyBag;
import com.elnedex.yuebaobao.net.bean.req.ReqChangeLuckyBagMsgSend;
import com.elnedex.yuebaobao.net.bean.req.ReqChatAnchor;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomActivity;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomApplyMic;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomApplyMicV2;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomBackgroundList;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomCharmList;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomDailyMission;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomDanmaku;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomGetTask;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomGiftList;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomHeatList;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomInComeList;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomListV2;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomMute;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomParty;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomReport;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomRequestList;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomUpdateAdmin;
import com.elnedex.yuebaobao.net.bean.req.ReqChatRoomUpdateAllAdmin;
import com.elnedex.yuebaobao.net.bean.req.ReqChatroomRecommend;
import com.elnedex.yuebaobao.net.bean.req.ReqClearBeckoning;
import com.elnedex.yuebaobao.net.bean.req.ReqDeleteBackground;
import com.elnedex.yuebaobao.net.bean.req.ReqDesChatRoom;
import com.elnedex.yuebaobao.net.bean.req.ReqEditPlayMusic;
import com.elnedex.yuebaobao.net.bean.req.ReqGetApplyMicUserList;
import com.elnedex.yuebaobao.net.bean.req.ReqGetEmojiList;
import com.elnedex.yuebaobao.net.bean.req.ReqGuardRankList;
import com.elnedex.yuebaobao.net.bean.req.ReqIntroduceUpdate;
import com.elnedex.yuebaobao.net.bean.req.ReqInviteLive;
import com.elnedex.yuebaobao.net.bean.req.ReqInviteMic;
import com.elnedex.yuebaobao.net.bean.req.ReqLuckyBagInit;
import com.elnedex.yuebaobao.net.bean.req.ReqNewuserMsgRoomId;
import com.elnedex.yuebaobao.net.bean.req.ReqOpenGuard;
import com.elnedex.yuebaobao.net.bean.req.ReqOpenNewcomerRedPack;
import com.elnedex.yuebaobao.net.bean.req.ReqOpenRedPackListBean;
import com.elnedex.yuebaobao.net.bean.req.ReqOpenRedRainPackage;
import com.elnedex.yuebaobao.net.bean.req.ReqOperationMic;
import com.elnedex.yuebaobao.net.bean.req.ReqOperationPK;
import com.elnedex.yuebaobao.net.bean.req.ReqQueryAdmin;
import com.elnedex.yuebaobao.net.bean.req.ReqReceiveTask;
import com.elnedex.yuebaobao.net.bean.req.ReqRoomPk;
import com.elnedex.yuebaobao.net.bean.req.ReqSendEmojiChatRoom;
import com.elnedex.yuebaobao.net.bean.req.ReqSongListMaster;
import com.elnedex.yuebaobao.net.bean.req.ReqSongListOrder;
import com.elnedex.yuebaobao.net.bean.req.ReqSongListSet;
import com.elnedex.yuebaobao.net.bean.req.ReqSongListSetup;
import com.elnedex.yuebaobao.net.bean.req.ReqSongListToggle;
import com.elnedex.yuebaobao.net.bean.req.ReqStartRoomBattle;
import com.elnedex.yuebaobao.net.bean.req.ReqUpdateToolsStatus;
import com.elnedex.yuebaobao.net.bean.req.ReqUploadChatRoomBackgroundImage;
import com.elnedex.yuebaobao.net.bean.req.ReqUseBackground;
import com.elnedex.yuebaobao.net.bean.req.ReqUseRecommend;
import com.elnedex.yuebaobao.net.bean.req2.ReqChatRoomClose;
import com.elnedex.yuebaobao.net.bean.req2.ReqChatRoomOpenEntity;
import com.elnedex.yuebaobao.net.bean.req2.ReqCongratulation;
import com.elnedex.yuebaobao.net.bean.req2.ReqInChatRoom;
import com.elnedex.yuebaobao.net.bean.req2.ReqLotteryTicket;
import com.elnedex.yuebaobao.net.bean.req2.ReqOutChatRoom;
import com.elnedex.yuebaobao.net.bean.req2.ReqShakerRoll;
import com.elnedex.yuebaobao.net.bean.req2.ReqShakerUpdate;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespBattleConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespBuyLuckyBag;
import com.elnedex.yuebaobao.net.bean.resp.RespChatInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomActivityResult;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomApplyMic;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomBackgroundList;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomCharmList;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomClose;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomDailyMission;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomDanmaku;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomGetTask;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomGiftList;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomHeatList;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInComeList;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomOpen;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomParty;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomRecommend;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomReport;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomRequestList;
import com.elnedex.yuebaobao.net.bean.resp.RespDesChatRoom;
import com.elnedex.yuebaobao.net.bean.resp.RespDiamond;
import com.elnedex.yuebaobao.net.bean.resp.RespGetApplyMicUserList;
import com.elnedex.yuebaobao.net.bean.resp.RespGetCostLevel;
import com.elnedex.yuebaobao.net.bean.resp.RespGetEmoji;
import com.elnedex.yuebaobao.net.bean.resp.RespGuardInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespGuardRankList;
import com.elnedex.yuebaobao.net.bean.resp.RespIntroduceUpdate;
import com.elnedex.yuebaobao.net.bean.resp.RespLuckyBag;
import com.elnedex.yuebaobao.net.bean.resp.RespNewComerRedPack;
import com.elnedex.yuebaobao.net.bean.resp.RespNewGuardRankList;
import com.elnedex.yuebaobao.net.bean.resp.RespNewUserMsgRoomId;
import com.elnedex.yuebaobao.net.bean.resp.RespOpenRedRainPackage;
import com.elnedex.yuebaobao.net.bean.resp.RespPKConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespParkingList;
import com.elnedex.yuebaobao.net.bean.resp.RespQueryAdmin;
import com.elnedex.yuebaobao.net.bean.resp.RespQueryBeckoning;
import com.elnedex.yuebaobao.net.bean.resp.RespQueryRecommend;
import com.elnedex.yuebaobao.net.bean.resp.RespRedPackListBean;
import com.elnedex.yuebaobao.net.bean.resp.RespRedPackageConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespSendEmojiChatRoom;
import com.elnedex.yuebaobao.net.bean.resp.RespServierMuteBean;
import com.elnedex.yuebaobao.net.bean.resp.RespShakerRoll;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListMaster;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListOrder;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListSetResult;
import com.elnedex.yuebaobao.net.bean.resp.RespSongListSetup;
import com.elnedex.yuebaobao.net.bean.resp.RespUseRecommend;
import com.elnedex.yuebaobao.chatroom.event.PrefKeys;
import com.elnedex.yuebaobao.util2.MemoryCache;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * chatRoom
 */
public class ChatRoomApi extends RetrofitProvider {

    interface ChatRoomService2 {

        /**
         * 举报聊天室
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/chatRoomReport")
        Observable<RespChatRoomReport> reportChatRoom(@Body ReqChatRoomReport reqEntity);


        /**
         * 推荐的聊天室
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/obtainRecommendChatRoom")
        Observable<RespChatRoomRecommend> getRecommendChatRooms(@Body ReqChatroomRecommend reqEntity);


        /**
         * 进入聊天室
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/inChatRoom")
        Observable<RespChatRoomInCome> enterChatRoom(@Body ReqInChatRoom reqEntity);


        /**
         * 创建/编辑聊天室
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/openChatRoomV")
        Observable<RespChatRoomOpen> openChatRoom(@Body ReqChatRoomOpenEntity reqEntity);


        /**
         * 离开聊天室
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/outChatRoom")
        Observable<BaseResponseEntity> outChatRoom(@Body ReqOutChatRoom reqEntity);


        /**
         * 关闭聊天室
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/closeChatRoom")
        Observable<RespChatRoomClose> closeChatRoom(@Body ReqChatRoomClose reqEntity);


        /**
         * 聊天室任务列表
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/getTask")
        Observable<RespChatRoomGetTask> getTask(@Body ReqChatRoomGetTask reqEntity);


        /**
         * 领取任务
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/receiveTask")
        Observable<Object> receiveTask(@Body ReqReceiveTask reqEntity);


        /**
         * 聊天室房间背景图列表
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/queryBackground")
        Observable<RespChatRoomBackgroundList> getBackgroundList(@Body ReqChatRoomBackgroundList reqEntity);


        /**
         * 上传聊天室房间背景图
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/uploadBackground")
        Observable<Object> uploadBackground(@Body ReqUploadChatRoomBackgroundImage reqEntity);


        /**
         * 使用房间背景
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/useBackground")
        Observable<Object> useBackground(@Body ReqUseBackground reqEntity);


        /**
         * 删除房间背景图
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/deleteBackground")
        Observable<Object> deleteBackground(@Body ReqDeleteBackground reqEntity);


        /**
         * 使用推荐
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/useRecommend")
        Observable<RespUseRecommend> useRecommend(@Body ReqUseRecommend reqEntity);


        /**
         * 禁言用户
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/forbiddenWords")
        Observable<RespServierMuteBean> getForbiddenWords(@Body ReqChatRoomMute reqEntity);


        /**
         * 获取用户信息
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/chatRoomUserInfo")
        Observable<RespChatInfo> getChatRoomUserInfo(@Body ReqChatAnchor reqEntity);


        /**
         * 聊天室列表
         *
         * @param reqEntity
         * @return
         */
        @POST("/apiv1/chatroom/pagelist")
        Observable<RespChatRoomList> getChatRoomList(@Body ReqChatRoomListV2 reqEntity);


        /**
         * 获取红包配置
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/config/redBagConfig")
        Observable<RespRedPackageConfig> getRedBagConfig(@Body ReqChatRoomParty reqEntity);


        /**
         * 获取聊天室活动列表
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/config/getChatRoomActivityList")
        Observable<RespChatRoomParty> getChatRoomActivityList(@Body ReqChatRoomParty reqEntity);


        /**
         * 获取房间配置
         *
         * @return
         */
        @POST("/api/chatRoom/chatRoomInfoCaseEx")
        Observable<RespChatRoomConfig> getChatRoomConfig(@Body BaseReqEntity reqEntity);


        /**
         * 删除抱麦
         *
         * @return
         */
        @POST("/api/chatRoom/clearBeckoning")
        Observable<Object> clearBeckoning(@Body ReqClearBeckoning reqEntity);


        /**
         * 上下抱麦
         *
         * @return
         */
        @POST("/apiv1/chatroom/toggleOnOffSeat")
        Observable<RespChatRoomApplyMic> toggleSeat(@Body ReqChatRoomApplyMic reqEntity);


        /**
         * 上抱麦
         *
         * @return
         */
        @POST("/apiv1/chatroom/onseat")
        Observable<RespChatRoomApplyMic> onSeat(@Body ReqChatRoomApplyMic reqEntity);


        /**
         * 下抱麦
         *
         * @return
         */
        @POST("/apiv1/chatroom/offseat")
        Observable<RespChatRoomApplyMic> offSeat(@Body ReqChatRoomApplyMic reqEntity);


        /**
         * 申请上麦
         *
         * @return
         */
        @POST("/apiv1/chatroom/applyseat")
        Observable<RespChatRoomApplyMic> applyMic(@Body ReqChatRoomApplyMicV2 reqEntity);


        /**
         * 邀请上麦
         *
         * @return
         */
        @POST("/api/chatRoom/invitationMic")
        Observable<Object> inviteMic(@Body ReqInviteMic reqEntity);


        /**
         * 邀请直播
         *
         * @return
         */
        @POST("/api/chatRoom/invitationLive")
        Observable<Object> inviteLive(@Body ReqInviteLive reqEntity);


        /**
         * 申请PK
         *
         * @return
         */
        @POST("/api/chatRoom/applyPK")
        Observable<Object> applyPK(@Body ReqApplyPK reqEntity);


        /**
         * 操作麦位
         *
         * @return
         */
        @POST("/api/chatRoom/operationMic")
        Observable<Object> operateMic(@Body ReqOperationMic reqEntity);


        /**
         * 操作直播
         *
         * @return
         */
        @POST("/api/chatRoom/operationLive")
        Observable<Object> operateLive(@Body ReqOperationMic reqEntity);


        /**
         * 申请上麦用户列表
         *
         * @return
         */
        @POST("/api/chatRoom/applyMicUser")
        Observable<RespGetApplyMicUserList> getApplyMicUsers(@Body ReqGetApplyMicUserList reqEntity);


        /**
         * 设置页
         *
         * @return
         */
        @POST("/api/chatRoom/chatRoomSongOption")
        Observable<RespSongListSetup> getSongListSetup(@Body ReqSongListSetup reqEntity);


        /**
         * 设置页点歌
         *
         * @return
         */
        @POST("/api/chatRoom/chatRoomSongSet")
        Observable<RespSongListSetResult> setSongList(@Body ReqSongListSet reqEntity);


        /**
         * 房主歌单
         *
         * @return
         */
        @POST("/api/chatRoom/chatRoomChooseSongCase")
        Observable<RespSongListMaster> getSongListMaster(@Body ReqSongListMaster reqEntity);


        /**
         * 开启关闭点歌
         *
         * @return
         */
        @POST("/api/chatRoom/chatRoomSongSwitchCase")
        Observable<BaseResponseEntity> toggleSongList(@Body ReqSongListToggle reqEntity);


        /**
         * 房主歌单操作
         *
         * @return
         */
        @POST("/api/chatRoom/chatRoomSongListCase")
        Observable<RespSongListOrder> getSongListOrder(@Body ReqSongListOrder reqEntity);


        /**
         * 踢出麦位
         *
         * @return
         */
        @POST("/apiv1/chatroom/kickOut")
        Observable<RespChatRoomApplyMic> kickOutMic(@Body ReqChatRoomApplyMic reqEntity);


        /**
         * 设置管理员/取消管理员
         *
         * @return
         */
        @POST("/api/chatRoom/updateAdmin")
        Observable<Object> updateAdmin(@Body ReqChatRoomUpdateAdmin reqEntity);

        /**
         * 设置管理员/取消管理员
         *
         * @return
         */
        @POST("/api/chatRoom/updateAllAdmin")
        Observable<Object> updateAllAdmin(@Body ReqChatRoomUpdateAllAdmin reqEntity);

        /**
         * 房间管理员
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/queryAdmin")
        Observable<RespQueryAdmin> queryAdmin(@Body ReqQueryAdmin reqEntity);


        /**
         * 请求上麦列表
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/chatRoomApplyListEx")
        Observable<RespChatRoomRequestList> getApplyList(@Body ReqChatRoomRequestList reqEntity);


        /**
         * 查询抱麦用户
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/queryBeckoning")
        Observable<RespQueryBeckoning> getBeckoning(@Body ReqGetApplyMicUserList reqEntity);


        /**
         * 获取推荐房间列表
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/queryRecommend")
        Observable<RespQueryRecommend> getQueryRecommend(@Body BaseReqEntity reqEntity);


        /**
         * 福袋信息
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/activity/apiLuckyBagInfoV1")
        Observable<RespLuckyBag> getLuckyBagInfo(@Body ReqLuckyBagInit reqEntity);


        /**
         * 操作PK
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/operationPK")
        Observable<Object> operatePK(@Body ReqOperationPK reqEntity);


        /**
         * 开通守护
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/openingGuard")
        Observable<RespDiamond> openGuard(@Body ReqOpenGuard reqEntity);


        /**
         * 打开和关闭工具
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/updateToolStu")
        Observable<Object> updateToolsStatus(@Body ReqUpdateToolsStatus reqEntity);


        /**
         * 红包奖品列表
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/queryRedPackagePrizeList")
        Observable<RespRedPackListBean> getRedPackPrizeList(@Body ReqOpenRedPackListBean reqEntity);


        /**
         * 开新人红包
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/newUserRedPackage")
        Observable<RespNewComerRedPack> openNewcomerRedPack(@Body ReqOpenNewcomerRedPack reqEntity);


        /**
         * 开红包雨红包
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/redPackage")
        Observable<RespOpenRedRainPackage> openRedRainPackage(@Body ReqOpenRedRainPackage reqEntity);


        /**
         * 房间PK
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/roomPk")
        Observable<Object> roomPk(@Body ReqRoomPk reqEntity);


        /**
         * 守护信息
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/guardInfo")
        Observable<RespGuardInfo> getGuardInfo(@Body BaseReqEntity reqEntity);


        /**
         * 房间送钻日榜
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/chatRoomCostListDay ")
        Observable<RespChatRoomInComeList> getIncomeListDay(@Body ReqChatRoomInComeList reqEntity);


        /**
         * 房间送钻周榜
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/chatRoomCostListWeek")
        Observable<RespChatRoomInComeList> getIncomeListWeek(@Body ReqChatRoomInComeList reqEntity);


        /**
         * 房间送钻榜
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/chatRoomCostListEx")
        Observable<RespChatRoomInComeList> getIncomeListEx(@Body ReqChatRoomInComeList reqEntity);


        /**
         * 房间热度榜
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/chatRoomHeatList")
        Observable<RespChatRoomHeatList> getHeatList(@Body ReqChatRoomHeatList reqEntity);


        /**
         * 房间内的礼物
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/chatRoomCost")
        Observable<RespChatRoomGiftList> getGiftList(@Body ReqChatRoomGiftList reqEntity);


        /**
         * 守护榜
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/guardRankList")
        Observable<RespGuardRankList> getGuardRankList(@Body ReqGuardRankList reqEntity);


        /**
         * 贵族榜(新)
         */
        @POST("/api/chatRoom/guardAndVipRankList")
        Observable<RespNewGuardRankList> getNewGuardRankList(@Body ReqGuardRankList reqEntity);


        /**
         * 魅力榜
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/chatRoomCharmList")
        Observable<RespChatRoomCharmList> getCharmList(@Body ReqChatRoomCharmList reqEntity);


        /**
         * 每日任务
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/getDailyMission")
        Observable<RespChatRoomDailyMission> getDailyMission(@Body ReqChatRoomDailyMission reqEntity);


        /**
         * PK配置
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/getPkConfig")
        Observable<RespPKConfig> getPkConfig(@Body BaseReqEntity reqEntity);


        /**
         * 结束房间对战
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/endRoomBattles")
        Observable<BaseResponseEntity> endRoomBattle(@Body ReqStartRoomBattle reqEntity);


        /**
         * 停车位列表
         *
         * @return
         */
        @POST("/api/chatRoom/parkingSpace")
        Observable<RespParkingList> getParkingSpace(@Body ReqBaseChatRoomId reqEntity);


        /**
         * 房间对战配置
         *
         * @return
         */
        @POST("/api/chatRoom/getBattlesConfig")
        Observable<RespBattleConfig> getBattleConfig(@Body ReqBattleConfig reqEntity);


        /**
         * 弹幕
         *
         * @return
         */
        @POST("/api/chatRoom/chatRoomBarrageMsg")
        Observable<RespChatRoomDanmaku> sendDanmaku(@Body ReqChatRoomDanmaku reqEntity);


        /**
         * 开始房间对战
         *
         * @return
         */
        @POST("/api/chatRoom/roomBattles")
        Observable<BaseResponseEntity> startRoomBattle(@Body ReqStartRoomBattle reqEntity);


        /**
         * 获取成本等级
         *
         * @return
         */
        @POST("/api/chatRoom/getCostLevel")
        Observable<RespGetCostLevel> getCostLevel(@Body BaseReqEntity reqEntity);


        /**
         * 编辑介绍
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/introduceUpdate")
        Observable<RespIntroduceUpdate> updateIntroduce(@Body ReqIntroduceUpdate reqEntity);

        /**
         * 祝福ta
         *
         * @param reqEntity
         * @return
         */
        @POST("/api/chatRoom/congratulationTA")
        Observable<BaseResponseEntity> congratulate(@Body ReqCongratulation reqEntity);


        /**
         * 获取表情列表
         *
         * @return
         */
        @POST("/api/expression/getExpression")
        Observable<RespGetEmoji> getEmojiList(@Body ReqGetEmojiList reqEntity);


        /**
         * 发送特殊表情
         *
         * @return
         */
        @POST("/api/expression/specialExpression")
        Observable<RespSendEmojiChatRoom> sendSpecialEmoji(@Body ReqSendEmojiChatRoom reqEntity);


        /**
         * 摇一摇
         *
         * @return
         */
        @POST("/api/chatRoom/chatRoomGameRandomOptions")
        Observable<RespShakerRoll> getShakerRoll(@Body ReqShakerRoll reqEntity);


        /**
         * 修改摇一摇礼物
         *
         * @return
         */
        @POST("/api/chatRoom/chatRoomGiftUpdate")
        Observable<Object> updateGiftList(@Body ReqShakerUpdate reqEntity);

        /**
         * 购买福袋
         */
        @POST("/api/activity/apiLuckyBagOpenV1")
        Observable<RespBuyLuckyBag> buyLuckyBag(@Body ReqBuyLuckyBag reqEntity);

        /**
         * 福袋消息开关
         */
        @POST("/api/activity/apiLuckyBagOpenMsg")
        Observable<Object> setLuckyBagMsg(@Body ReqChangeLuckyBagMsgSend reqEntity);


        /**
         * 发送彩票
         */
        @POST("/api/chatRoom/sendLotteryTicket")
        Observable<BaseResponseEntity> sendLotteryTicket(@Body ReqLotteryTicket req);

        /**
         * Endpoint behind getActivityResult. Neither this method nor that helper composes a
         * scheduler, so the subscriber decides which threads the request and the callbacks run on.
         */
        @POST("/api/activity/activityResult")
        Observable<RespChatRoomActivityResult> getActivityResult(@Body ReqChatRoomActivity req);

        /**
         * Endpoint behind forwardChatRoom. It sits under a firstPage path rather than the chatRoom
         * prefix used by most methods here, and its helper returns it without a scheduler
         * transform.
         */
        @POST("/api/firstPage/forwardChatroom")
        Observable<RespDesChatRoom> forwardChatRoom(@Body ReqDesChatRoom req);

        /**
         * Endpoint behind editPlayMusic. It lives under the chatRoomExtend path and answers with
         * the plain BaseResponseEntity rather than a dedicated response type.
         */
        @POST("/api/chatRoomExtend/editPlayMusic")
        Observable<BaseResponseEntity> editPlayMusic(@Body ReqEditPlayMusic req);

        /**
         * Endpoint behind getNewUserMsgRoomId. This class sets no fields on the
         * ReqNewuserMsgRoomId body, so whatever the bean holds by default is what gets posted.
         */
        @POST("/api/app/getNewUserMsgRoomId")
        Observable<RespNewUserMsgRoomId> getNewUserMsgRoomId(@Body ReqNewuserMsgRoomId req);
    }

    /**
     * Fetches one page of the room's overall giving list through getIncomeListEx, with the page
     * size fixed at 20. pageNo is written into rowStart as given, not multiplied by rows, so
     * passing 3 sends rowStart 3 and rows 20. No signature is added and no scheduler is applied,
     * so the caller chooses threads when subscribing.
     */
    public static Observable<RespChatRoomInComeList> getRoomIncomeList(String roomId, int pageNo) {
        ReqChatRoomInComeList reqChatRoomInComeList = new ReqChatRoomInComeList();
        reqChatRoomInComeList.options.roomId = roomId;
        reqChatRoomInComeList.options.rows = 20;
        reqChatRoomInComeList.options.rowStart = pageNo;
        return getCommonRetrofit().create(ChatRoomService2.class).getIncomeListEx(reqChatRoomInComeList);
    }

    /**
     * Picks the day or week giving list from type. Only 0 selects the day list; any other value,
     * such as 1, -1 or 7, falls through to the week list. Both branches share roomId, rows 20 and
     * rowStart equal to pageNo, and neither applies a scheduler transform.
     */
    public static Observable<RespChatRoomInComeList> getRoomIncomeListByPeriod(int type, String roomId, int period, int pageNo) {
        ReqChatRoomInComeList reqChatRoomInComeList = new ReqChatRoomInComeList();
        reqChatRoomInComeList.options.roomId = roomId;
        reqChatRoomInComeList.options.rows = 20;
        reqChatRoomInComeList.options.rowStart = pageNo;
        if (type == 0) {
            // Only the day branch is signed. signParams receives the options after roomId, rows
            // and rowStart are all assigned, so the signature is derived from the filled values.
            // The week branch below posts the same bean without setting a signature.
            reqChatRoomInComeList.options.signature = signParams("chatRoom", reqChatRoomInComeList.options);
            return getCommonRetrofit().create(ChatRoomService2.class).getIncomeListDay(reqChatRoomInComeList);
        } else {
            return getCommonRetrofit().create(ChatRoomService2.class).getIncomeListWeek(reqChatRoomInComeList);
        }
    }

    /**
     * Sends a text-only report in which only roomId and content are set. screenshot and toUserId
     * stay at the bean's defaults. reportChatRoomWithShot posts to the same endpoint and also
     * fills those two fields.
     */
    public static Observable<RespChatRoomReport> reportChatRoom(String roomId, String report) {
        ReqChatRoomReport reqChatRoomReport = new ReqChatRoomReport();
        reqChatRoomReport.options.roomId = roomId;
        reqChatRoomReport.options.content = report;
        return getCommonRetrofit().create(ChatRoomService2.class).reportChatRoom(reqChatRoomReport);
    }

    /**
     * Requests one page of the room list from the apiv1 pagelist endpoint. Both inputs are
     * strings. A null type becomes "0" and a null pageNo becomes "1", so getChatRoomList(null,
     * null) asks for room type "0", page "1". Empty strings are not replaced; only null triggers
     * the defaults.
     */
    public static Observable<RespChatRoomList> getChatRoomList(String type, String pageNo) {
        ReqChatRoomListV2 reqChatRoomList = new ReqChatRoomListV2();
        reqChatRoomList.options.roomType = type == null ? "0" : type;
        reqChatRoomList.options.page = pageNo == null ? "1" : pageNo;

        return getCommonRetrofit().create(ChatRoomService2.class).getChatRoomList(reqChatRoomList);
    }

    /**
     * Enters a room by delegating to enterChatRoom with a null password and empty from, params and
     * fromUserId. Those empty values fail the TextUtils.isEmpty checks there and leave the
     * matching fields unset, so only roomId, source when non-empty, and the signature are sent.
     * The MemoryCache step in enterChatRoom still runs.
     */
    public static Observable<RespChatRoomInCome> getChatRoomInCome(String roomId, String source) {
        return enterChatRoom(roomId, null, source, "", "", "");
    }

    /**
     * Switches song requests for a room. status and roomType are forwarded untouched, so the
     * caller supplies the server's codes. The stream is composed with
     * RxSchedulers.applyIoMainSchedulers before it is returned.
     */
    public static Observable<BaseResponseEntity> toggleSongListSwitch(String roomId, String status, String type) {
        ReqSongListToggle req = new ReqSongListToggle();
        req.options.roomId = roomId;
        req.options.status = status;
        req.options.roomType = type;
        return getCommonRetrofit().create(ChatRoomService2.class).toggleSongList(req).compose(RxSchedulers.applyIoMainSchedulers());
    }


    /**
     * Loads a user's in-room profile. The room is not a parameter: it is read from
     * AppPrefs.getRoomId() at the moment this runs. The result therefore depends on that stored id
     * being current when the call is made, and a stale stored id would query the wrong room.
     */
    public static Observable<RespChatInfo> getChatInfo(String userId) {
        ReqChatAnchor reqChatAnchor = new ReqChatAnchor();
        reqChatAnchor.options.userId = userId;
        reqChatAnchor.options.roomId = AppPrefs.getRoomId();
        return getCommonRetrofit().create(ChatRoomService2.class).getChatRoomUserInfo(reqChatAnchor);
    }

    /**
     * Room configuration takes no input, so a bare BaseReqEntity is posted. The Observable is
     * returned without a scheduler transform.
     */
    public static Observable<RespChatRoomConfig> getChatRoomConfig() {
        BaseReqEntity baseReqEntity = new BaseReqEntity();
        return getCommonRetrofit().create(ChatRoomService2.class).getChatRoomConfig(baseReqEntity);
    }

    /**
     * Opens one rain packet identified by redPackageId inside roomId. Both ids are forwarded as
     * given, including null. The stream is composed with RxSchedulers.applyIoMainSchedulers before
     * return.
     */
    public static Observable<RespOpenRedRainPackage> openRedRainPackage(String redPackageId, String roomId) {
        ReqOpenRedRainPackage reqOpenRedRainPackage = new ReqOpenRedRainPackage();
        reqOpenRedRainPackage.options.redPackageId = redPackageId;
        reqOpenRedRainPackage.options.roomId = roomId;
        return getCommonRetrofit().create(ChatRoomService2.class).openRedRainPackage(reqOpenRedRainPackage).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Fetches the emoji set for one room type. roomType is forwarded as given, and no scheduler
     * transform is applied.
     */
    public static Observable<RespGetEmoji> getEmojiList(String roomType) {
        ReqGetEmojiList getEmojiList = new ReqGetEmojiList();
        getEmojiList.options.roomType = roomType;
        return getCommonRetrofit().create(ChatRoomService2.class).getEmojiList(getEmojiList);
    }

    /**
     * Builds a signed shaker request. roomId and the ids string, stored in userIds, are assigned
     * first, and only then are the options handed to signParams. A field added after the signature
     * line would not be present in the options when the signature is computed.
     */
    public static Observable<RespShakerRoll> getShakerRoll(String roomId, String ids) {
        ReqShakerRoll reqShakerRoll = new ReqShakerRoll();
        reqShakerRoll.options.roomId = roomId;
        reqShakerRoll.options.userIds = ids;
        reqShakerRoll.options.signature = signParams("chatRoom", reqShakerRoll.options);
        return getCommonRetrofit().create(ChatRoomService2.class).getShakerRoll(reqShakerRoll);
    }

    /**
     * The lucky-bag info request carries no fields set here. The empty ReqLuckyBagInit is posted,
     * and the stream is composed with RxSchedulers.applyIoMainSchedulers.
     */
    public static Observable<RespLuckyBag> getLuckyBagInfo() {
        ReqLuckyBagInit reqLuckyBagInit = new ReqLuckyBagInit();
        return getCommonRetrofit().create(ChatRoomService2.class).getLuckyBagInfo(reqLuckyBagInit).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Shortest entry path. It forwards to getChatRoomInCome with a null source, which then calls
     * enterChatRoom with every optional field empty. The request therefore carries only roomId and
     * the signature, while the new-user description caching in enterChatRoom still happens.
     */
    public static Observable<RespChatRoomInCome> getChatRoomInComeSimple(String roomId) {
        return getChatRoomInCome(roomId, null);
    }

    /**
     * The only helper that builds its service from getNoCacheRetrofit instead of
     * getCommonRetrofit, so recommended rooms are fetched through that separate Retrofit instance.
     * The id argument is stored in chatRoomNum, and no scheduler is applied.
     */
    public static Observable<RespChatRoomRecommend> getRecommendChatRooms(String id) {
        ReqChatroomRecommend reqRecommendChatRoom = new ReqChatroomRecommend();
        reqRecommendChatRoom.options.chatRoomNum = id;
        return getNoCacheRetrofit().create(ChatRoomService2.class).getRecommendChatRooms(reqRecommendChatRoom);
    }

    /**
     * 获取推荐房间列表
     */
    public static Observable<RespQueryRecommend> getQueryRecommend() {
        // The recommend list takes no input, so a bare BaseReqEntity is posted. The stream is
        // composed with RxSchedulers.applyIoMainSchedulers.
        return getCommonRetrofit().create(ChatRoomService2.class).getQueryRecommend(new BaseReqEntity()).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取管理员列表
     */
    public static Observable<RespQueryAdmin> queryAdmins(String roomId) {
        // Queries the admins of one room. Only roomId is set, and the stream is composed with
        // RxSchedulers.applyIoMainSchedulers.
        ReqQueryAdmin reqQueryAdmin = new ReqQueryAdmin();
        reqQueryAdmin.options.roomId = roomId;
        return getCommonRetrofit().create(ChatRoomService2.class).queryAdmin(reqQueryAdmin).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取抱麦列表
     */
    public static Observable<RespQueryBeckoning> queryBeckoning(String roomId) {
        // Sends a ReqGetApplyMicUserList, the same bean type that getApplyMicUserList uses, but
        // posts it to the queryBeckoning endpoint instead. Only roomId is filled.
        ReqGetApplyMicUserList reqGetApplyMicUserList = new ReqGetApplyMicUserList();
        reqGetApplyMicUserList.options.roomId = roomId;
        return getCommonRetrofit().create(ChatRoomService2.class).getBeckoning(reqGetApplyMicUserList).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取聊天室背景图
     */
    public static Observable<RespChatRoomBackgroundList> getChatRoomBackgrounds(String type) {
        // type is written to roomType, so the background list is fetched per room type rather than
        // per room.
        ReqChatRoomBackgroundList reqChatRoomBackgroundList = new ReqChatRoomBackgroundList();
        reqChatRoomBackgroundList.options.roomType = type;
        return getCommonRetrofit().create(ChatRoomService2.class).getBackgroundList(reqChatRoomBackgroundList).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 领取任务
     */
    public static Observable<Object> receiveTask(String taskId) {
        // The task id goes into the bean's generic id field. The response is an untyped Object, so
        // subscribers must cast it to read anything.
        ReqReceiveTask reqReceiveTask = new ReqReceiveTask();
        reqReceiveTask.options.id = taskId;
        return getCommonRetrofit().create(ChatRoomService2.class).receiveTask(reqReceiveTask).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 房间PK
     */
    public static Observable<Object> startRoomPk(String roomId) {
        // Unlike most helpers, which assign public options fields, ReqRoomPk is filled through
        // getOptions().setRoomId.
        ReqRoomPk request = new ReqRoomPk();
        request.getOptions().setRoomId(roomId);
        return getCommonRetrofit().create(ChatRoomService2.class).roomPk(request).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * The single imgUrl string is stored as given in the imgUrls field. No room id is sent with
     * the upload.
     */
    public static Observable<Object> uploadBackgroundImage(String imgUrl) {
        ReqUploadChatRoomBackgroundImage reqUpdateBackgroundEntity = new ReqUploadChatRoomBackgroundImage();
        reqUpdateBackgroundEntity.options.imgUrls = imgUrl;
        return getCommonRetrofit().create(ChatRoomService2.class).uploadBackground(reqUpdateBackgroundEntity).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 使用推荐
     */
    public static Observable<RespUseRecommend> useRecommend(String roomId) {
        // Applies a recommendation to roomId and returns RespUseRecommend, composed with
        // RxSchedulers.applyIoMainSchedulers.
        ReqUseRecommend reqUseRecommend = new ReqUseRecommend();
        reqUseRecommend.options.roomId = roomId;
        return getCommonRetrofit().create(ChatRoomService2.class).useRecommend(reqUseRecommend).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 禁言用户
     */
    public static Observable<RespServierMuteBean> muteUser(String roomId2, String userId, String status) {
        // Mutes or unmutes target inside roomId2 through the forbiddenWords endpoint. status is
        // forwarded as a raw string, so the caller picks the code, unlike the helpers here that
        // turn a boolean into "1"/"2".
        ReqChatRoomMute reqChatRoomMute = new ReqChatRoomMute();
        reqChatRoomMute.options.roomId = roomId2;
        reqChatRoomMute.options.target = userId;
        reqChatRoomMute.options.status = status;

        return getCommonRetrofit().create(ChatRoomService2.class).getForbiddenWords(reqChatRoomMute).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取PK配置
     */
    public static Observable<RespPKConfig> getPkConfig() {
        // PK configuration takes no input, so a bare BaseReqEntity is posted.
        return getCommonRetrofit().create(ChatRoomService2.class).getPkConfig(new BaseReqEntity()).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 红包奖品列表
     */
    public static Observable<RespRedPackListBean> getRedPackPrizeList(String stateType) {
        // stateType is stored in the stage field, the same field name that openNewcomerRedPack
        // fills with its own stage argument.
        ReqOpenRedPackListBean reqOpenRedPackListBean = new ReqOpenRedPackListBean();
        reqOpenRedPackListBean.options.stage = stateType;
        return getCommonRetrofit().create(ChatRoomService2.class).getRedPackPrizeList(reqOpenRedPackListBean).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取今日任务列表
     */
    public static Observable<RespChatRoomDailyMission> getDailyMission(String roomId) {
        // Fetches daily missions for one room. Only roomId is set on the request.
        ReqChatRoomDailyMission reqChatRoomDailyMission = new ReqChatRoomDailyMission();
        reqChatRoomDailyMission.options.roomId = roomId;
        return getCommonRetrofit().create(ChatRoomService2.class).getDailyMission(reqChatRoomDailyMission).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 修改背景
     */
    public static Observable<Object> useBackground(String bghId, String roomId) {
        // bghId goes into id and roomId names the room whose background changes. Neither value is
        // checked for null or empty before the request is sent.
        ReqUseBackground reqUseBackground = new ReqUseBackground();
        reqUseBackground.options.id = bghId;
        reqUseBackground.options.roomId = roomId;
        return getCommonRetrofit().create(ChatRoomService2.class).useBackground(reqUseBackground).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取成本等级
     */
    public static Observable<RespGetCostLevel> getCostLevel() {
        // The cost-level request takes no input, so a bare BaseReqEntity is posted.
        return getCommonRetrofit().create(ChatRoomService2.class).getCostLevel(new BaseReqEntity()).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取红包配置
     */
    public static Observable<RespRedPackageConfig> getRedBagConfig() {
        // Reuses ReqChatRoomParty, the bean that getChatRoomActivityList sends, but leaves its
        // roomType unset. No scheduler transform is applied.
        ReqChatRoomParty reqChatRoomParty = new ReqChatRoomParty();
        return getCommonRetrofit().create(ChatRoomService2.class).getRedBagConfig(reqChatRoomParty);
    }


    /**
     * 发送彩票
     */
    public static Observable<BaseResponseEntity> sendLotteryTicket() {
        // Posts a ReqLotteryTicket with no fields set by this class. The stream is composed with
        // RxSchedulers.applyIoMainSchedulers.
        ReqLotteryTicket req = new ReqLotteryTicket();
        return getCommonRetrofit().create(ChatRoomService2.class).sendLotteryTicket(req)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 关闭聊天室
     */
    public static Observable<RespChatRoomClose> closeChatRoom(String roomId) {
        // Closing is signed. roomId is set, then signParams runs over the options before the
        // service is created. enterChatRoom and updateGiftList follow the same order. No scheduler
        // transform is applied.
        ReqChatRoomClose reqChatRoomClose = new ReqChatRoomClose();
        reqChatRoomClose.options.roomId = roomId;
        reqChatRoomClose.options.signature = signParams("chatRoom", reqChatRoomClose.options);
        return getCommonRetrofit().create(ChatRoomService2.class).closeChatRoom(reqChatRoomClose);
    }

    /**
     * 发送特殊表情
     */
    public static Observable<RespSendEmojiChatRoom> sendSpecialEmoji(String emojiCode, String roomId, String type) {
        // emojiCode is stored in id and roomId in roomId. The Observable is returned without a
        // scheduler transform.
        ReqSendEmojiChatRoom req = new ReqSendEmojiChatRoom();
        req.options.id = emojiCode;
        req.options.roomId = roomId;
        return getCommonRetrofit().create(ChatRoomService2.class).sendSpecialEmoji(req);
    }

    /**
     * Invites userId to the mic in chatRoomId without naming a seat. inviteMicWithSeat posts the
     * same bean to the same endpoint with seatNum added.
     */
    public static Observable<Object> inviteMic(String chatRoomId, String userId) {
        ReqInviteMic reqInviteMic = new ReqInviteMic();
        reqInviteMic.options.roomId = chatRoomId;
        reqInviteMic.options.otherUserId = userId;
        return getCommonRetrofit().create(ChatRoomService2.class).inviteMic(reqInviteMic).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Posts an empty ReqNewuserMsgRoomId and returns RespNewUserMsgRoomId, composed with
     * RxSchedulers.applyIoMainSchedulers.
     */
    public static Observable<RespNewUserMsgRoomId> getNewUserMsgRoomId() {
        ReqNewuserMsgRoomId reqNewuserMsgRoomId = new ReqNewuserMsgRoomId();
        return getCommonRetrofit().create(ChatRoomService2.class).getNewUserMsgRoomId(reqNewuserMsgRoomId)
                .compose(RxSchedulers.applyIoMainSchedulers());

    }

    /**
     * The target user goes into gxUserId, alongside the roomId it happens in.
     */
    public static Observable<BaseResponseEntity> congratulateUser(String userId, String roomId) {
        ReqCongratulation reqCongratulation = new ReqCongratulation();
        reqCongratulation.options.gxUserId = userId;
        reqCongratulation.options.roomId = roomId;
        return getCommonRetrofit().create(ChatRoomService2.class).congratulate(reqCongratulation)
                .compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * All admin ids travel together as one string in otherUserIds. The caller is responsible for
     * how that string is joined.
     */
    public static Observable<Object> updateAllAdmins(String chatRoomId, String userIds) {
        ReqChatRoomUpdateAllAdmin reqChatRoomUpdateAdmin = new ReqChatRoomUpdateAllAdmin();
        reqChatRoomUpdateAdmin.options.roomId = chatRoomId;
        reqChatRoomUpdateAdmin.options.otherUserIds = userIds;
        return getCommonRetrofit().create(ChatRoomService2.class).updateAllAdmin(reqChatRoomUpdateAdmin).compose(RxSchedulers.applyIoMainSchedulers());
    }


    /**
     * Heat list page with rows fixed at 20, rowStart set to pageNo as given, and type forwarded as
     * an int. For example, getHeatList(id, 1, 2) sends type 1, rowStart 2 and rows 20. No
     * scheduler transform is applied.
     */
    public static Observable<RespChatRoomHeatList> getHeatList(String chatRoomId, int type, int pageNo) {
        ReqChatRoomHeatList reqChatRoomHeatList = new ReqChatRoomHeatList();
        reqChatRoomHeatList.options.roomId = chatRoomId;
        reqChatRoomHeatList.options.rows = 20;
        reqChatRoomHeatList.options.rowStart = pageNo;
        reqChatRoomHeatList.options.type = type;
        return getCommonRetrofit().create(ChatRoomService2.class).getHeatList(reqChatRoomHeatList);
    }

    /**
     * stage and type are both forwarded as strings, and the result is composed with
     * RxSchedulers.applyIoMainSchedulers.
     */
    public static Observable<RespNewComerRedPack> openNewcomerRedPack(String stage, String type) {
        ReqOpenNewcomerRedPack reqOpenNewComerRedPack = new ReqOpenNewcomerRedPack();
        reqOpenNewComerRedPack.options.stage = stage;
        reqOpenNewComerRedPack.options.type = type;
        return getCommonRetrofit().create(ChatRoomService2.class).openNewcomerRedPack(reqOpenNewComerRedPack).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Guard info takes no input, so a bare BaseReqEntity is posted.
     */
    public static Observable<RespGuardInfo> getGuardInfo() {
        return getCommonRetrofit().create(ChatRoomService2.class).getGuardInfo(new BaseReqEntity()).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Ending a battle reuses ReqStartRoomBattle with only roomId set. battlesTime stays at its
     * default, whereas startBattle fills it.
     */
    public static Observable<BaseResponseEntity> endRoomBattle(String roomId) {
        ReqStartRoomBattle request = new ReqStartRoomBattle();
        request.options.roomId = roomId;
        return getCommonRetrofit().create(ChatRoomService2.class).endRoomBattle(request).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * type becomes roomType on ReqChatRoomParty. No scheduler transform is applied, the same as
     * getRedBagConfig, which shares this bean.
     */
    public static Observable<RespChatRoomParty> getChatRoomActivityList(String type) {
        ReqChatRoomParty reqChatRoomParty = new ReqChatRoomParty();
        reqChatRoomParty.options.roomType = type;
        return getCommonRetrofit().create(ChatRoomService2.class).getChatRoomActivityList(reqChatRoomParty);
    }

    /**
     * 离开聊天室
     */
    public static Observable<BaseResponseEntity> outChatRoom(String roomId, Object sourceUserId) {
        // Builds the leave request. sourceUserId accepts any Object and is converted with
        // toString, so an Integer 42 becomes "42". A null is replaced by an empty string, so the
        // field is never null in the request.
        ReqOutChatRoom request = new ReqOutChatRoom();
        request.options.roomId = roomId;
        if (sourceUserId != null) {
            request.options.sourceUserId = sourceUserId.toString();
        } else {
            request.options.sourceUserId = "";
        }
        // isKickOut comes from AppPrefs.getRoomKickedOut() at call time, not from a parameter.
        // Whatever flag is stored when this line runs is what travels with the request, so
        // anything that records a kick must do so before leaving.
        request.options.isKickOut = AppPrefs.getRoomKickedOut();
        return getCommonRetrofit().create(ChatRoomService2.class).outChatRoom(request);
    }

    /**
     * 申请上麦用户列表
     */
    public static Observable<RespGetApplyMicUserList> getApplyMicUserList(String roomId) {
        // Lists the users applying for the mic in roomId, composed with
        // RxSchedulers.applyIoMainSchedulers.
        ReqGetApplyMicUserList reqGetApplyMicUserList = new ReqGetApplyMicUserList();
        reqGetApplyMicUserList.options.roomId = roomId;
        return getCommonRetrofit().create(ChatRoomService2.class).getApplyMicUsers(reqGetApplyMicUserList).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 房主歌单
     */
    public static Observable<RespSongListMaster> getSongListMaster(String action, String roomId, String songRecordId, String roomType) {
        // action is stored in flag. songRecordId and roomType are forwarded as given, including
        // null.
        ReqSongListMaster reqSongListMaster = new ReqSongListMaster();
        reqSongListMaster.options.flag = action;
        reqSongListMaster.options.roomId = roomId;
        reqSongListMaster.options.songRecordId = songRecordId;
        reqSongListMaster.options.roomType = roomType;
        return getCommonRetrofit().create(ChatRoomService2.class).getSongListMaster(reqSongListMaster).compose(RxSchedulers.applyIoMainSchedulers());
    }

    public static Observable<Object> deleteBackground(String id) {
        // Deletes a background by its id alone; no room id is sent with the request.
        ReqDeleteBackground reqDeleteBackground = new ReqDeleteBackground();
        reqDeleteBackground.options.id = id;
        return getCommonRetrofit().create(ChatRoomService2.class).deleteBackground(reqDeleteBackground).compose(RxSchedulers.applyIoMainSchedulers());
    }

    public static Observable<RespBattleConfig> getBattlesConfig() {
        // Posts an empty ReqBattleConfig and returns RespBattleConfig, composed with
        // RxSchedulers.applyIoMainSchedulers.
        ReqBattleConfig reqBattleConfig = new ReqBattleConfig();
        return getCommonRetrofit().create(ChatRoomService2.class).getBattleConfig(reqBattleConfig).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取房间停车位列表
     */
    public static Observable<RespParkingList> getParkingList(String roomId) {
        // The parking-space list uses the shared ReqBaseChatRoomId bean, with only roomId set.
        ReqBaseChatRoomId reqBaseChatRoomId = new ReqBaseChatRoomId();
        reqBaseChatRoomId.options.roomId = roomId;
        return getCommonRetrofit().create(ChatRoomService2.class).getParkingSpace(reqBaseChatRoomId).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * GET任务列表
     */
    public static Observable<RespChatRoomGetTask> getChatRoomTask(String type) {
        // type is the only input and selects which task list is returned.
        ReqChatRoomGetTask getTaskModel = new ReqChatRoomGetTask();
        getTaskModel.options.type = type;
        return getCommonRetrofit().create(ChatRoomService2.class).getTask(getTaskModel).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 编辑介绍
     */
    public static Observable<RespIntroduceUpdate> updateIntroduce(String roomId, String summary) {
        // Summary-only edit that sets from to "1". updateIntroduceWithName posts to the same
        // endpoint with from "2" and adds roomName and announcement, so the two helpers differ in
        // that value.
        ReqIntroduceUpdate req = new ReqIntroduceUpdate();
        req.options.roomId = roomId;
        req.options.introduce = summary;
        req.options.from = "1";
        return getCommonRetrofit().create(ChatRoomService2.class).updateIntroduce(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 弹幕
     */
    public static Observable<RespChatRoomDanmaku> sendDanmaku(int danMu) {
        // The int argument is stored in the money field; nothing else is set on the request, and
        // no scheduler transform is applied.
        ReqChatRoomDanmaku req = new ReqChatRoomDanmaku();
        req.options.money = danMu;
        return getCommonRetrofit().create(ChatRoomService2.class).sendDanmaku(req);
    }

    /**
     * Toggles a seat through the apiv1 toggleOnOffSeat endpoint. Only roomId and seat are set, and
     * no scheduler transform is applied.
     */
    public static Observable<RespChatRoomApplyMic> toggleSeat(int seat, String roomId) {
        ReqChatRoomApplyMic request = new ReqChatRoomApplyMic();
        request.options.roomId = roomId;
        request.options.seat = seat;
        return getCommonRetrofit().create(ChatRoomService2.class).toggleSeat(request);
    }

    /**
     * Posts to the same endpoint as reportChatRoom, adding a screenshot reference and the reported
     * user's id in toUserId.
     */
    public static Observable<RespChatRoomReport> reportChatRoomWithShot(String roomId, String report, String screenshot, String userId) {
        ReqChatRoomReport reqChatRoomReport = new ReqChatRoomReport();
        reqChatRoomReport.options.roomId = roomId;
        reqChatRoomReport.options.content = report;
        reqChatRoomReport.options.screenshot = screenshot;
        reqChatRoomReport.options.toUserId = userId;
        return getCommonRetrofit().create(ChatRoomService2.class).reportChatRoom(reqChatRoomReport);
    }

    /**
     * Maps the boolean onto the state code: true sends "2" and false sends "1". This is the
     * reverse of updateToolsStatus, setLuckyBagMsgOpen and updateAdmin, where true sends "1".
     */
    public static Observable<Object> operatePK(String pkId, boolean isSwitchOn) {
        ReqOperationPK request = new ReqOperationPK();
        request.options.pkId = pkId;
        request.options.state = isSwitchOn ? "2" : "1";
        return getCommonRetrofit().create(ChatRoomService2.class).operatePK(request).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Guard ranking for otherUserId with rows fixed at 20 and rowStart set to pageNo as given.
     */
    public static Observable<RespGuardRankList> getGuardRankList(String userId, int pageNo) {
        ReqGuardRankList req = new ReqGuardRankList();
        req.options.otherUserId = userId;
        req.options.rowStart = pageNo;
        req.options.rows = 20;
        return getCommonRetrofit().create(ChatRoomService2.class).getGuardRankList(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Here the caller chooses rows, unlike getHeatList and getRoomIncomeList, which fix it at 20.
     * type is forwarded as an int.
     */
    public static Observable<RespChatRoomCharmList> getCharmList(int type, String roomId, int rows, int pageNo) {
        ReqChatRoomCharmList req = new ReqChatRoomCharmList();
        req.options.roomId = roomId;
        req.options.rows = rows;
        req.options.rowStart = pageNo;
        req.options.type = type;
        return getCommonRetrofit().create(ChatRoomService2.class).getCharmList(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Forwards id, toUserId and type unchanged and returns RespDiamond, composed with
     * RxSchedulers.applyIoMainSchedulers.
     */
    public static Observable<RespDiamond> openGuard(String id, String toUserId, String type) {
        ReqOpenGuard reqOpenGuard = new ReqOpenGuard();
        reqOpenGuard.options.id = id;
        reqOpenGuard.options.toUserId = toUserId;

        reqOpenGuard.options.type = type;
        return getCommonRetrofit().create(ChatRoomService2.class).openGuard(reqOpenGuard).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * true sends status "1" and false sends "2". pwd is forwarded as given with no length check,
     * unlike the open and enter helpers, which keep only a four-character password.
     */
    public static Observable<Object> updateToolsStatus(String roomId, String type, boolean isSwitchOn, String pwd) {
        ReqUpdateToolsStatus reqUpdateToolsStatus = new ReqUpdateToolsStatus();
        reqUpdateToolsStatus.options.roomId = roomId;
        reqUpdateToolsStatus.options.type = type;
        reqUpdateToolsStatus.options.status = isSwitchOn ? "1" : "2";
        reqUpdateToolsStatus.options.pwd = pwd;
        return getCommonRetrofit().create(ChatRoomService2.class).updateToolsStatus(reqUpdateToolsStatus).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Builds exactly the same request as getGuardRankList (otherUserId, rowStart pageNo, rows 20)
     * but posts it to guardAndVipRankList.
     */
    public static Observable<RespNewGuardRankList> getNewGuardRankList(String userId, int pageNo) {
        ReqGuardRankList req = new ReqGuardRankList();
        req.options.otherUserId = userId;
        req.options.rowStart = pageNo;
        req.options.rows = 20;
        return getCommonRetrofit().create(ChatRoomService2.class).getNewGuardRankList(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 打开聊天室
     */
    public static Observable<RespChatRoomOpen> openChatRoom(String roomId, String roomType, String name, String bulletin, String isIntroduce, String introduction,
                                                   int seatNum, String imgId, String pwd, String isSendMsg, String vipSetting) {
        // A null or empty vipSetting is replaced with "0" before the bean is built, so the value
        // sent is never empty.
        if (TextUtils.isEmpty(vipSetting)) {
            vipSetting = "0";
        }
        ReqChatRoomOpenEntity reqChatRoomOpenEntity = new ReqChatRoomOpenEntity();
        // roomId is set only when non-empty. Passing null or "" sends the request with the field
        // left at its default.
        if (!TextUtils.isEmpty(roomId)) {
            reqChatRoomOpenEntity.options.roomId = roomId;
        }
        reqChatRoomOpenEntity.options.roomType = roomType;
        reqChatRoomOpenEntity.options.roomName = name;
        reqChatRoomOpenEntity.options.roomAnnouncement = bulletin;
        reqChatRoomOpenEntity.options.isIntroduce = isIntroduce;
        reqChatRoomOpenEntity.options.roomIntroduce = introduction;
        reqChatRoomOpenEntity.options.seatNum = seatNum;
        reqChatRoomOpenEntity.options.isSendMsg = isSendMsg;
        reqChatRoomOpenEntity.options.vipSetting = vipSetting;
        // imgId follows the same rule: null or empty leaves the bean's default in place.
        if (!TextUtils.isEmpty(imgId)) {
            reqChatRoomOpenEntity.options.imgId = imgId;//是否上传背景图
        }
        // The password is kept only when it is exactly four characters long. "1234" is sent, while
        // "123" or "12345" are dropped silently and the room is opened without a password.
        if (!TextUtils.isEmpty(pwd) && pwd.length() == 4) {
            reqChatRoomOpenEntity.options.pwd = pwd;
        }
        JSON.toJSONString(reqChatRoomOpenEntity);
        return getCommonRetrofit().create(ChatRoomService2.class).openChatRoom(reqChatRoomOpenEntity);
    }

    /**
     * true sends status "2" and false sends "3". The userId argument is stored in the generic id
     * field.
     */
    public static Observable<Object> operateMic(String userId, boolean isSwitchOn) {
        ReqOperationMic reqOperationMic = new ReqOperationMic();
        reqOperationMic.options.id = userId;
        reqOperationMic.options.status = isSwitchOn ? "2" : "3";
        return getCommonRetrofit().create(ChatRoomService2.class).operateMic(reqOperationMic).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * seatNums is set only when positions is non-empty. Null or "" leaves it unset, and only
     * roomId is sent.
     */
    public static Observable<Object> clearBeckoning(String roomId, String positions) {
        ReqClearBeckoning req = new ReqClearBeckoning();
        req.options.roomId = roomId;
        if (!TextUtils.isEmpty(positions)) {
            req.options.seatNums = positions;
        }
        return getCommonRetrofit().create(ChatRoomService2.class).clearBeckoning(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * summaryId, curRoomId and btnId are forwarded unchanged. No scheduler transform is applied.
     */
    public static Observable<RespDesChatRoom> forwardChatRoom(String summaryId, String curRoomId, String btnId) {
        ReqDesChatRoom reqDesChatRoom = new ReqDesChatRoom();
        reqDesChatRoom.options.curRoomId = curRoomId;
        reqDesChatRoom.options.summaryId = summaryId;
        reqDesChatRoom.options.btnId = btnId;
        return getCommonRetrofit().create(ChatRoomService2.class).forwardChatRoom(reqDesChatRoom);
    }

    /**
     * Wider edit that sends roomName and announcement along with the introduction, and marks from
     * as "2", versus "1" in updateIntroduce.
     */
    public static Observable<RespIntroduceUpdate> updateIntroduceWithName(String roomId, String introduction, String roomName, String announcement) {
        ReqIntroduceUpdate req = new ReqIntroduceUpdate();
        req.options.roomId = roomId;
        req.options.introduce = introduction;
        req.options.roomName = roomName;
        req.options.announcement = announcement;
        req.options.from = "2";
        return getCommonRetrofit().create(ChatRoomService2.class).updateIntroduce(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Variant of openChatRoom that also fills game and gift fields. It shares the roomId, imgId
     * and four-character password rules. vipSetting is forwarded as given here, without the "0"
     * default that openChatRoom applies.
     */
    public static Observable<RespChatRoomOpen> openChatRoomWithGames(String roomId, String roomType, String name, String bulletin, String isIntroduce, String introduction,
                                                            String gamesContent, String stopGift, int duration, String gifts, int seatNum, String imgId, String pwd, String isSendMsg, String vipSetting) {
        ReqChatRoomOpenEntity reqChatRoomOpenEntity = new ReqChatRoomOpenEntity();
        if (!TextUtils.isEmpty(roomId)) {
            reqChatRoomOpenEntity.options.roomId = roomId;
        }
        reqChatRoomOpenEntity.options.roomType = roomType;
        reqChatRoomOpenEntity.options.roomName = name;
        reqChatRoomOpenEntity.options.roomAnnouncement = bulletin;
        reqChatRoomOpenEntity.options.isIntroduce = isIntroduce;
        reqChatRoomOpenEntity.options.roomIntroduce = introduction;
        reqChatRoomOpenEntity.options.seatNum = seatNum;
        reqChatRoomOpenEntity.options.isSendMsg = isSendMsg;
        reqChatRoomOpenEntity.options.vipSetting = vipSetting;
        // gamesContent gates three fields at once. stopGift and duration are sent only when
        // gamesContent is non-empty, so passing duration 30 with an empty gamesContent sends no
        // duration at all.
        if (!TextUtils.isEmpty(gamesContent)) {
            reqChatRoomOpenEntity.options.gamesContent = gamesContent;
            reqChatRoomOpenEntity.options.stopGift = stopGift;
            reqChatRoomOpenEntity.options.duration = duration;
        }

        // gifts is set only when non-empty, so null or "" leaves the bean's default.
        if (!TextUtils.isEmpty(gifts)) {
            reqChatRoomOpenEntity.options.gifts = gifts;//是否上传礼物列表
        }

        if (!TextUtils.isEmpty(imgId)) {
            reqChatRoomOpenEntity.options.imgId = imgId;//是否上传背景图
        }
        // Same four-character rule as openChatRoom: any other length drops the password silently.
        if (!TextUtils.isEmpty(pwd) && pwd.length() == 4) {
            reqChatRoomOpenEntity.options.pwd = pwd;
        }
        return getCommonRetrofit().create(ChatRoomService2.class).openChatRoom(reqChatRoomOpenEntity);
    }

    /**
     * All five strings are forwarded unchanged, including flage, under the bean's own field name.
     * No scheduler transform is applied.
     */
    public static Observable<RespChatRoomActivityResult> getActivityResult(String types, String flage, String roomId, String roomManagerId, String userId) {
        ReqChatRoomActivity req = new ReqChatRoomActivity();
        req.options.types = types;
        req.options.flage = flage;
        req.options.roomId = roomId;
        req.options.roomManagerId = roomManagerId;
        req.options.userId = userId;

        return getCommonRetrofit().create(ChatRoomService2.class).getActivityResult(req);
    }


    /**
     * 进入聊天室
     */
    public static Observable<RespChatRoomInCome> enterChatRoom(String roomId, String roomPwd, String source,
                                                      String from, String params, String fromUserId) {
        //查询是否是新用户逻辑
        if (AppSettings.getAppInit() != null && !TextUtils.isEmpty(AppSettings.getAppInit().newUserDescr)) {
            // Before entering, newUserDescr from AppSettings.getAppInit() is copied into
            // MemoryCache under PrefKeys.NEW_USER_DESCR. This happens only when the init object
            // exists and the text is non-empty; otherwise the cache is not touched, and any
            // earlier value stays.
            MemoryCache.put(PrefKeys.NEW_USER_DESCR, AppSettings.getAppInit().newUserDescr);
        }


        // The request is built only after the cache step. Every field below except roomId is set
        // only when its input is non-empty.
        ReqInChatRoom req = new ReqInChatRoom();
        req.options.roomId = roomId;
        // Same four-character rule as openChatRoom: any other length sends no roomPwd.
        if (!TextUtils.isEmpty(roomPwd) && roomPwd.length() == 4) {
            req.options.roomPwd = roomPwd;
        }
        if (!TextUtils.isEmpty(source)) {
            req.options.source = source;
        }
        if (!TextUtils.isEmpty(from)) {
            req.options.from = from;
        }
        if (!TextUtils.isEmpty(params)) {
            req.options.params = params;
        }
        if (!TextUtils.isEmpty(fromUserId)) {
            req.options.fromUserId = fromUserId;
        }
        // signParams is called after every optional field has been assigned, so the options it
        // receives already hold roomId and whichever optional values were set.
        req.options.signature = signParams("chatRoom", req.options);
        // Each response passes through parseFromPage inside map before reaching subscribers, so
        // they get that method's return value rather than the raw response. No scheduler transform
        // is applied.
        return getCommonRetrofit().create(ChatRoomService2.class).enterChatRoom(req).map(respChatRoomInCome -> respChatRoomInCome.parseFromPage());
    }

    /**
     * 上传礼物列表到服务器
     */
    public static Observable<Object> updateGiftList(String roomId, String ids) {
        // The ids string is stored in gifts and then signed over the filled options, the same
        // order used in getShakerRoll. No scheduler transform is applied.
        ReqShakerUpdate reqShakerUpdate = new ReqShakerUpdate();
        reqShakerUpdate.options.roomId = roomId;
        reqShakerUpdate.options.gifts = ids;
        reqShakerUpdate.options.signature = signParams("chatRoom", reqShakerUpdate.options);
        return getCommonRetrofit().create(ChatRoomService2.class).updateGiftList(reqShakerUpdate);
    }

    /**
     * 获取请求上麦的用户数据
     */
    public static Observable<RespChatRoomRequestList> getRequestList(int rows, int pageNo) {
        // No room id is set; only rows and rowStart, equal to pageNo, are sent.
        ReqChatRoomRequestList reqChatRoomApplyList = new ReqChatRoomRequestList();
        reqChatRoomApplyList.options.rows = rows;
        reqChatRoomApplyList.options.rowStart = pageNo;

        return getCommonRetrofit().create(ChatRoomService2.class).getApplyList(reqChatRoomApplyList);
    }

    /**
     * 设置页
     */
    public static Observable<RespSongListSetup> getSongListSetup(String roomId, int pageNo, int rows, String roomType) {
        // The parameter order is pageNo then rows, but the fields are assigned rows then rowStart.
        // Callers must pass the page before the page size.
        ReqSongListSetup request = new ReqSongListSetup();
        request.options.roomId = roomId;
        request.options.rows = rows;
        request.options.rowStart = pageNo;
        request.options.roomType = roomType;
        return getCommonRetrofit().create(ChatRoomService2.class).getSongListSetup(request);
    }

    /**
     * 设置页点歌
     */
    public static Observable<RespSongListSetResult> setSongList(String roomId, String flag, String giftId, String singer, String songName, String songId, String roomType) {
        // roomType, roomId, flag, giftId, singer and songName are always assigned. songId is set
        // only when non-empty.
        ReqSongListSet reqSongListSet = new ReqSongListSet();
        reqSongListSet.options.roomType = roomType;
        reqSongListSet.options.roomId = roomId;

        reqSongListSet.options.flag = flag;
        reqSongListSet.options.giftId = giftId;
        reqSongListSet.options.singer = singer;
        reqSongListSet.options.songName = songName;
        if (!TextUtils.isEmpty(songId)) {
            reqSongListSet.options.songId = songId;
        }

        return getCommonRetrofit().create(ChatRoomService2.class).setSongList(reqSongListSet);
    }

    /**
     * 房主歌单
     */
    public static Observable<RespSongListOrder> getSongListOrder(String roomId, String flag, String roomUserId, int pageNo, int rows, String roomType) {
        // All six inputs are forwarded as given; pageNo lands in rowStart. No scheduler transform
        // is applied.
        ReqSongListOrder request = new ReqSongListOrder();
        request.options.roomId = roomId;
        request.options.flag = flag;
        request.options.roomUserId = roomUserId;
        request.options.roomType = roomType;
        request.options.rows = rows;
        request.options.rowStart = pageNo;
        return getCommonRetrofit().create(ChatRoomService2.class).getSongListOrder(request);
    }

    /**
     * Applies for a seat through the apiv1 applyseat endpoint. isOwnOrder and seat are ints, and
     * dispatchId is assigned directly without an emptiness check.
     */
    public static Observable<RespChatRoomApplyMic> applyMicV2(int seat, String roomId, int isOwnOrder, String dispatchId) {
        ReqChatRoomApplyMicV2 applyMicV2 = new ReqChatRoomApplyMicV2();
        applyMicV2.options.isOwnOrder = isOwnOrder;
        applyMicV2.options.roomId = roomId;
        applyMicV2.options.seat = seat;
        applyMicV2.options.dispatchId = dispatchId;
        return getCommonRetrofit().create(ChatRoomService2.class).applyMic(applyMicV2);
    }

    /**
     * Delegates with an empty dispatchId. Because applyMicV2 assigns it unconditionally, "" is
     * sent rather than omitted.
     */
    public static Observable<RespChatRoomApplyMic> applyMic(int seat, String roomId, int isOwnOrder) {
        return applyMicV2(seat, roomId, isOwnOrder, "");
    }

    /**
     * Places applyUserId on the given seat through the onseat endpoint. No scheduler transform is
     * applied.
     */
    public static Observable<RespChatRoomApplyMic> applyMicOnSeat(int seat, String roomId, String applyUserId) {
        ReqChatRoomApplyMic applyMic = new ReqChatRoomApplyMic();
        applyMic.options.applyUserId = applyUserId;
        applyMic.options.roomId = roomId;
        applyMic.options.seat = seat;
        return getCommonRetrofit().create(ChatRoomService2.class).onSeat(applyMic);
    }

    /**
     * Leaves the seat through the offseat endpoint, using the same bean type with only roomId and
     * seat filled.
     */
    public static Observable<RespChatRoomApplyMic> offSeat(int seat, String roomId) {
        ReqChatRoomApplyMic applyMic = new ReqChatRoomApplyMic();
        applyMic.options.roomId = roomId;
        applyMic.options.seat = seat;
        return getCommonRetrofit().create(ChatRoomService2.class).offSeat(applyMic);
    }

    /**
     * 踢出上麦用户
     */
    public static void kickOutUserNoSeat(String from, String roomId, String userId) {
        // Kicks the user without naming a seat by passing null, which kickOutUser treats as no
        // seat.
        kickOutUser(from, roomId, userId, null);
    }

    /**
     * 踢出上麦用户
     */
    public static void kickOutUser(String from, String roomId, String userId, Integer seat) {
        // Fire-and-forget kick: it builds the request, subscribes immediately and returns nothing,
        // so the request starts as soon as this method runs.
        ReqChatRoomApplyMic request = new ReqChatRoomApplyMic();
        request.options.roomId = roomId;
        request.options.from = from;
        request.options.userId = userId;
        // seat is a boxed Integer so that null can mean no seat. Only a non-null value is unboxed
        // into the bean's seat field.
        if (seat != null) {
            request.options.seat = seat;
        }
        // Subscribes with a ResultSubscriber whose success, API-error and network-error callbacks
        // are all empty. The caller never learns whether the kick succeeded or failed.
        getCommonRetrofit().create(ChatRoomService2.class).kickOutMic(request).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ResultSubscriber<RespChatRoomApplyMic>() {
            @Override
            public void onSuccess(RespChatRoomApplyMic x) {
            }

            @Override
            public void onApiError(int errorCode, String s, Object x) {
            }

            @Override
            public void onNetError(String errorMsg) {
            }
        });
    }

    /**
     * 申请PK
     */
    public static Observable<Object> applyPK(String roomId, String fromUserId, String toUserId, long duration) {
        // The long duration is stored in the time field along with both user ids and the room id.
        ReqApplyPK reqApplyPK = new ReqApplyPK();
        reqApplyPK.options.roomId = roomId;
        reqApplyPK.options.fromUserId = fromUserId;
        reqApplyPK.options.toUserId = toUserId;
        reqApplyPK.options.time = duration;
        return getCommonRetrofit().create(ChatRoomService2.class).applyPK(reqApplyPK).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 福袋消息开关
     */
    public static Observable<Object> setLuckyBagMsgOpen(boolean isSwitchOn) {
        // true sends isOpen "1" and false sends "2".
        ReqChangeLuckyBagMsgSend req = new ReqChangeLuckyBagMsgSend();
        req.options.isOpen = isSwitchOn ? "1" : "2";
        return getCommonRetrofit().create(ChatRoomService2.class).setLuckyBagMsg(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 购买福袋
     *
     * @param type
     * @param num
     * @return
     */
    public static Observable<RespBuyLuckyBag> buyLuckyBag(String type, int num, String roomId, String voucherId) {
        // num is converted with String.valueOf, so 3 is sent as "3". type and roomId are forwarded
        // as given.
        ReqBuyLuckyBag req = new ReqBuyLuckyBag();
        req.options.type = type;
        req.options.num = String.valueOf(num);
        req.options.roomId = roomId;


        // voucherId is set only when non-empty, so purchases without a voucher leave the field at
        // its default.
        if (!TextUtils.isEmpty(voucherId)) {
            req.options.voucherId = voucherId;
        }
        return getCommonRetrofit().create(ChatRoomService2.class).buyLuckyBag(req).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * 获取送礼列表
     */
    public static Observable<RespChatRoomGiftList> getGiftList(String roomId, int type, int pageNo, int rows) {
        // Gift list page. type, rowStart (pageNo) and rows are all caller-chosen. No scheduler
        // transform is applied.
        ReqChatRoomGiftList reqChatRoomGiftList = new ReqChatRoomGiftList();
        reqChatRoomGiftList.options.roomId = roomId;
        reqChatRoomGiftList.options.type = type;
        reqChatRoomGiftList.options.rowStart = pageNo;
        reqChatRoomGiftList.options.rows = rows;
        return getCommonRetrofit().create(ChatRoomService2.class).getGiftList(reqChatRoomGiftList);
    }

    /**
     * 设置管理员/取消管理员
     */
    public static Observable<Object> updateAdmin(String chatRoomId, String otherUserId, boolean isSwitchOn, String seatNum) {
        // true sends status "1" and false sends "2". seatNum is forwarded as a string without
        // checks.
        ReqChatRoomUpdateAdmin reqChatRoomUpdateAdmin = new ReqChatRoomUpdateAdmin();
        reqChatRoomUpdateAdmin.options.roomId = chatRoomId;
        reqChatRoomUpdateAdmin.options.otherUserId = otherUserId;
        reqChatRoomUpdateAdmin.options.status = isSwitchOn ? "1" : "2";
        reqChatRoomUpdateAdmin.options.seatNum = seatNum;
        return getCommonRetrofit().create(ChatRoomService2.class).updateAdmin(reqChatRoomUpdateAdmin).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Same endpoint and bean as inviteMic, with the int seatNum assigned as well.
     */
    public static Observable<Object> inviteMicWithSeat(String chatRoomId, String userId, int seatNum) {
        ReqInviteMic reqInviteMic = new ReqInviteMic();
        reqInviteMic.options.roomId = chatRoomId;
        reqInviteMic.options.otherUserId = userId;
        reqInviteMic.options.seatNum = seatNum;
        return getCommonRetrofit().create(ChatRoomService2.class).inviteMic(reqInviteMic).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * Uses the same status codes as operateMic (true "2", false "3") and the same bean, but posts
     * to operationLive.
     */
    public static Observable<Object> operateLive(String userId, boolean isSwitchOn) {
        ReqOperationMic reqOperationMic = new ReqOperationMic();
        reqOperationMic.options.id = userId;
        reqOperationMic.options.status = isSwitchOn ? "2" : "3";
        return getCommonRetrofit().create(ChatRoomService2.class).operateLive(reqOperationMic).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * seatNum is a boxed Integer. Null leaves the bean's seatNum at its default instead of failing
     * on unboxing.
     */
    public static Observable<Object> inviteLive(String chatRoomId, String userId, Integer seatNum) {
        ReqInviteLive reqInviteLive = new ReqInviteLive();
        reqInviteLive.options.roomId = chatRoomId;
        reqInviteLive.options.otherUserId = userId;
        if (seatNum != null) {
            reqInviteLive.options.seatNum = seatNum;
        }
        return getCommonRetrofit().create(ChatRoomService2.class).inviteLive(reqInviteLive).compose(RxSchedulers.applyIoMainSchedulers());
    }

    /**
     * true sends isOpen "1" and false sends "2". The int seatNum is converted with String.valueOf,
     * so seat 4 is sent as "4".
     */
    public static Observable<BaseResponseEntity> editPlayMusic(String roomId, String toUserId, boolean isSwitchOn, int seatNum) {
        ReqEditPlayMusic reqEditPlayMusic = new ReqEditPlayMusic();
        reqEditPlayMusic.options.roomId = roomId;
        reqEditPlayMusic.options.toUserId = toUserId;
        reqEditPlayMusic.options.isOpen = isSwitchOn ? "1" : "2";
        reqEditPlayMusic.options.seatNum = String.valueOf(seatNum);

        return getCommonRetrofit().create(ChatRoomService2.class).editPlayMusic(reqEditPlayMusic).compose(RxSchedulers.applyIoMainSchedulers());
    }


    /**
     * The duration in milliseconds goes into battlesTime. endRoomBattle reuses this bean type but
     * sets only roomId.
     */
    public static Observable<BaseResponseEntity> startBattle(String chatRoomId, long durationInMills) {
        ReqStartRoomBattle req = new ReqStartRoomBattle();
        req.options.roomId = chatRoomId;
        req.options.battlesTime = durationInMills;
        return getCommonRetrofit().create(ChatRoomService2.class).startRoomBattle(req).compose(RxSchedulers.applyIoMainSchedulers());
    }
}
