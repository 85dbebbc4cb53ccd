/*
 * Request bean naming one order and a free-text reason; both travel as strings inside the options
 * object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRejectOrder extends BaseReqEntity {

    /**
     * options : {"orderId":"1","reason":"dfasdf"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * orderId : 1
         * reason : dfasdf
         */

        public String orderId;
        public String reason;
    }
}
