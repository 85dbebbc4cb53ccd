/*
 * Request that asks to open a chat room under the given roomName.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqApplyChatRoom extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String roomName; // 房间名称
    }
}
