/*
 * Request bean carrying a single orderId string and nothing else.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqShareOrder extends BaseReqEntity {

    /**
     * options : {"orderId":"orderId"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * orderId : orderId
         */

        public String orderId;
    }
}
