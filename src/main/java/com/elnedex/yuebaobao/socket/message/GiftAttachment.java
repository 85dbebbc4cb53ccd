/*
 * Gift message payload, built by passing 10 to the CustomAttachment constructor, that serializes
 * its gift, sender, receiver, money, score, song and anonymous-identity fields to JSON and reads
 * them back. buildJson writes numbers as ints; fromJson reads most of them as strings and parses
 * them, which still works because fastjson's getString turns a stored int such as 5 into "5". Keys
 * missing from the input leave the field at its current value, so defaults such as endMsg "1" and
 * times 1 survive partial payloads. fromJson also reads times, isTransition and screenshotIcon,
 * which buildJson does not write.
 */
package com.elnedex.yuebaobao.socket.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.chatroom.event.GiftTypeResolver;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import java.io.Serializable;

public class GiftAttachment extends CustomAttachment implements Serializable {

    /**
     * Set only by fromJson or setPresentType; buildJson calls getValue on it directly, so it must
     * be set before serializing.
     */
    private GiftTypeResolver presentType;

    private int count;
    private int sendMoney;
    private int receivedMoney;

    private String toNickName;
    private String toUserId;

    private String fromNickName;

    /**
     * Kept as text; isDiamond() reports true only when it equals "1" exactly.
     */
    private String isDiamond;

    private int sendScore;

    private String scoreId;
    /**
     * Defaults to "1", so isEndMsg() is true unless a payload carries endMsg with some other
     * value.
     */
    private String endMsg = "1";
    /**
     * Written out as a string and parsed back with parseInt; text that cannot be parsed leaves the
     * previous value.
     */
    private int emojiResult;

    private String giftName;
    private String giftAnim;
    private String giftImg;

    private String fromUserId;

    private String fromIdentityId;

    public String num;
    /**
     * 歌名
     */

    public String songName;
    public String songType;

    /**
     * 歌曲提示
     */
    public String songWarn;

    public String actionText;
    public String actionSongText;

    /**
     * 流水号和次数
     */
    public String giftContinueId;
    public int giftContinue;
    public String fromUserHeadImg;
    public String toUserHeadImg;
    /**
     * Starts at 1; fromJson overwrites it with getIntValue whenever the key is present, so a
     * present but null value sets it to 0.
     */
    public int times = 1;

    public String isTransition;
    public String screenshotIcon;

    public String fromAnonymousHeadImg;
    public String fromAnonymousId;
    public String fromAnonymousNickName;
    public String toAnonymousHeadImg;
    public String toAnonymousId;
    public String toAnonymousNickName;

    public GiftAttachment() {
        super(10);
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject jsonObject = new JSONObject();
        // Throws if presentType was never set, since getValue is called on it without a check.
        jsonObject.put("present", presentType.getValue());
        jsonObject.put("count", count);
        jsonObject.put("sendMoney", sendMoney);
        jsonObject.put("receivedMoney", receivedMoney);
        jsonObject.put("toNickName", toNickName);
        jsonObject.put("toUserId", toUserId);
        jsonObject.put("fromNickName", fromNickName);
        jsonObject.put("isDiamond", isDiamond);
        // These two keys start with capitals, and fromJson reads the same spelling; changing
        // either side alone breaks the round trip.
        jsonObject.put("SendScore", sendScore);
        jsonObject.put("ScoreId", scoreId);
        jsonObject.put("endMsg", endMsg);
        // Converted to text, so 3 becomes "3"; fromJson parses that back inside its own try block.
        jsonObject.put("emojiResult", String.valueOf(emojiResult));
        jsonObject.put("giftName", giftName);
        jsonObject.put("giftAnim", giftAnim);
        jsonObject.put("giftImg", giftImg);
        jsonObject.put("fromUserId", fromUserId);
        jsonObject.put("fromIdentityId", fromIdentityId);
        jsonObject.put("num", num);
        // songWarn travels under "song_warn", the same key fromJson reads.
        jsonObject.put("song_warn", songWarn);
        jsonObject.put("songName", songName);
        jsonObject.put("songType", songType);
        jsonObject.put("actionText", actionText);
        jsonObject.put("actionSongText", actionSongText);
        jsonObject.put("giftContinueId", giftContinueId);
        jsonObject.put("giftContinue", giftContinue);
        jsonObject.put("fromUserHeadImg", fromUserHeadImg);
        jsonObject.put("toUserHeadImg", toUserHeadImg);

        jsonObject.put("fromAnonymousHeadImg", fromAnonymousHeadImg);
        jsonObject.put("fromAnonymousId", fromAnonymousId);
        jsonObject.put("fromAnonymousNickName", fromAnonymousNickName);
        jsonObject.put("toAnonymousHeadImg", toAnonymousHeadImg);
        jsonObject.put("toAnonymousId", toAnonymousId);
        jsonObject.put("toAnonymousNickName", toAnonymousNickName);
        return jsonObject;
    }

