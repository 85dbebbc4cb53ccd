/*
 * Attachment of type 91 with a nickname, a prop name and an integer price, filled by fromJson.
 * buildJson returns null, so nothing is written out.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class PropPriceMessage extends CustomAttachment {


    @Override
    protected void fromJson(JSONObject data) {
        nickName=data.getString("nickName");
        propName=data.getString("propName");
        // propPrice must be present: getInteger returns null for a missing key, and unboxing that
        // into the int field throws NullPointerException.
        propPrice=data.getInteger("propPrice");
    }

    @Override
    protected JSONObject buildJson() {
        return null;
    }

    public PropPriceMessage() {
        super(91);
    }

    public String nickName;
    public String propName;

    public int propPrice;
}
