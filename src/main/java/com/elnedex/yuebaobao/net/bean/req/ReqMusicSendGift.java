package com.elnedex.yuebaobao.net.bean.req;

/**
 * 点歌列表送礼物接口
 */
public class ReqMusicSendGift extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String giftId;

        //鲜花、巧克力、跑车 是否是主动抢占
        public String isSnatch;

        //房间类型
        public String type;

        public String toUserIds;

        //房间类型   2=公聊房 3=点歌车房 4=语音房 5=视频房 6 go交友 7 情侣房
        public String roomType;

        //房间类型传值需要（例如：语音房的房间id）
        public String roomUserId;

        //签名
        public String signature;



        /**
         * 送礼物个数
         */
        public int giftNum;
        /**
         * 接口版本
         */
        public String apiVersion = "3.0";

    }
}
