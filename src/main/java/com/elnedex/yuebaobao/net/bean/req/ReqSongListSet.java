package com.elnedex.yuebaobao.net.bean.req;

/**
 * Requests a song in a room, along with a gift.
 */
public class ReqSongListSet extends BaseReqEntity {
    /**
     * options : {"roomId":"string","songId":"string","songName":"string","singer":"string","roomType":"C2C","giftId":
     * "string","flag":"1"}
     */
    public Option options = new Option();

    /**
     * All fields are Strings, including flag.
     */
    public static class Option {
        /**
         * roomId : string
         * songId : string
         * songName : string
         * singer : string
         * roomType : C2C
         * giftId : string
         * flag : 1
         */

        public String roomId;
        public String songId;
        public String songName;
        public String singer;
        public String roomType;
        public String giftId;
        public String flag;
    }
}
