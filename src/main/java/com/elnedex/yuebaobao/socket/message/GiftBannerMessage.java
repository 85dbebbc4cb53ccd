/*
 * Attachment of type 41 describing a gift for a banner. The sender, gift and room fields travel as
 * strings, plus an integer bannerAnimationId. fromJson and buildJson use the same nine keys, so a
 * message that is built and then parsed keeps every field.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class GiftBannerMessage extends CustomAttachment {


    public GiftBannerMessage() {
        super(41);
    }

    public String userId;
    public String nickName;
    public String headImg;
    public String  giftId;
    public String  giftName;
    public String  giftImg;
    /**
     * The price stays a string, so formatting or arithmetic on it is done outside this class.
     */
    public String giftPrice;
    public String roomId;
    public int bannerAnimationId;


    @Override
    protected void fromJson(JSONObject data) {
        this.userId=data.getString("userId");
        this.nickName=data.getString("nickName");
        this.headImg=data.getString("headImg");
        this.giftId=data.getString("giftId");
        this.giftName=data.getString("giftName");
        this.giftImg=data.getString("giftImg");
        this.giftPrice=data.getString("giftPrice");
        this.roomId=data.getString("roomId");
        // getIntValue turns a missing or null bannerAnimationId into 0.
        this.bannerAnimationId=data.getIntValue("bannerAnimationId");
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data=new JSONObject();
        data.put("userId",userId);
        data.put("nickName",nickName);
        data.put("headImg",headImg);
        data.put("giftId",giftId);
        data.put("giftName",giftName);
        data.put("giftImg",giftImg);
        data.put("giftPrice",giftPrice);
        data.put("roomId",roomId);
        data.put("bannerAnimationId",bannerAnimationId);
        return data;
    }
}
