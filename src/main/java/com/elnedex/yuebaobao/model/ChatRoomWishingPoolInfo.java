/*
 * Wishing pool state for a chat room: the gift's image, price and counts, a prop's image and
 * price, a start time, a time value and a list of contributing users. Every field is private
 * behind final getters and setters. The boxed Integer fields and the object references carry
 * @Nullable, so any of them may be null, and callers must check before unboxing to avoid a
 * NullPointerException.
 */
package com.elnedex.yuebaobao.model;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ChatRoomWishingPoolInfo {
    @Nullable
    private Integer giftAllSize;
    @Nullable
    private String giftImg;
    @Nullable
    private Integer giftPrice;
    @Nullable
    private Integer giftSize;
    @Nullable
    private String id;
    @Nullable
    private String propImg;
    @Nullable
    private Integer propPrice;
    /**
     * startTime and time are primitives, so they read 0 instead of null when never set; this class
     * fixes no unit for either.
     */
    private long startTime;
    private int time;
    /**
     * A null list and an empty list are different states. The getter returns the stored list
     * itself, so changes made through it alter this object.
     */
    @Nullable
    private List<ChatRoomWishingPoolInfo.UserInfo> userInfo;

    @Nullable
    public final Integer getGiftAllSize() {
        return this.giftAllSize;
    }

    public final void setGiftAllSize(@Nullable Integer giftAllSize) {
        this.giftAllSize = giftAllSize;
    }

    @Nullable
    public final String getGiftImg() {
        return this.giftImg;
    }

    public final void setGiftImg(@Nullable String giftImg) {
        this.giftImg = giftImg;
    }

    @Nullable
    public final Integer getGiftPrice() {
        return this.giftPrice;
    }

    public final void setGiftPrice(@Nullable Integer giftPrice) {
        this.giftPrice = giftPrice;
    }

    @Nullable
    public final Integer getGiftSize() {
        return this.giftSize;
    }

    public final void setGiftSize(@Nullable Integer giftSize) {
        this.giftSize = giftSize;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final String getPropImg() {
        return this.propImg;
    }

    public final void setPropImg(@Nullable String propImg) {
        this.propImg = propImg;
    }

    @Nullable
    public final Integer getPropPrice() {
        return this.propPrice;
    }

    public final void setPropPrice(@Nullable Integer propPrice) {
        this.propPrice = propPrice;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final int getTime() {
        return this.time;
    }

    public final void setTime(int time) {
        this.time = time;
    }

    @Nullable
    public final List<ChatRoomWishingPoolInfo.UserInfo> getUserInfo() {
        return this.userInfo;
    }

    public final void setUserInfo(@Nullable List<ChatRoomWishingPoolInfo.UserInfo> userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * UserInfo is an inner class rather than a static one, so each instance needs an enclosing
     * ChatRoomWishingPoolInfo, as in pool.new UserInfo(); its size is also a nullable Integer.
     */
    public final class UserInfo {
        @Nullable
        private String headImg;
        @Nullable
        private Integer size;
        @Nullable
        private String userId;

        @Nullable
        public final String getHeadImg() {
            return this.headImg;
        }

        public final void setHeadImg(@Nullable String headImg) {
            this.headImg = headImg;
        }

        @Nullable
        public final Integer getSize() {
            return this.size;
        }

        public final void setSize(@Nullable Integer size) {
            this.size = size;
        }

        @Nullable
        public final String getUserId() {
            return this.userId;
        }

        public final void setUserId(@Nullable String userId) {
            this.userId = userId;
        }
    }
}
