/*
 * Attachment of type 1002 announcing a lucky bag in a room. It carries the sender's identity, an
 * anonymous identity, and bag and gift details, all as strings. buildJson and fromJson handle the
 * same eleven keys. Each key is named after its field except type2, which travels as type.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class LuckyBagMessage extends CustomAttachment {


    public String userId;
    public String nickName;//用户名
    public String headImg ;//用户头像
    public String roomId;
    public String bagName;
    public String giftName;//礼物名
    /**
     * The price is a string, so nothing here parses or checks it.
     */
    public String giftPrice;//礼物价格
    public String type2;//类型
    public String bagId;
    public String anonymousId;
    public String anonymousNickName;
    public String anonymousHeadImg;

    public LuckyBagMessage() {
        super(1002);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("userId", userId);
        data.put("nickName", nickName);
        data.put("headImg", headImg);
        data.put("roomId", roomId);
        data.put("bagName", bagName);
        data.put("giftName", giftName);
        data.put("giftPrice", giftPrice);
        data.put("type", type2);
        data.put("anonymousId", anonymousId);
        data.put("anonymousNickName", anonymousNickName);
        data.put("anonymousHeadImg", anonymousHeadImg);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        userId=data.getString("userId");
        nickName=data.getString("nickName");
        headImg=data.getString("headImg");
        roomId=data.getString("roomId");
        bagName=data.getString("bagName");
        giftName=data.getString("giftName");
        giftPrice=data.getString("giftPrice");
        type2=data.getString("type");
        anonymousId=data.getString("anonymousId");
        anonymousNickName=data.getString("anonymousNickName");
        anonymousHeadImg=data.getString("anonymousHeadImg");
    }
}
