/*
 * Carries which user is on which seat as a user id and a seat number. It can be built directly
 * with the two-argument constructor or filled by fromJson.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

/**
 * 上下麦
 * */
public class SeatUserMessage extends CustomAttachment {

    private String userId;
    private int seat;

    public SeatUserMessage() {
        super(13);
    }

    public SeatUserMessage(String userId, int seat) {
        // Chaining to this() sets type code 13 before the two fields are assigned.
        this();
        this.userId = userId;
        this.seat = seat;
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("userId", userId);
        data.put("seat", seat);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        userId = data.getString("userId");
        seat = data.getIntValue("seat");
    }
}
