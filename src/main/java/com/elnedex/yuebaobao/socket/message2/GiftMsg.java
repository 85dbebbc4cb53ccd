/*
 * Models a gift message with type code 8: fromJson fills it from JSON and buildJson writes it back
 * under the same key names. Apart from the two money amounts and description, fromJson overwrites
 * a field only when its key is present, so an absent key keeps the current value. The isDiamond
 * and isScore flags count as true only for the string "1". They decide whether
 * getReceivedMoneyText and getSendMoneyText show an amount as stored or divided by 100. extraValue
 * is set and read through its accessors only and never enters the JSON.
 */
package com.elnedex.yuebaobao.socket.message2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class GiftMsg extends CustomAttachment {

    private String description;
    private String receivedMoney;
    private String sendMoney;
    private String isDiamond;
    private String presentId;
    private String presentName;
    private String imagePath;
    private String isScore;
    private String presentNewName;
    private int presentNum;
    private String isRandom;
    private String randomId;
    private String giftAnim;
    private String giftName;
    private String extraValue;

    public GiftMsg() {
        super(8);
    }


    @Override
    protected JSONObject buildJson() {
        JSONObject obj = new JSONObject();
        obj.put("description", description);
        obj.put("sendMoney", sendMoney);
        obj.put("receivedMoney", receivedMoney);
        obj.put("isDiamond", isDiamond);
        obj.put("presentId", presentId);
        obj.put("presentName", presentName);
        obj.put("imagePath", imagePath);
        obj.put("isScore", isScore);
        obj.put("presentNewName", presentNewName);
        obj.put("presentNum", presentNum);
        obj.put("randomId", randomId);
        obj.put("isRandom", isRandom);
        obj.put("giftAnim", getGiftAnim());
        obj.put("giftName", getGiftName());
        return obj;
    }

    @Override
    protected void fromJson(JSONObject data) {
        // These three are assigned unconditionally, so a missing key clears them to null rather
        // than keeping a previous value.
        receivedMoney = data.getString("receivedMoney");
        sendMoney = data.getString("sendMoney");
        description = data.getString("description");
        if (data.containsKey("isDiamond")) {
            isDiamond = data.getString("isDiamond");
        }
        if (data.containsKey("presentId")) {
            presentId = data.getString("presentId");
        }
        if (data.containsKey("presentName")) {
            presentName = data.getString("presentName");
        }
        if (data.containsKey("imagePath")) {
            imagePath = data.getString("imagePath");
        }
        if (data.containsKey("isScore")) {
            isScore = data.getString("isScore");
        }
        if (data.containsKey("presentNewName")) {
            presentNewName = data.getString("presentNewName");
        }
        if (data.containsKey("presentNum")) {
            // This key is guarded like the other optional keys, so a payload without presentNum
            // leaves the count unchanged instead of unboxing a null Integer.
            presentNum = data.getInteger("presentNum");
        }

        if (data.containsKey("isRandom")) {
            isRandom = data.getString("isRandom");
        }
        if (data.containsKey("randomId")) {
            randomId = data.getString("randomId");
        }
        if (data.containsKey("giftAnim")) {
            setGiftAnim(data.getString("giftAnim"));
        }
        if (data.containsKey("giftName")) {
            giftName = data.getString("giftName");
        }
    }


    public String getGiftAnim() {
        return giftAnim;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getIsRandom() {
        return isRandom;
    }

    public String getPresentId() {
        return presentId;
    }

    public String getPresentName() {
        return presentName;
    }

    public String getPresentNewName() {
        return presentNewName;
    }

    public int getPresentNum() {
        return presentNum;
    }

    public String getRandomId() {
        return randomId;
    }

    /**
     * Amounts that are neither diamond nor score based are divided by 100, for example "250" gives
     * "2.5"; empty yields "0".
     */
    public String getReceivedMoneyText() {
        // Diamond or score amounts are returned unscaled: receivedMoney "250" with isDiamond "1"
        // stays "250".
        if (isDiamond() || isScore()) {
            return String.valueOf(receivedMoney);
        } else {
            // The isEmpty check covers null and ""; any other text must parse as a float, or
            // Float.valueOf throws NumberFormatException.
            return !TextUtils.isEmpty(receivedMoney) ? String.valueOf(Float.valueOf(receivedMoney) / 100) : "0";
        }
    }

    public String getSendMoneyText() {
        // Score gifts also skip the division here, as in getReceivedMoneyText.
        if (isDiamond() || isScore()) {
            return String.valueOf(sendMoney);
        } else {
            // This uses the same scaling as the received amount: "1999" becomes "19.99" by float
            // division, and null or empty gives "0".
            return !TextUtils.isEmpty(sendMoney) ? String.valueOf(Float.valueOf(sendMoney) / 100) : "0";
        }
    }

    public boolean isDiamond() {
        // TextUtils.equals treats null as not equal to "1", so a flag absent from the payload
        // counts as false, and any other value such as "true" is also false.
        return TextUtils.equals("1", isDiamond);
    }

    public boolean isScore() {
        return TextUtils.equals("1", isScore);
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setGiftAnim(String giftAnim) {
        this.giftAnim = giftAnim;
    }
}
