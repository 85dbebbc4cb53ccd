/*
 * Paged order list request; both int paging fields default to 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqChatRoomOrderList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rowStart; //如果不带该字段取全部数据
        public int rows; // 总行数
    }
}
