/*
 * Describes one user on a seat: id, name, avatar, type, seat number, mute state, vip, room
 * identity, decoration ids and a further identity id. buildJson and fromJson move all eleven
 * fields under keys named like the fields. type and seat are ints read with getIntValue, and the
 * rest are strings. Only the first six fields have getters.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

/**
 * 当前麦上所有用户信息
 * */
public class SeatInfoMessage extends CustomAttachment {

    private String userId;
    private String nickName;
    private String headImg;
    private int type;
    private int seat;
    private String seatState; // 是否闭麦 0开麦，1闭麦
    private String vip;       // 是否vip
    private String identify;  // 房间身份
    private String dressId;   // 挂件id
    private String headDressImgUrl;//头像框
    private String identityId;//三级身份

    public SeatInfoMessage() {
        // Passes type code 12 to the superclass.
        super(12);
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getType() {
        return type;
    }

    public int getSeat() {
        return seat;
    }

    public String getSeatState() {
        return seatState;
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("userId", userId);
        data.put("nickName", nickName);
        data.put("headImg", headImg);
        data.put("type", type);
        data.put("seat", seat);
        data.put("seatState", seatState);

        data.put("vip", vip);
        data.put("identify", identify);
        data.put("dressId", dressId);
        data.put("headDressImgUrl", headDressImgUrl);
        data.put("identityId", identityId);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        userId = data.getString("userId");
        nickName = data.getString("nickName");
        headImg = data.getString("headImg");
        // getIntValue gives 0 for a missing type or seat, so seat 0 and an absent seat cannot be
        // told apart.
        type = data.getIntValue("type");
        seat = data.getIntValue("seat");
        seatState = data.getString("seatState");
        vip = data.getString("vip");
        identify = data.getString("identify");
        dressId = data.getString("dressId");
        headDressImgUrl = data.getString("headDressImgUrl");
        identityId = data.getString("identityId");
    }
}
