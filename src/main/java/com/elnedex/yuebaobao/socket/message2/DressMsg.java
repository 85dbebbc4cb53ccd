/*
 * Maps a dress item's name, URL and day count to and from JSON under type code 73.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

public class DressMsg extends CustomAttachment {

    public String dressName;
    public String dressUrl;
    public int dressDay;

    public DressMsg() {
        super(73);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject obj = new JSONObject();
        obj.put("dressName", dressName);
        obj.put("dressUrl", dressUrl);
        obj.put("dressDay", dressDay);
        return obj;
    }

    @Override
    protected void fromJson(JSONObject data) {
        dressName = data.getString("dressName");
        dressUrl = data.getString("dressUrl");
        // getInteger returns a boxed Integer that is unboxed into the int field, so the payload
        // must contain dressDay.
        dressDay = data.getInteger("dressDay");
    }
}
