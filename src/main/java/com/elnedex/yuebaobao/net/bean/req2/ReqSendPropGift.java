/*
 * Request body for sending a prop gift. It is a BaseReqEntity whose public options object is
 * created with the entity, and the gift, recipient and room fields are filled in on that object
 * before sending.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

public class ReqSendPropGift extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        /**
         * Preset to "3.2", so a new Option carries this version unless a caller overwrites it.
         */
        public String apiVersion = "3.2";
        public String amId;
        /**
         * 1: 房间送礼2: 滚屏弹幕3: 个人简介界面送礼4: 私信界面送礼
         */
        public String type;
        /**
         * 发2个礼物需要被二次确认时候 值等于2
         */
        public int times = 1;
        /**
         * 礼物数量
         */
        public int propNum;
        public String signature;
        /**
         * 礼物接收人userId
         */
        public String toUserIds;
        /**
         * 被送人所在麦位号(none：无麦位，seatNum：麦位，roomUser:房主)
         */
        public String toUserSeatNums;
        public String roomType;
        /**
         * 房间用户id
         */
        public String roomUserId;
    }
}
