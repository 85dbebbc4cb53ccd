/*
 * Holds paging rows and rowStart, both 0 by default, and a vedioId string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVideoDetails extends BaseReqEntity {
    public Option options = new Option();

    public static class Option{
        public int rows;
        public int rowStart;
        public String vedioId;
    }
}
