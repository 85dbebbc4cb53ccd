/*
 * Paged song-list request for a room: roomUserId, roomId, roomType, flag, and int rowStart and
 * rows.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSongListOrder extends BaseReqEntity {
    /**
     * options : {"roomUserId":"string","roomId":"string","roomType":"C2C","rowStart":1,"rows":2,"flag":"1"}
     */
    public Option options = new Option();

    public static class Option {
        /**
         * roomUserId : string
         * roomId : string
         * roomType : C2C
         * rowStart : 1
         * rows : 2
         * flag : 1
         */

        public String roomUserId;
        public String roomId;
        public String roomType;
        /**
         * Ints, so unset paging values are 0. This sample starts rowStart at 1, while
         * ReqSelfDynamicList's sample starts at 0.
         */
        public int rowStart;
        public int rows;
        public String flag;
    }
}
