/*
 * Room report request naming the room, the reported user, a text content and a screenshot string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqChatRoomReport  extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomId;
        public String toUserId;
        public String content;
        public String screenshot;      //图片
    }
}
