/*
 * Holds paging rows and rowStart plus a boxed Long timestamp that may be left null.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVideoList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rows;
        public int rowStart;
        public Long timestamp;
    }
}
