/*
 * Request bean naming a chat room and an emoji id.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSendEmojiChatRoom extends BaseReqEntity {

    /**
     * options : {"roomId":"string","id":1}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * roomId : string
         * id : 1
         */

        public String roomId;
        /**
         * Declared as a String although the sample shows a number.
         */
        public String id;
    }
}
