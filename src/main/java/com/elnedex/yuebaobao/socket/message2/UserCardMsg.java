/*
 * Converts a user card, type code 20, between JSON and private fields. The JSON keys carry a
 * "card" prefix, while fromJson and buildJson go through the setters and getters. The age is
 * stored as text but is sent out as an int.
 */
package com.elnedex.yuebaobao.socket.message2;

import com.alibaba.fastjson.JSONObject;

public class UserCardMsg extends CustomAttachment {

    private String userId;
    private String name;
    private String headImg;
    private String sex;
    /**
     * Holds the raw string from the payload, for example "18"; getAge turns it into a number only
     * when it is read.
     */
    private String age;

    public UserCardMsg() {
        super(20);
    }


    @Override
    protected JSONObject buildJson() {
        JSONObject obj = new JSONObject();
        obj.put("cardUserId", getUserId());
        obj.put("cardName", getName());
        obj.put("cardHeadImg", getHeadImg());
        obj.put("cardSex", getSex());
        // getAge parses the stored string; an age that is null or not numeric is sent as 0.
        obj.put("cardAge", getAge());
        return obj;
    }

    @Override
    protected void fromJson(JSONObject data) {
        setUserId(data.getString("cardUserId"));
        setName(data.getString("cardName"));
        setHeadImg(data.getString("cardHeadImg"));
        setSex(data.getString("cardSex"));
        // The card age is read as a string, so a numeric 18 in the payload is stored as "18" and
        // getAge later returns 18.
        setAge(data.getString("cardAge"));
    }


    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Null, empty or non-numeric text, for example "" or "18y", gives 0, so the card can still be
     * sent and shown.
     */
    public int getAge() {
        try {
            return Integer.valueOf(age);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
