/*
 * A message with type code 90 that carries nothing: buildJson returns null rather than an empty
 * object, and fromJson ignores its input.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class NoBodyMessage extends CustomAttachment {

    public NoBodyMessage() {
        super(90);
    }

    @Override
    protected JSONObject buildJson() {
        return null;
    }

    @Override
    protected void fromJson(JSONObject data) {
    }
}
