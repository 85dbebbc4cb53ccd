/*
 * Reports a user's volume as a user id string and an int volume, each under a key named like its
 * field.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

/**
 * 声音大小
 * */
public class VolumeMessage extends CustomAttachment {

    private String userId;
    private int volume;

    public VolumeMessage() {
        super(34);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("userId", userId);
        data.put("volume", volume);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        userId = data.getString("userId");
        // A missing volume key reads as 0 through getIntValue.
        volume = data.getIntValue("volume");
    }
}
