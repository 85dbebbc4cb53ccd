/*
 * Attachment of type 79 with an integer rankType and a string rankIng, under keys of the same
 * names in both directions.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class RankMessage extends CustomAttachment {

    public int rankType;

    public String rankIng;

    public RankMessage() {
        super(79);
    }

    @Override
    protected void fromJson(JSONObject data) {
        // rankType must be present, because unboxing the null that getInteger returns for a
        // missing key throws NullPointerException.
        rankType = data.getInteger("rankType");
        rankIng = data.getString("rankIng");
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("rankType", rankType);
        data.put("rankIng", rankIng);
        return data;
    }

}
