/*
 * Carries a seat number and that seat's mute state as two ints under their own key names. A
 * missing key reads as 0 through getIntValue.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

/**
 * 麦位开/关麦
 */
public class SeatStateMessage extends CustomAttachment {
    private int seat;
    private int seatState; // 是否闭麦 0开麦，1闭麦

    public SeatStateMessage() {
        super(14);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("seat", seat);
        data.put("seatState", seatState);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        seat = data.getIntValue("seat");
        seatState = data.getIntValue("seatState");
    }
}
