/*
 * Describes a seat event under type code 114 with a message type string, a seat number, a nickname
 * and display text, mapped to same-named JSON keys.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

public class SeatInfoMsg extends CustomAttachment {

    public String msgType;
    public int seatNum;
    public String nickName;
    public String showTxt;
    public SeatInfoMsg(){
        super(114);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject obj = new JSONObject();
        obj.put("msgType", msgType);
        obj.put("seatNum", seatNum);
        obj.put("nickName", nickName);
        obj.put("showTxt", showTxt);
        return obj;
    }

    @Override
    protected void fromJson(JSONObject data) {
        msgType = data.getString("msgType");
        // seatNum is unboxed from the result of getInteger, so the key must be present.
        seatNum = data.getInteger("seatNum");
        nickName = data.getString("nickName");
        showTxt = data.getString("showTxt");
    }
}
