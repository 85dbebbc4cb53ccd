/*
 * Holds a chat user's profile: account, nickname, avatar and head-dress URLs, dress id, grade,
 * sex, and expiry and membership values. All values are stored as given, with no checks.
 */
package com.elnedex.yuebaobao.db.entity;

public class IMUserEntity {
    /**
     * The fields are public and also have getters and setters, so other code may assign them
     * directly and skip the setters; both routes change the same value.
     */
    public String userAccount;
    public String dressId;
    public String headDressUrl;
    /**
     * grade, isExpire and isUserMember are strings rather than numbers or booleans, and they start
     * null, so callers compare text.
     */
    public String grade;
    public String headUrl;// 头像
    public String isExpire;
    public String isUserMember;
    public String nickName;// 名称
    /**
     * sex is a primitive int and reads 0 when never set, so 0 cannot be told apart from an unset
     * value.
     */
    public int sex;

    public String getDressId() {
        return this.dressId;
    }

    public String getGrade() {
        return this.grade;
    }

    public String getHeadDressUrl() {
        return this.headDressUrl;
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public String getIsExpire() {
        return this.isExpire;
    }

    public String getIsUserMember() {
        return this.isUserMember;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getSex() {
        return this.sex;
    }

    public String getUserAccount() {
        return this.userAccount;
    }

    public void setDressId(String dressId) {
        this.dressId = dressId;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHeadDressUrl(String headDressUrl) {
        this.headDressUrl = headDressUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    public void setIsUserMember(String isUserMember) {
        this.isUserMember = isUserMember;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
