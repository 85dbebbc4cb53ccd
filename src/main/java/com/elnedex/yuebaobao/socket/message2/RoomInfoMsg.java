/*
 * Carries a room's head image, description, source, id and name under type code 104, using the
 * field names themselves as JSON keys. fromJson assigns each field directly, so a key missing from
 * the payload leaves that field null.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

public class RoomInfoMsg extends CustomAttachment {


    private String roomHeadImg;
    private String roomDesc;
    /**
     * roomSource is written to and read from JSON, but unlike the other four fields it has no
     * getter.
     */
    private String roomSource;
    private String roomId;
    private String roomName;

    public RoomInfoMsg() {
        super(104);
    }


    @Override
    protected JSONObject buildJson() {
        JSONObject obj = new JSONObject();
        obj.put("roomHeadImg", roomHeadImg);
        obj.put("roomDesc", roomDesc);
        obj.put("roomSource", roomSource);
        obj.put("roomId", roomId);
        obj.put("roomName", roomName);
        return obj;
    }

    @Override
    protected void fromJson(JSONObject data) {
        roomHeadImg = data.getString("roomHeadImg");
        roomDesc = data.getString("roomDesc");
        roomSource = data.getString("roomSource");
        roomId = data.getString("roomId");
        roomName = data.getString("roomName");
    }


    public String getRoomHeadImg() {
        return roomHeadImg;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomDesc() {
        return roomDesc;
    }
}
