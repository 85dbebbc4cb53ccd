/*
 * Attachment of type 75 describing a PK pairing: pkId, the two user ids, the sender's nickname and
 * avatar, and an anonymous identity. All eight string fields map to same-named JSON keys in both
 * directions, and a missing key leaves its field null.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class PkInfoMessage extends CustomAttachment {

    public String pkId;
    public String userId;
    public String otherUserId;
    public String nickName;
    public String headImg;


    /**
     * The anonymous trio is carried together with the real identity. This class does not choose
     * which one is shown.
     */
    public String anonymousId;
    public String anonymousNickName;
    public String anonymousHeadImg;

    public PkInfoMessage(){
        super(75);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data=new JSONObject();
        data.put("pkId",pkId);
        data.put("userId",userId);
        data.put("otherUserId",otherUserId);
        data.put("nickName",nickName);
        data.put("headImg",headImg);
        data.put("anonymousId",anonymousId);
        data.put("anonymousNickName",anonymousNickName);
        data.put("anonymousHeadImg",anonymousHeadImg);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        pkId=data.getString("pkId");
        userId=data.getString("userId");
        otherUserId=data.getString("otherUserId");
        nickName=data.getString("nickName");
        headImg=data.getString("headImg");
        anonymousId=data.getString("anonymousId");
        anonymousNickName=data.getString("anonymousNickName");
        anonymousHeadImg=data.getString("anonymousHeadImg");
    }
}
