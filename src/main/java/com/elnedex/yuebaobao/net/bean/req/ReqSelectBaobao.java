/*
 * Request bean carrying an order id, a user id, a voucher id and two amounts.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSelectBaobao extends BaseReqEntity {
    /**
     * options : {"actualCost":1250,"orderPrice":"1","userId":"","orderId":"","voucherId":""}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * actualCost : 1250
         * orderPrice : 1
         * userId :
         * orderId :
         * voucherId :
         */

        public int actualCost;
        /**
         * orderPrice is a string while actualCost above is an int, so an unset price is null but
         * an unset cost is 0.
         */
        public String orderPrice;
        public String userId;
        public String orderId;
        public String voucherId;
    }
}
