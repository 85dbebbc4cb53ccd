/*
 * Carries one display string, showTxt, under type code 113; fromJson leaves it null when the key
 * is absent.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

public class ShowTextMsg extends CustomAttachment {

    public String showTxt;
    public ShowTextMsg(){
        super(113);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject obj = new JSONObject();
        obj.put("showTxt", showTxt);
        return obj;
    }

    @Override
    protected void fromJson(JSONObject data) {
        showTxt = data.getString("showTxt");
    }
}
