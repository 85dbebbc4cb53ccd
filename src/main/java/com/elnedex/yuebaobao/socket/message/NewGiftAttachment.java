/*
 * Attachment built by passing 1000 to the CustomAttachment constructor; fromJson needs a
 * "newGiftTime" key, since longValue on the null getLong gives for an absent key throws, and
 * buildJson returns null.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class NewGiftAttachment extends CustomAttachment {

    public NewGiftAttachment() {
        super(1000);
    }

    @Override
    protected void fromJson(JSONObject jsonObject) {
        // the value is read but not kept
        jsonObject.getLong("newGiftTime").longValue();
    }


    @Override
    protected JSONObject buildJson() {
        return null;
    }
}
