/*
 * Paged room charm list request: room id, type code, start row and page size.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqChatRoomCharmList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public int type; // 类型（1：周魅力，2：总魅力）
        public int rowStart;
        public int rows;
    }
}
