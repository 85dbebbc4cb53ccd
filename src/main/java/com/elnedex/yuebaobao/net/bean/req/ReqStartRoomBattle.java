/*
 * Request bean for a room battle: roomId plus battlesTime as a long, which is 0 until set.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqStartRoomBattle extends BaseReqEntity {
    /**
     * options : {"battlesTime":0,"roomId":""}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * battlesTime : 0
         * roomId :
         */

        public long battlesTime;
        public String roomId;
    }
}
