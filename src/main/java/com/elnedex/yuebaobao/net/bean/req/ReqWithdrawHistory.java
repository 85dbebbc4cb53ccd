/*
 * Holds paging rows and rowStart and an int withdrawType, all 0 unless set.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqWithdrawHistory extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rows;
        public int rowStart;
        public int withdrawType;
    }
}
