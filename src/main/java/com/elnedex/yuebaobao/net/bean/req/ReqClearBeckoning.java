/*
 * Request naming a room and the seat numbers to clear, held together in one string.
 */
package com.elnedex.yuebaobao.net.bean.req;

// 清除手麦
public class ReqClearBeckoning extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;// 房间ID
        public String seatNums;// 1~8
    }

}
