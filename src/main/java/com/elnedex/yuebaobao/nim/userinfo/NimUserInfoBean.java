/*
 * Plain mutable holder that implements the NIM SDK's NimUserInfo interface, so a filled object can
 * be passed wherever that type is expected. The interface getters return the fields exactly as
 * stored, with no defaults or conversion. Five custom text slots sit outside the interface with
 * their own getters and setters.
 */
package com.elnedex.yuebaobao.nim.userinfo;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

public class NimUserInfoBean implements NimUserInfo {

    private String account;
    private String name;
    /**
     * mobile, signature, email, birthday, extension and extensionMap have no setters and nothing
     * in this class assigns them, so their getters return null unless they are set from outside
     * this class.
     */
    private String mobile;
    private String avatar;
    private String signature;
    private String email;
    private String birthday;
    /**
     * Stays null until setGenderEnum is called; getGenderEnum returns it unchecked, so callers
     * must allow for null.
     */
    private GenderEnum genderEnum;
    private Map<String, Object> extensionMap;
    private String extension;

    /**
     * The custom text slots are not part of NimUserInfo, so code that holds only the interface
     * type cannot reach them; they are read and written only through the named accessors here.
     */
    private String customText1;
    private String customText2;
    private String customText3;
    private String customText4;
    private String customText5;

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getExtension() {
        return extension;
    }

    @Override
    public Map<String, Object> getExtensionMap() {
        return extensionMap;
    }

    @Override
    public GenderEnum getGenderEnum() {
        return genderEnum;
    }

    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGenderEnum(GenderEnum genderEnum) {
        this.genderEnum = genderEnum;
    }

    public String getCustomText3() {
        return customText3;
    }

    public void setCustomText3(String customText3) {
        this.customText3 = customText3;
    }

    public String getCustomText4() {
        return customText4;
    }

    public void setCustomText4(String customText4) {
        this.customText4 = customText4;
    }

    public void setCustomText5(String customText5) {
        this.customText5 = customText5;
    }

    public String getCustomText5() {
        return customText5;
    }

    public String getCustomText2() {
        return customText2;
    }

    public String getCustomText1() {
        return customText1;
    }

    public void setCustomText2(String customText2) {
        this.customText2 = customText2;
    }

    public void setCustomText1(String customText1) {
        this.customText1 = customText1;
    }
}
