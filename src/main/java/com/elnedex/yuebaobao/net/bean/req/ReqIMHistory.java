/*
 * Request for chat history with a user id, a boxed timestamp that stays null unless set, and row
 * paging.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqIMHistory extends BaseReqEntity{
    public Option options = new Option();
    public static class Option{
        public String userId;
        public Long timestamp;
        public int rows;
        public int rowStart;
    }
}
