/*
 * Holds paging rows and rowStart, both 0 unless set, plus a fromUserId filter.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqUserEvaluateList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rows;
        public int rowStart;
        public String fromUserId;
    }
}
