/*
 * Mute request holding the room id, a status and the target, all as strings.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 禁言
 */
public class ReqChatRoomMute extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public String status;
        public String target;
    }
}
