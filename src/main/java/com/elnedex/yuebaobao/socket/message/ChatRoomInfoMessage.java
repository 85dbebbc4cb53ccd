/*
 * Holds the room details pushed to the client: the user, the room name and number, the current
 * song, and the banner image and text. It maps them to and from JSON under keys named like the
 * fields. Only five fields have getters; userId, headImg and roomId are set only by fromJson and
 * read only by buildJson.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

/**
 * 收到的聊天室信息，包含当前点歌，房间的背景图片，用户所在房间
 */

public class ChatRoomInfoMessage extends CustomAttachment {
    private String userId;
    private String nickName;
    private String headImg;
    /**
     * 房间名字
     */
    private String roomName;
    /**
     * 房间号
     */
    private String roomId;

    /**
     * 当前点歌
     */
    private String songName;

    /**
     * 背景图片
     */
    private String chatRoomBannerBj;

    /**
     * 背景文字描述
     */
    private String chatRoomBannerMsg;

    public ChatRoomInfoMessage() {
        // Type code 52 is passed to CustomAttachment, and no other class here uses it.
        super(52);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("userId", userId);
        data.put("headImg", headImg);
        data.put("nickName", nickName);
        data.put("roomName", roomName);
        data.put("roomId", roomId);
        data.put("songName", songName);
        data.put("chatRoomBannerBj", chatRoomBannerBj);
        data.put("chatRoomBannerMsg", chatRoomBannerMsg);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        userId = data.getString("userId");
        nickName = data.getString("nickName");
        headImg = data.getString("headImg");
        roomName = data.getString("roomName");
        // roomId alone is fetched with data.get and handed to ImageUrlUtils.toStringValue, so the
        // raw JSON value is passed on whatever its type, not pre-converted by getString.
        roomId = ImageUrlUtils.toStringValue(data.get("roomId"));
        songName = data.getString("songName");
        chatRoomBannerBj = data.getString("chatRoomBannerBj");
        chatRoomBannerMsg = data.getString("chatRoomBannerMsg");
    }

    public String getChatRoomBannerMsg() {
        return chatRoomBannerMsg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSongName() {
        return songName;
    }

    public String getChatRoomBannerBj() {
        return chatRoomBannerBj;
    }
}
