/*
 * Models the reply to opening a chat room: stream token and voice tone, room identity and texts,
 * display flags, red bag timing and game values. Many fields repeat ones in RespChatRoomInCome,
 * and defaultVoiceTone reuses its VoiceTone type. Nothing here parses the JSON strings such as
 * config, chatRoomSendLotteryTicket or redBagTimeInfo. seatNum has no initializer, so it reads 0
 * when unset, unlike the 8 used in the other room beans.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import org.jetbrains.annotations.Nullable;

public class RespChatRoomOpen {

    public String token;
    public RespChatRoomInCome.VoiceTone defaultVoiceTone;
    public String bgImgUrl;
    public String headImg;
    public String nickName;
    public String anonymousId;
    public String anonymousHeadImg;
    public String anonymousNickName;
    public String roomUrl;
    public String num;
    public String isIntroduce;

    //老版本房间类型
    public String costList = "2";

    //直播标签
    public String roomType;
    public String roomId;
    public String config;
    public String roomName;
    public String roomIntroduce;
    public String roomAnnouncement;
    public String roomState;
    public String roomCheckUserId;
    public String roomCheckNickName;
    public String roomCheckHeadImg;
    public String userId;
    public String channelId;
    public int videoLiveNum;
    public String songType;
    public String roomExt;
    //房间是否显示游戏按钮
    @Nullable
    public String gameBtnShow;
    //房间是否显示语音领主按钮
    public String yylGameBtnShow;

    public String chatRoomBgImg;

    //房间流类型，如果转播，则为直播流流地址
    public String streamType = "1";

    /**
     * 等级
     */
    public int anchorLevel = 1;


    public String isShowLuckyBagV1;//是否展示抽拼手气红包
    public String songName;
    public String roomIdNoLevel;
    public String roomIdentityId;
    public String luckyBagRoomId;//抽拼手气红包房间Id

    /**
     * 房间头饰
     */
    public String roomDress;
    //麦位数
    public int seatNum;

    public String chatRoomSendLotteryTicket;

    public long chatRoomOpenTime;

    public String allRewardShow;

    public String redBagBtnShow;
    public String redbagReceiveBtnShow;

    public String isCostUser;

    /**
     * 手游房间排序
     */
    public String roomRank;

    public String oil;
    public String game_oilDepot;
    public String game_duration;


    /**
     * Unlike the RedBagTimeInfoMapBean in RespChatRoomInCome, this one has no getTimeDate, so
     * redBagTimeInfo stays a raw JSON string.
     */
    public static class RedBagTimeInfoMapBean{
        public String stage;
        public String redBagTimeInfo;

    }

    public RedBagTimeInfoMapBean redBagTimeInfoMap;
}
