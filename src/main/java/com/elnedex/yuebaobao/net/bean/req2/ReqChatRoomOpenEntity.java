/*
 * Request bean whose options carry room settings as strings left null until set, plus two int
 * counts, seatNum defaulting to 8 and videoLiveNum to 0, and apiVersion preset to "3.1".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 创建房间
 */
public class ReqChatRoomOpenEntity extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public String pwd;
        public String imgId;
        public String roomName;
        public String isSendMsg;
        public String roomIntroduce;
        public String roomAnnouncement;
        public String isIntroduce;
        public String gamesContent;
        public String stopGift;
        public String gifts;
        public String vipSetting;
        public int seatNum = 8;
        public int videoLiveNum = 0;
        /**
         * Boxed Integer, so duration stays null rather than 0 when a caller never assigns it.
         */
        public Integer duration;
        public String roomType;
        public String apiVersion = "3.1";
    }
}
