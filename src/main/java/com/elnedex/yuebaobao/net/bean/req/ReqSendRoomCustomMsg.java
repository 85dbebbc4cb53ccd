/*
 * Request bean sending one content string to the room given by roomId; both fields are null until
 * set.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSendRoomCustomMsg extends BaseReqEntity {


    /**
     * options : {"roomId":"string","content":"string"}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * roomId : string
         * content : string
         */

        public String roomId;
        public String content;



    }
}
