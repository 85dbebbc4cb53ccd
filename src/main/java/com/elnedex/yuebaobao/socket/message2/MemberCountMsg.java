/*
 * Carries a room member count, with type code 72, as the single JSON field memberNum.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

public class MemberCountMsg extends CustomAttachment {

    public int memberNum;
    public MemberCountMsg() {
        super(72);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject obj = new JSONObject();
        obj.put("memberNum", memberNum);
        return obj;
    }

    @Override
    protected void fromJson(JSONObject data) {
        // The result of getInteger is unboxed here, so memberNum must be present.
        memberNum = data.getInteger("memberNum");
    }
}
