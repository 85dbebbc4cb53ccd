/*
 * Receive-side record of a sent gift, holding the sender and receiver names and ids, the gift name
 * and the count. fromJson fills it, and buildJson returns null instead of a JSON body.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

/**
 * 礼物
 */
public class GiftSendMessage extends CustomAttachment {

    public String fromNickName;
    public String fromUserId;
    public String toNickName;
    public String toUserId;
    public String giftName;
    public int giftNum;

    public GiftSendMessage() {
        // Passes type code 103 to the superclass.
        super(103);
    }

    @Override
    protected void fromJson(JSONObject data) {
        fromNickName = data.getString("fromNickName");
        fromUserId = data.getString("fromUserId");
        toNickName = data.getString("toNickName");
        toUserId = data.getString("toUserId");
        giftName = data.getString("giftName");
        giftNum = data.getInteger("giftNum");
    }

    @Override
    protected JSONObject buildJson() {
        return null;
    }
}
