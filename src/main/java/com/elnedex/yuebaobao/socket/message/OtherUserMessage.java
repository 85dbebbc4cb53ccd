/*
 * Attachment of type 81 naming another user by id, nickName and otherUserId, all read by fromJson.
 * buildJson returns null, so sending this type carries no payload.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class OtherUserMessage extends CustomAttachment{

    public String id ;
    public String nickName ;
    public String otherUserId ;

    @Override
    protected void fromJson(JSONObject data) {
        id=data.getString("id");
        nickName=data.getString("nickName");
        otherUserId=data.getString("otherUserId");
    }

    @Override
    protected JSONObject buildJson() {
        return null;
    }

    public OtherUserMessage(){
        super(81);
    }

}
