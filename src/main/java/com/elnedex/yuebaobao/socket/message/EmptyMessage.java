/*
 * A message with type code -100 and no fields: it serializes to an empty JSON object and ignores
 * any data passed to fromJson.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.io.Serializable;

public class EmptyMessage extends CustomAttachment implements Serializable {

    public EmptyMessage() {
        super(-100);
    }

    @Override
    protected JSONObject buildJson() {
        return new JSONObject();
    }

    @Override
    protected void fromJson(JSONObject jsonObject) {
    }

}