    @Override
    protected void fromJson(JSONObject data) {
        // fastjson's getIntValue yields 0 when "present" is absent or null, so fromValue always
        // receives an int.
        presentType = GiftTypeResolver.fromValue(data.getIntValue("present"));
        // Null and empty strings are skipped, keeping the old count; non-numeric text such as
        // "2.5" makes Integer.valueOf throw NumberFormatException out of fromJson, unlike
        // emojiResult, which catches it.
        if (data.containsKey("count") && !TextUtils.isEmpty(data.getString("count"))) {
            count = Integer.valueOf(data.getString("count"));
        }
        // Same parse-if-non-empty rule as count; a present but empty value keeps the previous
        // amount.
        if (data.containsKey("sendMoney")) {
            String sendMoneyStr = data.getString("sendMoney");
            if (!TextUtils.isEmpty(sendMoneyStr))
                sendMoney = Integer.valueOf(sendMoneyStr);
        }
        if (data.containsKey("receivedMoney")) {
            String receivedMoneyStr = data.getString("receivedMoney");
            if (!TextUtils.isEmpty(receivedMoneyStr))
                receivedMoney = Integer.valueOf(receivedMoneyStr);
        }
        if (data.containsKey("toNickName")) {
            toNickName = data.getString("toNickName");
        }
        if (data.containsKey("toUserId")) {
            toUserId = data.getString("toUserId");
        }
        if (data.containsKey("fromNickName")) {
            fromNickName = data.getString("fromNickName");
        }
        if (data.containsKey("isDiamond")) {
            isDiamond = data.getString("isDiamond");
        }
        if (data.containsKey("ScoreId")) {
            scoreId = data.getString("ScoreId");
        }
        if (data.containsKey("SendScore")) {
            String sendScoreStr = data.getString("SendScore");
            if (!TextUtils.isEmpty(sendScoreStr))
                sendScore = Integer.valueOf(sendScoreStr);
        }
        if (data.containsKey("endMsg")) {
            // A present key with a null value sets endMsg to null, which makes isEndMsg() false.
            endMsg = data.getString("endMsg");
        }
        if (data.containsKey("fromUserId")) {
            fromUserId = data.getString("fromUserId");
        }
        // Any parse failure is caught and ignored, so a bad value such as "x" leaves emojiResult
        // unchanged rather than aborting fromJson.
        if (data.containsKey("emojiResult")
                ) {
            try {
                String emojiResultStr = data.getString("emojiResult");
                if (!TextUtils.isEmpty(emojiResultStr))
                    emojiResult = Integer.parseInt(emojiResultStr);
            } catch (Exception e) {

            }
        }
        if (data.containsKey("songName")) {
            songName = data.getString("songName");
        }
        if (data.containsKey("song_warn")) {
            songWarn = data.getString("song_warn");
        }

        if (data.containsKey("actionText")) {
            actionText = data.getString("actionText");
        }
        if (data.containsKey("songType")) {
            songType = data.getString("songType");
        }
        if (data.containsKey("num")) {
            num = data.getString("num");
        }
        if (data.containsKey("actionSongText")){
            actionSongText = data.getString("actionSongText");
        }
        if (data.containsKey("giftName")) {
            giftName = data.getString("giftName");
        }
        if (data.containsKey("giftAnim")) {
            giftAnim = data.getString("giftAnim");
        }
        if (data.containsKey("giftImg")) {
            giftImg = data.getString("giftImg");
        }
        if (data.containsKey("fromIdentityId")) {
            fromIdentityId = data.getString("fromIdentityId");
        }

        if (data.containsKey("giftContinueId")) {
            giftContinueId = data.getString("giftContinueId");
        }


        if (data.containsKey("giftContinue")) {
            // Read straight as an int; a null value under a present key gives 0.
            giftContinue = data.getIntValue("giftContinue");
        }

        if (data.containsKey("fromUserHeadImg")) {
            fromUserHeadImg = data.getString("fromUserHeadImg");
        }

        if (data.containsKey("toUserHeadImg")) {
            toUserHeadImg = data.getString("toUserHeadImg");
        }

        if (data.containsKey("times")) {
            times = data.getIntValue("times");
        }

        // Read from the payload but not part of buildJson's output.
        if (data.containsKey("isTransition")) {
            isTransition = data.getString("isTransition");
        }

        if (data.containsKey("screenshotIcon")) {
            screenshotIcon = data.getString("screenshotIcon");
        }

        if (data.containsKey("fromAnonymousHeadImg")) {
            fromAnonymousHeadImg = data.getString("fromAnonymousHeadImg");
        }

        if (data.containsKey("fromAnonymousId")) {
            fromAnonymousId = data.getString("fromAnonymousId");
        }

        if (data.containsKey("fromAnonymousNickName")) {
            fromAnonymousNickName = data.getString("fromAnonymousNickName");
        }


        if (data.containsKey("toAnonymousHeadImg")) {
            toAnonymousHeadImg = data.getString("toAnonymousHeadImg");
        }

        if (data.containsKey("toAnonymousId")) {
            toAnonymousId = data.getString("toAnonymousId");
        }

        if (data.containsKey("toAnonymousNickName")) {
            toAnonymousNickName = data.getString("toAnonymousNickName");
        }



    }

