/*
 * Converts a score gift message, type code 21, between JSON and private fields reached through
 * getters and setters. fromJson passes each key's value through its setter, and buildJson reads
 * the values back through the getters, so the seven JSON keys match in both directions. The extra
 * field is held only through setExtra and getExtra and never enters the JSON.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

public class ScoreGiftMsg extends CustomAttachment {

    private String scoreName;
    private String scoreImgPath;
    /**
     * scoreScore is kept as text exactly as received, with no numeric conversion applied.
     */
    private String scoreScore;
    private String presentId;
    private String presentNewName;
    private int presentNum;
    private String giftAnim;
    private String extra;

    public ScoreGiftMsg() {
        super(21);
    }

    public void setPresentNum(int presentNum) {
        this.presentNum = presentNum;
    }

    @Override
    protected void fromJson(JSONObject data) {
        // Every string field is assigned even when its key is absent, in which case getString
        // gives null.
        setScoreName(data.getString("scoreName"));
        setScoreImgPath(data.getString("scoreImgPath"));
        setScoreScore(data.getString("scoreScore"));
        setPresentId(data.getString("presentId"));
        setPresentNewName(data.getString("presentNewName"));
        // getIntValue returns 0 for a missing or null presentNum, so, unlike GiftMsg, a payload
        // without the count still parses.
        setPresentNum(data.getIntValue("presentNum"));
        setGiftAnim(data.getString("giftAnim"));
    }

    public void setPresentId(String presentId) {
        this.presentId = presentId;
    }

    public void setScoreImgPath(String scoreImgPath) {
        this.scoreImgPath = scoreImgPath;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public void setPresentNewName(String presentNewName) {
        this.presentNewName = presentNewName;
    }

    public String getPresentNewName() {
        return presentNewName;
    }

    public int getPresentNum() {
        return presentNum;
    }

    public void setScoreScore(String scoreScore) {
        this.scoreScore = scoreScore;
    }

    public String getScoreScore() {
        return scoreScore;
    }

    @Override
    protected JSONObject buildJson() {
        JSONObject obj = new JSONObject();
        obj.put("scoreName", getScoreName());
        obj.put("scoreImgPath", getScoreImgPath());
        obj.put("scoreScore", getScoreScore());
        obj.put("presentId", getPresentId());
        obj.put("presentNewName", getPresentNewName());
        obj.put("presentNum", getPresentNum());
        obj.put("giftAnim",getGiftAnim());
        return obj;
    }

    public String getGiftAnim() {
        return giftAnim;
    }

    public String getPresentId() {
        return presentId;
    }

    public String getScoreImgPath() {
        return scoreImgPath;
    }

    public String getScoreName() {
        return scoreName;
    }

    public String getExtra() {
        return extra;
    }

    public void setGiftAnim(String giftAnim) {
        this.giftAnim = giftAnim;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
