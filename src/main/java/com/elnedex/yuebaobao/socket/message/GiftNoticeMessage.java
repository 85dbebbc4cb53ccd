/*
 * Attachment of type 86 holding a nickname and a gift name read by fromJson. buildJson returns
 * null, so these fields are never written out.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class GiftNoticeMessage extends CustomAttachment{

    public String nickName;
    public String giftName;


    @Override
    protected void fromJson(JSONObject data) {
        nickName=data.getString("nickName");
        giftName=data.getString("giftName");
    }

    @Override
    protected JSONObject buildJson() {
        return null;
    }



    public GiftNoticeMessage(){
        super(86);
    }
}
