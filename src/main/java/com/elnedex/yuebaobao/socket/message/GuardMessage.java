/*
 * Attachment of type 80 carrying an integer guardType with a nickname and a gift name, under keys
 * of the same names in both directions.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class GuardMessage extends CustomAttachment{

    //守护类型

    public int guardType;
    public String nickName;
    public String giftName;



    @Override
    protected void fromJson(JSONObject data) {
        // getInteger yields null for a missing guardType, and unboxing that into the int field
        // throws NullPointerException, so the payload must carry this key.
        guardType=data.getInteger("guardType");
        nickName=data.getString("nickName");
        giftName=data.getString("giftName");
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data=new JSONObject();
        data.put("guardType",guardType);
        data.put("nickName",nickName);
        data.put("giftName",giftName);
        return data;
    }

    public GuardMessage() {
        super(80);
    }
}
