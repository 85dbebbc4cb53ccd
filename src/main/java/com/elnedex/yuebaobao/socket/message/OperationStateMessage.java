/*
 * Attachment of type 35 holding one integer under the key oprationState. buildJson writes the
 * current value, and fromJson reads it back.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.io.Serializable;

public class OperationStateMessage extends CustomAttachment implements Serializable {

    /**
     * fromJson and buildJson both use the key oprationState, so the spelling must stay identical
     * in both places.
     */
    private int oprationState;

    public OperationStateMessage() {
        super(35);
    }

    @Override
    protected void fromJson(JSONObject data) {
        // getIntValue reads a missing or null key as 0.
        oprationState = data.getIntValue("oprationState");
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("oprationState", oprationState);
        resetState();
        return data;
    }

    private void resetState() {
    }
}
