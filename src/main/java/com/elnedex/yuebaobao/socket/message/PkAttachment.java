/*
 * Head-to-head payload, built by passing 47 to the CustomAttachment constructor, holding a head
 * image and nickname for the left and right sides. buildJson and fromJson use the same four keys,
 * so a round trip restores every field.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.io.Serializable;

public class PkAttachment extends CustomAttachment implements Serializable {

    public String leftHeadImg;
    public String leftNickName;
    public String rightHeadImg;
    public String rightNickName;

    public PkAttachment() {
        super(47);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("leftHeadImg", leftHeadImg);
        jsonObject.put("leftNickName", leftNickName);
        jsonObject.put("rightHeadImg", rightHeadImg);
        jsonObject.put("rightNickName", rightNickName);
        placeholder();
        return jsonObject;
    }

    @Override
    protected void fromJson(JSONObject data) {
        // getString returns null for an absent key, so missing keys clear these fields instead of
        // keeping earlier values, unlike GiftAttachment's containsKey checks.
        leftHeadImg = data.getString("leftHeadImg");
        leftNickName = data.getString("leftNickName");
        rightHeadImg = data.getString("rightHeadImg");
        rightNickName = data.getString("rightNickName");
    }

    private void placeholder() {
    }


}
