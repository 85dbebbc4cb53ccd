/*
 * Request with only a signature string and apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req;

// 关注列表（多个同时）
public class ReqChatRoomAttentionList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String apiVersion = "2.0";// 2.0
        public String signature;
    }
}
