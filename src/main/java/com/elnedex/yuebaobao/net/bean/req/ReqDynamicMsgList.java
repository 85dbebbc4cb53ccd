/*
 * Paged message list request with a timestamp string, a start row and a page size.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqDynamicMsgList extends BaseReqEntity {
    public ReqDynamicMsgList.Option options = new ReqDynamicMsgList.Option();

    public static class Option {
        public int rowStart; //起始行
        public int rows; // 总行数
        public String timestamp;
    }
}
