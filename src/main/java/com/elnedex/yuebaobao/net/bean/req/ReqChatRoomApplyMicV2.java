/*
 * Mic-seat application request identifying the room, the seat and a dispatch id.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 申请上麦接口
public class ReqChatRoomApplyMicV2 extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int seat;// 麦位0~8
        public String roomId;// 房间ID
        public String apiVersion = "2.0";// 2.0
        /**
         * Boxed Integer, so it may stay null, while the int seat defaults to 0.
         */
        public Integer isOwnOrder;// 是否是自己的订单：1是自己的订单 2是礼物
        public String dispatchId;
    }
}
