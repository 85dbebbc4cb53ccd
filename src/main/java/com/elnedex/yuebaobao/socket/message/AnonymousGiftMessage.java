/*
 * Carries a gift sent from one user to another in a room, with a second set of anonymous identity
 * fields, as the JSON body of a CustomAttachment. buildJson writes eleven fields into a new
 * JSONObject, each under a key equal to its field name. fromJson reads the same eleven keys back,
 * so the two methods mirror each other.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

/**
 * 匿名礼物
 */
public class AnonymousGiftMessage extends CustomAttachment {

    public String fromUserId; // 送礼的用户id
    public String fromNickName; // 送礼的用户昵称
    public String toUserId; // 收礼的用户id
    public String toNickName; // 收礼的用户昵称
    public String giftId; // 礼物id
    public String roomId; // 房间id
    public String fromHeadImg; // 送礼人头像
    public String giftName; // 礼物名称

    /**
     * These anonymous identity fields travel next to the real sender fields rather than in place
     * of them, and both sets are written and read.
     */
    public String anonymousId;
    public String anonymousNickName;
    public String anonymousHeadImg;

    /**
     * Neither buildJson nor fromJson touches this field, so it only lives on the local object.
     */
    public String extra;

    public AnonymousGiftMessage() {
        // Each message class here passes its own distinct code to the CustomAttachment
        // constructor, and this one passes 1001.
        super(1001);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("roomId", roomId);
        data.put("giftId", giftId);
        data.put("toNickName", toNickName);
        data.put("toUserId", toUserId);
        data.put("fromNickName", fromNickName);
        data.put("fromUserId", fromUserId);
        data.put("fromHeadImg", fromHeadImg);
        data.put("giftName", giftName);
        data.put("anonymousId", anonymousId);
        data.put("anonymousNickName", anonymousNickName);
        data.put("anonymousHeadImg", anonymousHeadImg);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        fromUserId = data.getString("fromUserId");
        fromNickName = data.getString("fromNickName");
        toUserId = data.getString("toUserId");
        toNickName = data.getString("toNickName");
        giftId = data.getString("giftId");
        roomId = data.getString("roomId");
        fromHeadImg = data.getString("fromHeadImg");
        giftName = data.getString("giftName");
        anonymousId = data.getString("anonymousId");
        anonymousNickName = data.getString("anonymousNickName");
        anonymousHeadImg = data.getString("anonymousHeadImg");
    }
}
