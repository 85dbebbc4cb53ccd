/*
 * Lists chat room activity entries, each with an image, a room type, a type string and a URL.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespChatRoomParty {

    public List<ChatroomActivityInfoEntity> chatroomActivityInfo;

    public static class ChatroomActivityInfoEntity {
        public String image;
        public String roomType;
        public String type;
        public String url;
    }

}
