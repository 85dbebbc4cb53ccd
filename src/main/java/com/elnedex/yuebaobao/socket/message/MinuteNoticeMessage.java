/*
 * Attachment of type 85 with a nickname and a minute value held as a string. fromJson fills both,
 * and buildJson returns null, so nothing is written when sending.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class MinuteNoticeMessage extends CustomAttachment{

    public String nickName;
    public String minute;


    @Override
    protected void fromJson(JSONObject data) {
        nickName=data.getString("nickName");
        minute=data.getString("minute");
    }

    @Override
    protected JSONObject buildJson() {
        return null;
    }



    public MinuteNoticeMessage(){
        super(85);
    }
}
