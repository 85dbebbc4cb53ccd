/*
 * Attachment of type 76 reporting a user's integer state together with real and anonymous identity
 * strings. All six fields map to same-named JSON keys in both directions.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class UserStateMessage extends CustomAttachment {

    public String userId;
    public String nickName;
    public int state;

    public String anonymousId;
    public String anonymousNickName;
    public String anonymousHeadImg;


    public UserStateMessage() {
        super(76);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data=new JSONObject();
        data.put("userId",userId);
        data.put("nickName",nickName);
        data.put("state",state);
        data.put("anonymousId",anonymousId);
        data.put("anonymousNickName",anonymousNickName);
        data.put("anonymousHeadImg",anonymousHeadImg);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        userId=data.getString("userId");
        nickName=data.getString("nickName");
        anonymousId=data.getString("anonymousId");
        anonymousNickName=data.getString("anonymousNickName");
        anonymousHeadImg=data.getString("anonymousHeadImg");
        // state is read last. If the key is absent, unboxing the null from getInteger throws
        // NullPointerException after the five string fields have already been filled.
        state=data.getInteger("state");
    }
}