    public int getReceivedMoney() {
        return receivedMoney;
    }

    public void setReceivedMoney(int receivedMoney) {
        this.receivedMoney = receivedMoney;
    }

    public int getCount() {
        return count;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getGiftAnim() {
        return giftAnim;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public GiftTypeResolver getPresentType() {
        return presentType;
    }

    /**
     * Compares against "1", so null, "0" or "true" all give false.
     */
    public boolean isDiamond() {
        return TextUtils.equals(isDiamond, "1");
    }

    public int getEmojiResult() {
        return emojiResult;
    }

    public String getScoreId() {
        return scoreId;
    }

    public int getSendMoney() {
        return sendMoney;
    }

    public int getSendScore() {
        return sendScore;
    }

    public String getSongName() {
        return songName;
    }

    public String getSongWarn() {
        return songWarn;
    }

    public String getToNickName() {
        return toNickName;
    }

    @Override
    public String toString() {
        // Includes only identity and combo fields, not money, score or song data.
        return "GiftAttachment{" +
                "toUserId='" + toUserId + '\'' +
                ", fromUserId='" + fromUserId + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftImg='" + giftImg + '\'' +
                ", giftContinueId='" + giftContinueId + '\'' +
                ", giftContinue=" + giftContinue +
                ", times=" + times +
                '}';
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setIsDiamond(String isDiamond) {
        this.isDiamond = isDiamond;
    }

    public void setSendMoney(int sendMoney) {
        this.sendMoney = sendMoney;
    }

    /**
     * True only when endMsg equals "1", which holds by default until a payload supplies another
     * value.
     */
    public boolean isEndMsg() {
        return TextUtils.equals(endMsg, "1");
    }

    public String getFromIdentityId() {
        return fromIdentityId;
    }

    public String getActionText() {
        return actionText;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    public void setPresentType(GiftTypeResolver presentType) {
        this.presentType = presentType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getActionSongText() {
        return actionSongText;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftContinue(int giftContinue){
        this.giftContinue = giftContinue;
    }
}
