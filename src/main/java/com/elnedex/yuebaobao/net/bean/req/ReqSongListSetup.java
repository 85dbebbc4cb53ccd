/*
 * Paged request for a room: roomId and roomType strings plus int rowStart and rows; the sample
 * shows rowStart 1 and rows 2.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSongListSetup extends BaseReqEntity {
    /**
     * options : {"roomId":"string","roomType":"C2C","rowStart":1,"rows":2}
     */
    public Option options = new Option();

    public static class Option {
        /**
         * roomId : string
         * roomType : C2C
         * rowStart : 1
         * rows : 2
         */

        public String roomId;
        public String roomType;
        public int rowStart;
        public int rows;
    }
}
