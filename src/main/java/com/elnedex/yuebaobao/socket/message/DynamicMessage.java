/*
 * Reports the outcome of publishing a post: its title, time, image, id, post type and sender id,
 * written to JSON and read back under the same key names.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

/**
 * 发布动态成功和失败
 */
public class DynamicMessage extends CustomAttachment {

    public String title;
    public String time;
    public String image;
    /**
     * A long that is read with getLongValue. The other fields stay strings, time included.
     */
    public long dynamicId;
    public String dynamicType;
    public String fromId;

    public DynamicMessage() {
        // Passes its own type code, 108, to the superclass.
        super(108);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("image", image);
        data.put("time", time);
        // dynamicId goes out as a long; on the way back getLongValue returns 0 for a missing key,
        // so an absent id and an id of 0 read the same.
        data.put("dynamicId", dynamicId);
        data.put("dynamicType", dynamicType);
        data.put("fromId", fromId);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        title = data.getString("title");
        image = data.getString("image");
        time = data.getString("time");
        dynamicId = data.getLongValue("dynamicId");
        dynamicType = data.getString("dynamicType");
        fromId = data.getString("fromId");
    }
}
