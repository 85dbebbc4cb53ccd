/*
 * Request naming a room and a user, with apiVersion preset to "2.0" unless overwritten.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqChatAnchor extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public String userId;
        public String apiVersion = "2.0";// 2.0
    }
}
