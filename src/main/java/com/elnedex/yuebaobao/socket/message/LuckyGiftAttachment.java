/*
 * Lucky gift message payload, built by passing 40 to the CustomAttachment constructor. fromJson
 * always stores needApi, ext and giftAnim, and unless needApi is "1" it parses the ext string as a
 * nested JSON object to fill presentType, vip, randomGiftId, randomGiftName, nobility,
 * anchorLevel, nobilityExpire and the gifts list. A failure there is printed and leaves the fields
 * assigned before it. buildJson writes only the present value.
 */
package com.elnedex.yuebaobao.socket.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.chatroom.event.GiftTypeResolver;
import com.elnedex.yuebaobao.model.ChatRoomLuckyGiftBean;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LuckyGiftAttachment extends CustomAttachment implements Serializable {
    public String giftAnim;

    public String needApi;
    public String ext;

    public GiftTypeResolver presentType;
    public String groupId;
    public String vip;
    /**
     * This default remains only when ext is not parsed or parsing fails before randomGiftId is
     * assigned; otherwise getString replaces it, with null when the key is absent.
     */
    public String randomGiftId = "1_160_1";
    public String unusedLuckyType ;
    public String unusedLuckyName;
    public String unusedLuckyField;

    public int nobility;
    public int anchorLevel;

    public String randomGiftName;
    public String nobilityExpire;

    /**
     * Parsed entries are appended, so running fromJson twice on one instance doubles the list.
     */
    public List<ChatRoomLuckyGiftBean> gifts = new ArrayList<>();
    public boolean hasGifts = false;

    public LuckyGiftAttachment() {
        super(40);
    }

    @Override
    protected void fromJson(JSONObject jsonObject) {
        needApi = jsonObject.getString("needApi");
        ext = jsonObject.getString("ext");
        giftAnim = jsonObject.getString("giftAnim");
        // Only the exact string "1" skips ext parsing; null, empty or any other value lets parsing
        // go ahead.
        if (!TextUtils.equals(needApi, "1")) {
            //直接解析ext
            String extStr = jsonObject.getString("ext");
            // An empty or missing ext string means no nested fields are filled.
            if (!TextUtils.isEmpty(extStr)) {
                try {
                    parseResponse(extStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void parseResponse(String str) {

        JSONObject extJo = JSON.parseObject(str);

        // getInteger yields a nullable Integer, unlike GiftAttachment, which uses getIntValue and
        // falls back to 0.
        presentType = GiftTypeResolver.fromValue(extJo.getInteger("present"));
        extJo.getString("groupId");
        vip = ImageUrlUtils.toStringValue(extJo.get("vip"));
        randomGiftId = extJo.getString("randomGiftId");
        extJo.getString("fromIdentityId");
        randomGiftName = extJo.getString("randomGiftName");
        extJo.getString("isUserMember");
        extJo.getString("isExpire");
        ImageUrlUtils.toStringValue(extJo.get("grade"));
        nobility = ImageUrlUtils.toInt(extJo.get("nobility"));
        anchorLevel = ImageUrlUtils.toInt(extJo.get("anchorLevel"));
        nobilityExpire = ImageUrlUtils.toStringValue(extJo.get("nobilityExpire"));

        ImageUrlUtils.toStringValue(extJo.get("emblemImageIcon"));
        ImageUrlUtils.toStringValue(extJo.get("emblemId"));


        // The gifts loop has its own try, so a bad or missing array cannot undo the header fields
        // above; if "gifts" is absent, getJSONArray returns null, size() throws, and the list
        // keeps its earlier contents.
        try {
            JSONArray giftArray = extJo.getJSONArray("gifts");
            for (int i = 0; i < giftArray.size(); i++) {
                JSONObject giftObj = giftArray.getJSONObject(i);
                ChatRoomLuckyGiftBean giftBean = JSON.toJavaObject(giftObj, ChatRoomLuckyGiftBean.class);
                // Recreates the list if the public field was set to null.
                if (gifts == null) gifts = new ArrayList<>();
                gifts.add(giftBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject jsonObject = new JSONObject();
        // presentType must be set before this call; no other field is serialized.
        jsonObject.put("present", presentType.getValue());
        return jsonObject;
    }
}
