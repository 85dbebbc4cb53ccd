/*
 * Maps a light gift's id and image to and from JSON under identically named keys, with type code
 * 50; missing keys read back as null.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

public class LightGiftMsg extends CustomAttachment {

    public String lightGiftId;
    public String lightImage;

    public LightGiftMsg() {
        super(50);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject obj = new JSONObject();
        obj.put("lightGiftId", lightGiftId);
        obj.put("lightImage", lightImage);
        return obj;
    }

    @Override
    protected void fromJson(JSONObject data) {
        lightGiftId = data.getString("lightGiftId");
        lightImage = data.getString("lightImage");
    }
}
