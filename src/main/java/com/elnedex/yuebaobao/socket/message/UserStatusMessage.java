/*
 * Attachment of type 82 with nickName, otherUserId and a status held as a string, all filled by
 * fromJson. buildJson returns null, so nothing is written out when sending.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class UserStatusMessage extends CustomAttachment {

    public String nickName;
    public String otherUserId;
    public String status;

    @Override
    protected void fromJson(JSONObject data) {
        this.nickName=data.getString("nickName");
        this.otherUserId=data.getString("otherUserId");
        this.status=data.getString("status");

    }

    @Override
    protected JSONObject buildJson() {
        return null;
    }

    public UserStatusMessage(){
        super(82);
    }





}
