/*
 * Paged request for a room's list: roomId with int rowStart and rows, which both default to 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSendOrdersList extends BaseReqEntity {

    /**
     * options : {"roomId":"string","rowStart":0,"rows":1}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * roomId : string
         * rowStart : 0
         * rows : 1
         */

        public String roomId;
        public int rowStart;
        public int rows;
    }
}
