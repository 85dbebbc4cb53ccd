/*
 * Carries a room's background: the background value, a rank and a background message, all strings
 * under keys that match the field names. The fields are private and set only by fromJson, and
 * three getters expose them.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.io.Serializable;

/**
 * 房间背景
 */
public class RoomBackgroundMessage extends CustomAttachment implements Serializable {

    private String background;
    private String rank;
    private String bgMsg;

    public RoomBackgroundMessage() {
        // Passes type code 71 to the superclass.
        super(71);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("background", background);
        data.put("rank", rank);
        data.put("bgMsg", bgMsg);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        background = data.getString("background");
        rank = data.getString("rank");
        bgMsg = data.getString("bgMsg");
    }

    public String getBgMsg() {
        return bgMsg;
    }

    public String getRank() {
        return rank;
    }

    public String getBackground() {
        return background;
    }
}
