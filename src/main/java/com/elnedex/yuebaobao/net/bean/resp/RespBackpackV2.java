/*
 * Backpack response version with mostly private fields behind accessors: props, prop gift type
 * tabs, identity items, a search time and banner recommendations. The identity list is public and
 * also has accessors. The banner list has a getter but no setter, so callers cannot replace it
 * through this class's methods.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespBackpackV2 {

    private List<PropListBean> propList;

    private List<PropgiftTypeListBean> propGiftTypeList;

    /**
     * This list is public and also has accessors, so it can be read or replaced either way.
     */
    public List<IdentityListBean> identityList;

    private String searchTime;

    private List<Recommend> packgeBannerList;

    /**
     * Returns the stored list itself, so changes a caller makes to it change this response, and it
     * is null when nothing was set.
     */
    public List<Recommend> getPackgeBannerList() {
        return packgeBannerList;
    }

    public List<PropListBean> getPropList() {
        return propList;
    }

    public List<PropgiftTypeListBean> getPropGiftTypeList() {
        return propGiftTypeList;
    }

    public List<IdentityListBean> getIdentityList() {
        return identityList;
    }

    public String getSearchTime() {
        return searchTime;
    }

    /**
     * Setters replace the whole list reference and make no copy.
     */
    public void setPropList(List<PropListBean> propList) {
        this.propList = propList;
    }

    public void setPropGiftTypeList(List<PropgiftTypeListBean> propGiftTypeList) {
        this.propGiftTypeList = propGiftTypeList;
    }

    public void setIdentityList(List<IdentityListBean> identityList) {
        this.identityList = identityList;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    /**
     * Prop item whose fields are a subset of RespBackpackList.PropListBean: it lacks the chest,
     * rarity, icon, button and timestamp fields and keeps the rest private behind accessors.
     */
    public static class PropListBean {
        private String typeName;
        private String amId;
        private String isUse;
        private int price;
        private int propType;
        private String day;
        private String image;
        /**
         * A primitive long, so it reads 0 when no value is set.
         */
        private long expireTime;
        private String isMoney;
        private String propId;
        private String categoryIcon;
        private String isExpire;
        private String propName;
        private int propNum;

        /**
         * Getters return the stored value as is, with no defaulting, so unset strings come back
         * null and unset numbers come back 0.
         */
        public String getTypeName() {
            return typeName;
        }

        public String getAmId() {
            return amId;
        }

        public String getIsUse() {
            return isUse;
        }

        public int getPrice() {
            return price;
        }

        public int getPropType() {
            return propType;
        }

        public String getDay() {
            return day;
        }

        public String getImage() {
            return image;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public String getIsMoney() {
            return isMoney;
        }

        public String getPropId() {
            return propId;
        }

        public String getCategoryIcon() {
            return categoryIcon;
        }

        public String getIsExpire() {
            return isExpire;
        }

        public String getPropName() {
            return propName;
        }

        public int getPropNum() {
            return propNum;
        }

        /**
         * Setters store values as given, with no check on codes such as isUse or isExpire.
         */
        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setAmId(String amId) {
            this.amId = amId;
        }

        public void setIsUse(String isUse) {
            this.isUse = isUse;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPropType(int propType) {
            this.propType = propType;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setIsMoney(String isMoney) {
            this.isMoney = isMoney;
        }

        public void setPropId(String propId) {
            this.propId = propId;
        }

        public void setCategoryIcon(String categoryIcon) {
            this.categoryIcon = categoryIcon;
        }

        public void setIsExpire(String isExpire) {
            this.isExpire = isExpire;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public void setPropNum(int propNum) {
            this.propNum = propNum;
        }
    }

    /**
     * Declared without static, unlike the sibling nested types, so an instance needs an enclosing
     * RespBackpackV2 object. Its comment lists skip types 1 to 3, while RespBackpack.Recommend
     * also names 4 and 5.
     */
    public class Recommend{
        //类型 1 图片类型  2 装饰类型 3照片墙
        public int skipType;
        //文字
        public String title;
        public String content;
        //商品链接
        public String imgPath;
        public String image;
    }

    /**
     * Category tab with a name, an icon and an id, all behind plain accessors.
     */
    public static class PropgiftTypeListBean {
        private String typeName;
        private String categoryIcon;
        private String id;

        public String getTypeName() {
            return typeName;
        }

        public String getCategoryIcon() {
            return categoryIcon;
        }

        public String getId() {
            return id;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setCategoryIcon(String categoryIcon) {
            this.categoryIcon = categoryIcon;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Identity item with public fields and no accessors, unlike the prop beans here; propType and
     * status hold codes as strings.
     */
    public static class IdentityListBean {
        public String typeName;
        public String identityIdContent;
        public String categoryIcon;
        public String image;
        public String id;
        public String identityIdSelect;
        public String propName;
        //类型：  1 已选择 2 已拥有 3 未购买
        public String propType;
        //价格
        public int price;
        //状态 1 有效 2 无效
        public String status;
    }
}
