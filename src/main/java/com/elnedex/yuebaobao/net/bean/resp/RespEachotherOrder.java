/*
 * Holds an invitation order's state, service and pricing fields, plus an optional chat room map.
 * chatRoomMapHasNext tells callers whether a usable room came back. It treats a missing map and a
 * roomId of 0 the same way.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * @类描述： 邀请聊天
 */
public class RespEachotherOrder {
    /**
     * orderId : 2
     * countDown : 5
     * videoFlag:2（认证按钮） 3 注册按钮 4 头像审核中  5 聊天头像被拒绝
     * videoFlagMsg:2 视频认证+50抢首页 4 头像审核中  5 聊天头像被拒绝
     */
    public boolean chatRoomMapHasNext() {
        // A null map means no room. Otherwise a roomId of 0 also means none, so roomId 12 returns
        // true and roomId 0 returns false.
        if (chatRoomMap == null) return false;
        return chatRoomMap.roomId != 0;
    }

    public static class ChatRoomMapBean {
        public int liveType;
        public int roomId;
        public int seatNum;
        public String roomName;
        public int recommendNum;
        public int userSeatStatus;
        public int recommendTimes;
        public String roomManager;
        public String roomManagerHeadImg;
        public int videoLiveNum;
        public String roomState;
        public String identityId;
        public int autoSortNum;
        public int autoConnMic;
        public String dynamicBgImg;
        public String roomIntroduce;
        public String bubbleSmallImg;
        public String roomType;
        public String roomTypeName;
        public int rankingNow;
        public int rankingPre;
        public String channelId;
        public String roomUrl;
        public int levelLimit;

        public String durationId;
    }

    public String orderId;
    public String isOrderSender;
    public String orderState;
    public int orderNum;
    public String startState;
    public String serviceName;
    public String serviceId;
    public String videoFlag;
    public String videoFlagMsg;
    public String payNumDesc;
    public String serviceImage;
    public String serviceUnit;
    public String serviceState;
    public String serviceAppraise;
    public String chatUserId; // 当前用户已接单聊天用户id
    public String serviceLevel;
    public int price; // 当聊天用户id不为空的时候，可以获取聊天用户id的 销售价格
    /**
     * Defaults to 1 when the response sends no discount.
     */
    public float discount = 1; // 聊天用户id的 折 扣
    public long orderTime;
    public long startTime;
    public long countDown;

    /**
     * Defaults to 0 when absent, which the note lists as none of the other states.
     */
    public int attentionStatus; // 1：有效期有关注并且是绝色用户，2：无效关注，3：无关注且是绝色用户，0：什么也不是

    /**
     * Compare with 1 only; any other value, including the default 0, marks a normal order.
     */
    public int isUrgeOrder; // 催单订单：1, 非催单订单：不为1

    public ChatRoomMapBean chatRoomMap;

}
