/*
 * Carries a gift notice: sender and receiver ids and avatars, the source, gift name and price, a
 * room id and a link, all kept as strings. buildJson and fromJson use the field names as keys in
 * both directions.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

/**
 * 礼物信息、抽奖
 */
public class GiftNotifyMessage extends CustomAttachment {

    public String fromUserId;     // 送礼的用户id
    public String toUserId;       // 收礼的用户id
    public String fromHeadImg;
    public String toHeadImg;
    public String source;         // 礼物或点灯来源
    public String giftName;       // 礼物名称
    public String giftPrice;      // 礼物价格
    public String roomId;         // 房间Id
    public String linkUrl;

    public GiftNotifyMessage() {
        // Passes type code 54 to the superclass.
        super(54);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("fromUserId", fromUserId);
        data.put("fromHeadImg", fromHeadImg);

        data.put("toUserId", toUserId);
        data.put("toHeadImg", toHeadImg);
        data.put("source", source);
        data.put("giftName", giftName);
        data.put("giftPrice", giftPrice);
        data.put("roomId", roomId);
        data.put("linkUrl", linkUrl);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        fromUserId = data.getString("fromUserId");
        toUserId = data.getString("toUserId");

        fromHeadImg = data.getString("fromHeadImg");
        toHeadImg = data.getString("toHeadImg");

        source = data.getString("source");
        giftName = data.getString("giftName");
        ImageUrlUtils.concat(" \u201C", giftName, "\u201D ");

        // giftPrice is stored as the raw string from getString, with no numeric parsing.
        giftPrice = data.getString("giftPrice");
        ImageUrlUtils.concat("(", giftPrice, "钻)");

        roomId = data.getString("roomId");
        // Like every field here, linkUrl is null when its key is missing from data.
        linkUrl = data.getString("linkUrl");
    }
}
