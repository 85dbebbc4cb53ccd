/*
 * Attachment of type 11 with no content: fromJson ignores the payload and buildJson returns null
 * instead of an object.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class EmptyJsonMessage extends CustomAttachment {

    public EmptyJsonMessage() {
        super(11);
    }

    @Override
    protected void fromJson(JSONObject data) {

    }

    @Override
    protected JSONObject buildJson() {
        return null;
    }
}
