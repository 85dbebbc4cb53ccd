/*
 * Holds paging rows and rowStart plus a boxed Long timestamp that stays null unless assigned.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVideoAttentionList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rows;
        public int rowStart;
        public Long timestamp;
    }
}
