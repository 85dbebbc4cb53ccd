/*
 * Carries an emoji or action emoji: its kind as a GiftTypeResolver, an id, a gif URL, newer id and
 * URL values, and optional integer results of an action. buildJson writes the kind as its integer
 * value and joins the results into one comma-separated string. fromJson turns the integer back
 * into a GiftTypeResolver and splits the string back into an int array. The newer id and URL are
 * only read in fromJson and are not written by buildJson.
 */
package com.elnedex.yuebaobao.socket.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import com.elnedex.yuebaobao.socket.message2.CustomAttachment;
import com.elnedex.yuebaobao.chatroom.event.GiftTypeResolver;

import java.io.Serializable;

/**
 * 表情消息
 */
public class EmojiMessage extends CustomAttachment implements Serializable {

    private GiftTypeResolver present; // 类型（0表情，1动作表情，2礼物,3布尔)
    private String emojiId; // 表情ID
    private String gifUrl; // 表情gif的url

    private String emojiIdNew; // 表情ID 新
    private String gifUrlNew; // 表情gif的url 新

    /**
     * Stays null until fromJson sees an emojiResults key; buildJson leaves the key out when this
     * is null or empty.
     */
    private int[] emojiResults; // 某些表情动作的结果(如拼拳)

    public EmojiMessage() {
        super(61);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject data = new JSONObject();
        data.put("present", present.getValue());
        data.put("emojiId", emojiId);
        data.put("gifUrl", gifUrl);
        // Example: {3, 1, 2} becomes "3,1,2," in the loop, and then the trailing comma is removed
        // to give "3,1,2".
        if (emojiResults != null && emojiResults.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i : emojiResults) {
                builder.append(i);
                builder.append(",");
            }
            // With a non-empty array the builder holds at least one number and one comma, so this
            // test is always true here and it drops the final comma.
            if (builder.length() > 1) {
                builder.deleteCharAt(builder.length() - 1);
            }
            data.put("emojiResults", builder.toString());
        }
        return data;
    }

    @Override
    protected void fromJson(JSONObject data) {
        // getIntValue gives 0 for a missing key, so an absent present value is resolved from 0.
        present = GiftTypeResolver.fromValue(data.getIntValue("present"));
        emojiId = data.getString("emojiId");
        gifUrl = data.getString("gifUrl");

        gifUrlNew = data.getString("gifUrlNew");
        emojiIdNew = data.getString("emojiIdNew");

        if (data.containsKey("emojiResults")) {
            // Every ",0" substring is stripped before splitting, so "4,0,2" becomes "4,2" and
            // yields {4, 2}.
            String emojiResultString = data.getString("emojiResults").replace(",0", "");
            String[] arrays = emojiResultString.split(",");
            // The array length follows the number of pieces, and an empty piece, such as one from
            // a leading comma, leaves its slot at 0.
            emojiResults = new int[arrays.length];
            for (int i = 0; i < arrays.length; i++) {
                String emojiResult = arrays[i];
                if (!TextUtils.isEmpty(emojiResult)) {
                    // A piece that is not a decimal integer makes Integer.valueOf throw
                    // NumberFormatException out of fromJson.
                    emojiResults[i] = Integer.valueOf(emojiResult);
                }
            }
        }
    }

    public String getEmojiIdNew() {
        return emojiIdNew;
    }

    public String getGifUrlNew() {
        return gifUrlNew;
    }

    public int[] getEmojiResults() {
        return emojiResults;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public String getEmojiId() {
        return emojiId;
    }
}
