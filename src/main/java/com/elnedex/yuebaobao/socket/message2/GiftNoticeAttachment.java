/*
 * Custom message for a gift notice between two users. It carries both nicknames, a description,
 * and for each side a user id plus anonymous id, nickname and avatar. buildJson and fromJson use
 * the same eleven literal keys, so a key renamed in one must be renamed in the other. It is
 * constructed with type 111, which CustomAttachmentParser maps to PrizeAttachment, so text of this
 * type is not parsed back into this class.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

/**
 * 送礼通知消息
 * </p>
 */
public class GiftNoticeAttachment extends CustomAttachment {

    //送礼用户昵称	string	送礼用户昵称
    public String fromNickName;
    //收礼用户昵称	string	收礼用户昵称
    public String toNickName;
    //消息内容	string	消息内容
    public String description;
    public String toAnonymousId;
    public String toAnonymousNickName;
    public String toAnonymousHeadImg;
    public String toUserId;

    public String fromAnonymousId;
    public String fromAnonymousNickName;
    public String fromAnonymousHeadImg;
    public String fromUserId;


    public GiftNoticeAttachment() {
        // Sent as type 111 through toJson; the parser reads that number back as PrizeAttachment.
        super(111);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("fromNickName", fromNickName);
        data.put("toNickName", toNickName);
        data.put("description", description);
        data.put("fromAnonymousId", fromAnonymousId);
        data.put("fromAnonymousNickName", fromAnonymousNickName);
        data.put("fromAnonymousHeadImg", fromAnonymousHeadImg);
        data.put("fromUserId", fromUserId);

        data.put("toAnonymousId", toAnonymousId);
        data.put("toAnonymousNickName", toAnonymousNickName);
        data.put("toAnonymousHeadImg", toAnonymousHeadImg);
        data.put("toUserId", toUserId);
        return data;
    }


    @Override
    protected void fromJson(JSONObject data) {
        // Every field is a string read with getString, so a missing key leaves null and nothing
        // here throws.
        fromNickName = data.getString("fromNickName");
        toNickName = data.getString("toNickName");
        description = data.getString("description");
        toAnonymousId = data.getString("toAnonymousId");
        toAnonymousNickName = data.getString("toAnonymousNickName");
        toAnonymousHeadImg = data.getString("toAnonymousHeadImg");
        toUserId = data.getString("toUserId");

        fromAnonymousId = data.getString("fromAnonymousId");
        fromAnonymousNickName = data.getString("fromAnonymousNickName");
        fromAnonymousHeadImg = data.getString("fromAnonymousHeadImg");
        fromUserId = data.getString("fromUserId");

    }
}
