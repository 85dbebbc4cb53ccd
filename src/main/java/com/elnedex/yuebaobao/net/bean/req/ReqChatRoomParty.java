/*
 * Request whose options carry only a room type string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqChatRoomParty  extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomType;
    }
}
