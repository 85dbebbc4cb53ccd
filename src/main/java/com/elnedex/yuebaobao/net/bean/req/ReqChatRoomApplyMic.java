package com.elnedex.yuebaobao.net.bean.req;

// 申请上麦接口
public class ReqChatRoomApplyMic extends BaseReqEntity {
    /**
     * Mic request; apiVersion defaults to "2.0". isOwnOrder is an Integer, so it stays null unless
     * set.
     */
    public Option options = new Option();

    public static class Option {
        public String from;// 来之订单界面还收藏界面，预留
        public String roomId;// 房间ID
        /**
         * Primitive int, so an unset seat is sent as 0, which is a valid seat.
         */
        public int seat;// 麦位0~8
        public String userId;// 上麦用户
        public String apiVersion = "2.0";// 2.0
        public String applyUserId;// 申请上麦的用户  userId送礼上麦用
        /**
         * Values per comment: 1 own order, 2 gift, 3 dubbing; null leaves it unset.
         */
        public Integer isOwnOrder;// 是否是自己的订单：1是自己的订单 2是礼物  3 配音
    }
}
