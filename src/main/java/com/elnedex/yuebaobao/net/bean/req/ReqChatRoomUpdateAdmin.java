/*
 * Per-user admin toggle request holding the status, room, other user and seat number, all as
 * strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqChatRoomUpdateAdmin  extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String status;    // 1 开  2 关
        public String roomId;
        public String otherUserId;
        public String seatNum;       //  麦上座位 1-8：表示普通麦序  14：代表麦上兔子
    }

}
