/*
 * Chat attachment of type 39 whose public fields are copied to and from JSON keys of the same
 * names. Senders fill the fields before buildJson packs them. On receipt, fromJson fills them back
 * and leaves any absent text field null.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

public class ChatMessage extends CustomAttachment {

    public String from;
    public String to;
    /**
     * pointSize and serial are ints, so getIntValue turns a missing or null key into 0 instead of
     * failing.
     */
    public int pointSize;
    public String id;
    public int serial;
    public String nickName;
    public String content;
    public String types;
    public String secondaryContent;
    public String typesName;
    /**
     * The anonymous id, nickname and avatar travel alongside from and nickName. This class keeps
     * both identities and does not choose between them.
     */
    public String anonymousId;
    public String anonymousNickName;
    public String anonymousHeadImg;


    public ChatMessage() {
        super(39);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data=new JSONObject();
        data.put("id",id);
        data.put("content",content);
        data.put("content",secondaryContent);
        data.put("types",types);
        data.put("serial",serial);
        data.put("pointSize",pointSize);
        data.put("nickName",nickName);
        data.put("typesName",typesName);
        data.put("from",from);
        data.put("anonymousId",anonymousId);
        data.put("anonymousNickName",anonymousNickName);
        data.put("anonymousHeadImg",anonymousHeadImg);
        data.put("to",to);
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        id=data.getString("id");
        content=data.getString("content");
        secondaryContent=data.getString("content");
        types =data.getString("types");
        serial=data.getIntValue("serial");
        pointSize=data.getIntValue("pointSize");
        typesName=data.getString("typesName");
        nickName=data.getString("nickName");
        from=data.getString("from");
        anonymousId=data.getString("anonymousId");
        anonymousNickName=data.getString("anonymousNickName");
        anonymousHeadImg=data.getString("anonymousHeadImg");
        to=data.getString("to");

    }
}
