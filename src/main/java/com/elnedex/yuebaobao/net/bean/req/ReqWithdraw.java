/*
 * Holds withdrawal amounts as ints, each 0 until set, plus an apiVersion preset to 3.0 in each new
 * options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqWithdraw extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        /*体现金额 人民币*/
        public int  cash ;
        /*体现钻石*/
        public int  withdrawDiamond ;
        /*体现人民币*/
        public int withdrawCash;
        /**
         * 手续费
         */
        public int charge;

        public String apiVersion = "3.0";
    }
}
