/*
 * Paged room heat list request: room id, start row, page size and period type.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqChatRoomHeatList  extends BaseReqEntity{
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public int rowStart;
        public int rows;
        public int type; //类型（1：1小时，2：2小时，3：全程）
    }
}
