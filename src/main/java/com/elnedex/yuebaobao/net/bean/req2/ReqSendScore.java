/*
 * Request body for sending gifts by id. It carries per-recipient seat numbers, the room type and
 * optional dynamic and snatch flags, all held in a public options object that is created eagerly
 * with the entity.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

public class ReqSendScore extends BaseReqEntity {
    /**
     * Created along with the entity, so callers can set fields directly without a null check.
     */
    public Option options = new Option();

    public static class Option {
        /**
         * Preset to "3.2"; times likewise starts at 1, so only the two-step confirmation case
         * needs to change it.
         */
        public String apiVersion = "3.2";
        /**
         * 1: 房间送礼2: 滚屏弹幕3: 个人简介界面送礼4: 私信界面送礼
         */
        public String type;
        /**
         * 礼物id
         */
        public String giftId;
        /**
         * 礼物数量
         */
        public int giftNum;
        public String signature;
        /**
         * 礼物接收人userId
         */
        public String toUserIds;
        /**
         * 被送人所在麦位号(none：无麦位，seatNum：麦位，roomUser:房主)
         */
        public String toUserSeatNums;
        /**
         * 房间类型 OneToOneLive：1对1直播MoreToMoreLive：多对多直播IMLive：IM私聊VipLive：会员专属直播
         */
        public String roomType;
        /**
         * 根据类型 找不同的id为一对一，房间id=userid
         */
        public String roomUserId;
        /**
         * 动态id 飞屏动态传值 (各个地方调用注意修改该字段)
         */
        public String dynamicItemId;
        /**
         * 摇一摇抢房标识（0：房间送礼1：摇一摇）
         */
        public String isSnatch;
        /**
         * 发2个礼物需要被二次确认时候 值等于2
         */
        public int times = 1;
    }
}
