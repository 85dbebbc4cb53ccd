/*
 * Works as the same raw-text carrier as RawJsonMsg, but for type code 109: fromJson saves the
 * entire object as a string and buildJson re-parses it, so keys pass through unchanged.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class RawJsonPayloadMsg extends CustomAttachment {


    private String rawJson;


    public RawJsonPayloadMsg() {
        super(109);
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
