/*
 * Request bean reporting an order state in a room; roomId, orderState and orderId are all strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSendOrderState extends BaseReqEntity {

    /**
     * options : {"roomId":"string","orderState":1,"orderId":"string"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * roomId : string
         * orderState : 1
         * orderId : string
         */

        public String roomId;
        /**
         * A String, though the sample shows the number 1.
         */
        public String orderState;
        public String orderId;
    }
}
