/*
 * Attachment of type 77 reporting a PK outcome between a from side and a to side. Each side has a
 * user id, nickname, avatar, long price and anonymous identity, and pkFailUserId holds one more
 * id. All fifteen fields map to same-named JSON keys in both directions.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.io.Serializable;

public class PkResultMessage extends CustomAttachment implements Serializable {


    public String fromUserId;//用户id
    public String fromNickName;
    public String fromHeadImg;

    public String toUserId;//用户id
    public String toNickName;
    public String toHeadImg;

    /**
     * The prices are long, so totals above the int range still fit. getLongValue reads a missing
     * or null price as 0.
     */
    public long fromPrice;//用户价格
    public long toPrice;//pk对象角色2价格

    public String pkFailUserId;


    /**
     * Each side has its own anonymous trio, prefixed from or to, so both sides fit in one payload
     * without key clashes.
     */
    public String fromAnonymousId;
    public String fromAnonymousNickName;
    public String fromAnonymousHeadImg;

    public String toAnonymousId;
    public String toAnonymousNickName;
    public String toAnonymousHeadImg;


    public PkResultMessage() {
        super(77);
    }


    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("fromUserId", fromUserId);
        data.put("fromNickName", fromNickName);
        data.put("fromHeadImg", fromHeadImg);
        data.put("toUserId", toUserId);
        data.put("toNickName", toNickName);
        data.put("toHeadImg", toHeadImg);
        // The prices are written as numbers, while every other field here is written as a string.
        data.put("fromPrice", fromPrice);
        data.put("toPrice", toPrice);
        data.put("pkFailUserId", pkFailUserId);
        data.put("fromAnonymousId", fromAnonymousId);
        data.put("fromAnonymousNickName", fromAnonymousNickName);
        data.put("fromAnonymousHeadImg", fromAnonymousHeadImg);
        data.put("toAnonymousId", toAnonymousId);
        data.put("toAnonymousNickName", toAnonymousNickName);
        data.put("toAnonymousHeadImg", toAnonymousHeadImg);

        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        fromUserId=data.getString("fromUserId");
        fromNickName=data.getString("fromNickName");
        fromHeadImg=data.getString("fromHeadImg");
        toUserId=data.getString("toUserId");
        toNickName=data.getString("toNickName");
        toHeadImg=data.getString("toHeadImg");
        fromPrice=data.getLongValue("fromPrice");
        toPrice=data.getLongValue("toPrice");
        pkFailUserId=data.getString("pkFailUserId");
        fromAnonymousId=data.getString("fromAnonymousId");
        fromAnonymousNickName=data.getString("fromAnonymousNickName");
        fromAnonymousHeadImg=data.getString("fromAnonymousHeadImg");
        toAnonymousId=data.getString("toAnonymousId");
        toAnonymousNickName=data.getString("toAnonymousNickName");
        toAnonymousHeadImg=data.getString("toAnonymousHeadImg");
    }
}
