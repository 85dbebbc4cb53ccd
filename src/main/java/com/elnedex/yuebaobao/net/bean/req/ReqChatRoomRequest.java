/*
 * Request whose options hold only the room type string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqChatRoomRequest extends BaseReqEntity{
    public Option options = new Option();

    public static class Option {
        public String roomType; // 1:语音   2:视频包间
    }
}
