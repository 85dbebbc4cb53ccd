/*
 * Shared request shape whose options carry only a roomId.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqBaseChatRoomId extends BaseReqEntity {


    public Option options = new Option();

    public static class Option {
        /**
         * "roomId":""
         */
        public String roomId;

    }
}
