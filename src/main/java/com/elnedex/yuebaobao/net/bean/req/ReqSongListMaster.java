/*
 * Request bean on a room's song list: room id and type, a flag, and one songRecordId.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSongListMaster extends BaseReqEntity {
    /**
     * options : {"roomId":"string","roomType":"C2C","flag":"1","songRecordId":"string"}
     */
    public Option options = new Option();

    public static class Option {
        /**
         * roomId : string
         * roomType : C2C
         * flag : 1
         * songRecordId : string
         */

        public String roomId;
        public String roomType;
        /**
         * flag is a string code, shown as "1" in the sample.
         */
        public String flag;
        public String songRecordId;
    }
}
