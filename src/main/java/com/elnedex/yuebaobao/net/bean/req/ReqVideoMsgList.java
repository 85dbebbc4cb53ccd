/*
 * Holds paging rows and rowStart plus a timestamp kept as a string, not a number.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVideoMsgList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option{
        public int rows;
        public int rowStart;
        public String timestamp;
    }
}
