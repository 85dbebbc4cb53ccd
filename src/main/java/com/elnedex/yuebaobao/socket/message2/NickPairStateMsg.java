/*
 * Carries two nicknames and a boolean state under type code 112, stored under "KEY_"-prefixed JSON
 * keys.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

public class NickPairStateMsg extends CustomAttachment {

    public String fromNickName;
    public String toNickName;
    public boolean state;

    public NickPairStateMsg() {
        super(112);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject obj = new JSONObject();
        obj.put("KEY_FROMNICKNAME", fromNickName);
        obj.put("KEY_TONICKNAME", toNickName);
        obj.put("KEY_STATE", state);
        return obj;
    }

    @Override
    protected void fromJson(JSONObject data) {
        fromNickName = data.getString("KEY_FROMNICKNAME");
        toNickName = data.getString("KEY_TONICKNAME");
        // getBoolean yields a boxed Boolean that is unboxed into the primitive field, so the
        // payload needs KEY_STATE.
        state = data.getBoolean("KEY_STATE");

    }
}
