/*
 * Attachment of type 123 that relays dispatchIds, dispatchStatus and userIds as plain strings
 * under keys of the same names. The private fields have no accessors, so values set by fromJson
 * come back out only through buildJson.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class DispatchStatusMessage extends CustomAttachment {


    /**
     * Each is held as a single string, so any list packed into it is not split here.
     */
    private String dispatchIds;
    private String dispatchStatus;
    private String userIds;


    public DispatchStatusMessage() {
        super(123);
    }


    @Override
    protected void fromJson(JSONObject data) {
        dispatchIds=data.getString("dispatchIds");
        dispatchStatus=data.getString("dispatchStatus");
        userIds=data.getString("userIds");
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data=new JSONObject();
        data.put("dispatchIds",dispatchIds);
        data.put("dispatchStatus",dispatchStatus);
        data.put("userIds",userIds);
        return data;
    }
}
