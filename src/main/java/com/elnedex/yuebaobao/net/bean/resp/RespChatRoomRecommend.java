/*
 * Lists recommended rooms. Each ChatRoomInfo is Serializable and, unlike the other room beans,
 * stores roomId as an int.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.io.Serializable;
import java.util.List;

public class RespChatRoomRecommend {
    public List<ChatRoomInfo> chatRoomList;

    public static class ChatRoomInfo implements Serializable{
        public int roomId;
        public String managerUserId;
        public String managerHeadImg;
        public String typeImage;
        public int onLineUser;
        public String roomName;
    }
}
