/*
 * Describes one gift: its ids, name, images and icons, price, sending level, animation file with
 * its check key, several string flags, and the amount the user gets. The two selection flags,
 * tabIsSelect and giftIsSelect, are stored with the configuration. Because the class implements
 * Serializable, every field, including those two flags, is written by Java serialization. Values
 * are stored exactly as given by the setters, with no checks.
 */
package com.elnedex.yuebaobao.db.entity;

import java.io.Serializable;

public class GiftConfigEntity implements Cloneable, Serializable {
    /**
     * A fixed serial id keeps data serialized earlier readable after compatible field changes.
     * Changing this number makes previously serialized objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 536871008L;
    private String animationMD5;//动画验证key
    private String animationName;//动画名
    private String animationUrl;//动画地址
    private String descriptionId;//描述ID
    private String giftId;//礼物ID
    private String image;//礼物大图
    private String imageIcon;//礼物图标
    private String imageTypeIcon;
    /**
     * isEverywhere, isMoney and isRandom are strings rather than booleans and start null, so
     * callers compare text values.
     */
    private String isEverywhere;
    private String isMoney;
    private int continueCount;//连续赠送次数
    private int price;//礼物价格
    /**
     * Both selection flags start false. As ordinary non-transient fields, they are saved and
     * restored along with the rest of the gift.
     */
    private boolean tabIsSelect;
    private boolean giftIsSelect;
    private String typeIcon;//礼物标签图标
    private String name;//礼物名称
    private String screenshotIcon;//动画截图
    private int sendLevel;// 等级
    private int prop;
    private String typeName;//类型名
    private String isRandom;
    private int userGetMoney;//用户获得现金
    /**
     * viewStatus is the only field with a non-default start value, "1". With the implicit
     * constructor, every other string starts null and price, continueCount, sendLevel, prop and
     * userGetMoney start at 0.
     */
    private String viewStatus="1";
    public String getAnimationMD5() {
        return this.animationMD5;
    }
    public String getAnimationName() {
        return this.animationName;
    }
    public String getAnimationUrl() {
        return this.animationUrl;
    }
    public int getContinueCount() {
        return this.continueCount;
    }
    public String getDescriptionId() {
        return this.descriptionId;
    }
    public String getGiftId() {
        return this.giftId;
    }
    public String getImage() {
        return this.image;
    }
    public String getImageIcon() {
        return this.imageIcon;
    }
    public String getImageTypeIcon() {
        return this.imageTypeIcon;
    }
    public String getIsEverywhere() {
        return this.isEverywhere;
    }
    public String getIsMoney() {
        return this.isMoney;
    }
    public String getIsRandom() {
        return this.isRandom;
    }
    public String getName() {
        return this.name;
    }
    public int getPrice() {
        return this.price;
    }
    public int getProp() {
        return this.prop;
    }
    public String getScreenshotIcon() {
        return this.screenshotIcon;
    }
    public int getSendLevel() {
        return this.sendLevel;
    }
    public String getTypeIcon() {
        return this.typeIcon;
    }
    public String getTypeName() {
        return this.typeName;
    }
    public int getUserGetMoney() {
        return this.userGetMoney;
    }
    public String getViewStatus() {
        return this.viewStatus;
    }
    /**
     * The boolean getters use the JavaBeans is-prefix, so bean tools see properties named
     * giftIsSelect and tabIsSelect, which match the setters setGiftIsSelect and setTabIsSelect.
     */
    public boolean isGiftIsSelect() {
        return this.giftIsSelect;
    }
    public boolean isTabIsSelect() {
        return this.tabIsSelect;
    }
    /**
     * Setters store values as given. A null or empty MD5 key or URL is kept as is.
     */
    public void setAnimationMD5(String animationMD5) {
        this.animationMD5 = animationMD5;
    }
    public void setAnimationName(String animationName) {
        this.animationName = animationName;
    }
    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }
    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }
    public void setDescriptionId(String descriptionId) {
        this.descriptionId = descriptionId;
    }
    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }
    public void setGiftIsSelect(boolean giftIsSelect) {
        this.giftIsSelect = giftIsSelect;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }
    public void setImageTypeIcon(String imageTypeIcon) {
        this.imageTypeIcon = imageTypeIcon;
    }
    public void setIsEverywhere(String isEverywhere) {
        this.isEverywhere = isEverywhere;
    }
    public void setIsMoney(String isMoney) {
        this.isMoney = isMoney;
    }
    public void setIsRandom(String isRandom) {
        this.isRandom = isRandom;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPrice(int price) {
        this.price = price;
    }
    public void setProp(int prop) {
        this.prop = prop;
    }
    public void setScreenshotIcon(String screenshotIcon) {
        this.screenshotIcon = screenshotIcon;
    }
    public void setSendLevel(int sendLevel) {
        this.sendLevel = sendLevel;
    }
    public void setTabIsSelect(boolean tabIsSelect) {
        this.tabIsSelect = tabIsSelect;
    }
    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
    public void setUserGetMoney(int userGetMoney) {
        this.userGetMoney = userGetMoney;
    }
    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }
}
