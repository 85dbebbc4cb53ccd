/*
 * A ping message with type code 101 and no fields. buildJson returns an empty object after calling
 * reset, whose body is empty, and fromJson ignores its data.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.io.Serializable;

public class PingMessage extends CustomAttachment implements Serializable {

    public PingMessage() {
        super(101);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        reset();
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
    }

    private void reset() {
    }
}
