/*
 * Paged request that also carries a status string, shown as "1" in the sample, together with
 * roomId, roomType and int rowStart and rows.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSongListToggle extends BaseReqEntity {
    /**
     * options : {"roomId":"string","roomType":"C2C","status":"1","rowStart":1,"rows":2}
     */
    public Option options = new Option();

    public static class Option {
        /**
         * roomId : string
         * roomType : C2C
         * status : 1
         * rowStart : 1
         * rows : 2
         */

        public String roomId;
        public String roomType;
        public String status;
        public int rowStart;
        public int rows;
    }
}
