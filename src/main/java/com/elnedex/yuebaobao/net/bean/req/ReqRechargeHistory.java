/*
 * Carries a rows/rowStart paging window and a recharge type filter.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRechargeHistory extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rows;
        public int rowStart;
        public String rechargeType;
    }
}
