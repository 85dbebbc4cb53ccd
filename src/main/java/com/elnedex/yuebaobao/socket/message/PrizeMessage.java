/*
 * Attachment of type 1003 announcing a prize tied to a red package in a room. It carries the
 * winner's identity, the prize name, an integer price and an anonymous identity. buildJson and
 * fromJson handle the same ten keys, each named after its field.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class PrizeMessage extends CustomAttachment {

    public String userId;//用户id
    public String nickName;//用户名
    public String headImg ;//用户头像
    public String  prizeName;//礼物名
    public String roomId;
    /**
     * The red package id is held as a string and copied through unchanged under redPackageId.
     */
    public String redPackageId;
    /**
     * The price is an int, and getIntValue reads a missing or null value as 0.
     */
    public int prizePrice;//礼物价格
    public String prizeId;

    public String anonymousId;
    public String anonymousNickName;
    public String anonymousHeadImg;

    public PrizeMessage(){
        super(1003);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data=new JSONObject();
        data.put("userId",userId);
        data.put("nickName",nickName);
        data.put("headImg",headImg);
        data.put("prizeName",prizeName);
        data.put("roomId",roomId);
        data.put("redPackageId",redPackageId);
        data.put("prizePrice",prizePrice);
        data.put("anonymousId",anonymousId);
        data.put("anonymousNickName",anonymousNickName);
        data.put("anonymousHeadImg",anonymousHeadImg);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        userId=data.getString("userId");
        nickName=data.getString("nickName");
        headImg=data.getString("headImg");
        prizeName=data.getString("prizeName");
        roomId=data.getString("roomId");
        redPackageId=data.getString("redPackageId");
        prizePrice=data.getIntValue("prizePrice");
        anonymousId=data.getString("anonymousId");
        anonymousNickName=data.getString("anonymousNickName");
        anonymousHeadImg=data.getString("anonymousHeadImg");
    }
}
