/*
 * Background list request filtered by a single room type string.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqChatRoomBackgroundList  extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String roomType;// 语音包房、视频包房
    }
}
