/*
 * Keeps an arbitrary payload as JSON text under type code 0: fromJson stores the whole object's
 * string form, and buildJson parses that text back into a new object.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class RawJsonMsg extends CustomAttachment {


    private String rawJson;


    public RawJsonMsg() {
        super(0);
    }


    @Override
    protected JSONObject buildJson() {
        JSONObject obj = null;
        try {
            obj = JSON.parseObject(rawJson);
        } catch (Exception e) {
            // unparsable content yields null
        }
        return obj;
    }

    @Override
    protected void fromJson(JSONObject data) {
        rawJson = data.toString();
    }
}
