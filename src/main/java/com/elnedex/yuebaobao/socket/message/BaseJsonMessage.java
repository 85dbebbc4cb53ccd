/*
 * Attachment whose payload is an empty JSON object. fromJson ignores incoming data, so only the
 * type given to CustomAttachment carries meaning.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.io.Serializable;

public class BaseJsonMessage extends CustomAttachment implements Serializable {


    public BaseJsonMessage(int type) {
        super(type);
    }

    @Override
    protected void fromJson(JSONObject data) {

    }

    @Override
    protected JSONObject buildJson() {
        return new JSONObject();
    }
}
