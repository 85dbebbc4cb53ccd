/*
 * Paged request holding a start row and a page size, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 管理员列表
 */
public class ReqChatRoomRequestList extends BaseReqEntity {
    public ReqChatRoomRequestList.Option options = new ReqChatRoomRequestList.Option();

    public static class Option {
        public int rowStart; //如果不带该字段取全部数据
        public int rows; // 总行数
        public String apiVersion= "2.0";
    }

}
