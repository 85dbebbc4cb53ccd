/*
 * Carries the gift, prop, room and time values for opening a wishing pool, exposed through getters
 * and setters rather than public fields. The options object is private and final, so callers reach
 * it only through getOptions and change it in place with the setters.
 */
package com.elnedex.yuebaobao.net.bean.req;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 开启许愿池
 */
public final class ReqOpenWishingPool extends BaseReqEntity {
    /**
     * Created once with the request and never replaced, so getOptions always returns the same
     * non-null instance.
     */
    @NotNull
    private final Options options = new Options();

    @NotNull
    public final Options getOptions() {
        return this.options;
    }

    public final class Options {
        /**
         * Starts at 0 rather than null, but the setter accepts null, so readers must still handle
         * a missing size.
         */
        @Nullable
        private Integer giftSize = 0;
        @Nullable
        private String giftId;
        @Nullable
        private String propId;
        @Nullable
        private String roomId;
        private int time;

        @Nullable
        public final Integer getGiftSize() {
            return this.giftSize;
        }

        public final void setGiftSize(@Nullable Integer giftSize) {
            this.giftSize = giftSize;
        }

        @Nullable
        public final String getGiftId() {
            return this.giftId;
        }

        public final void setGiftId(@Nullable String giftId) {
            this.giftId = giftId;
        }

        @Nullable
        public final String getPropId() {
            return this.propId;
        }

        public final void setPropId(@Nullable String propId) {
            this.propId = propId;
        }

        @Nullable
        public final String getRoomId() {
            return this.roomId;
        }

        public final void setRoomId(@Nullable String roomId) {
            this.roomId = roomId;
        }

        public final int getTime() {
            return this.time;
        }

        public final void setTime(int time) {
            this.time = time;
        }
    }
}
