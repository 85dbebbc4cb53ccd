package com.elnedex.yuebaobao.prefs;

/**
 * Image URL styles and the profile fields, reachable as ImageConfig.X and as the nested
 * ImageConfig.ImageStyle.X / ImageConfig.UserInfoField.X; the values are those of
 * {@link com.elnedex.yuebaobao.common.model.ImageStyle} and
 * {@link com.elnedex.yuebaobao.common.model.UserInfoField}.
 */
public class ImageConfig {

    /**
     * These top-level shortcuts refer to the same objects as the nested ImageStyle fields and the
     * model's constants. A value read through either path compares == to the other.
     */
    public static final com.elnedex.yuebaobao.common.model.ImageStyle SIZE_ORIGINAL = com.elnedex.yuebaobao.common.model.ImageStyle.SIZE_ORIGINAL;
    public static final com.elnedex.yuebaobao.common.model.ImageStyle SIZE_50_CIRCLE = com.elnedex.yuebaobao.common.model.ImageStyle.SIZE_50_CIRCLE;
    public static final com.elnedex.yuebaobao.common.model.ImageStyle SIZE_300 = com.elnedex.yuebaobao.common.model.ImageStyle.SIZE_300;

    /**
     * The image styles, as constants of {@link com.elnedex.yuebaobao.common.model.ImageStyle}.
     */
    public static final class ImageStyle {
        /**
         * Each field refers to the model's own constant, so it compares equal to values the model
         * hands out.
         */
        public static final com.elnedex.yuebaobao.common.model.ImageStyle NOTHING = com.elnedex.yuebaobao.common.model.ImageStyle.NOTHING;
        public static final com.elnedex.yuebaobao.common.model.ImageStyle SIZE_ORIGINAL = com.elnedex.yuebaobao.common.model.ImageStyle.SIZE_ORIGINAL;
        public static final com.elnedex.yuebaobao.common.model.ImageStyle SIZE_50 = com.elnedex.yuebaobao.common.model.ImageStyle.SIZE_50;
        public static final com.elnedex.yuebaobao.common.model.ImageStyle SIZE_100 = com.elnedex.yuebaobao.common.model.ImageStyle.SIZE_100;
        public static final com.elnedex.yuebaobao.common.model.ImageStyle SIZE_100_CIRCLE = com.elnedex.yuebaobao.common.model.ImageStyle.SIZE_100_CIRCLE;
        public static final com.elnedex.yuebaobao.common.model.ImageStyle SIZE_200 = com.elnedex.yuebaobao.common.model.ImageStyle.SIZE_200;
        public static final com.elnedex.yuebaobao.common.model.ImageStyle SIZE_200_CIRCLE = com.elnedex.yuebaobao.common.model.ImageStyle.SIZE_200_CIRCLE;
        public static final com.elnedex.yuebaobao.common.model.ImageStyle SIZE_300 = com.elnedex.yuebaobao.common.model.ImageStyle.SIZE_300;
        public static final com.elnedex.yuebaobao.common.model.ImageStyle SIZE_400 = com.elnedex.yuebaobao.common.model.ImageStyle.SIZE_400;
        public static final com.elnedex.yuebaobao.common.model.ImageStyle SIZE_500 = com.elnedex.yuebaobao.common.model.ImageStyle.SIZE_500;

        /**
         * Holds constants only and is never instantiated.
         */
        private ImageStyle() {
        }
    }

    /**
     * The profile fields, as constants of {@link com.elnedex.yuebaobao.common.model.UserInfoField}.
     */
    public static final class UserInfoField {
        /**
         * Only these two fields are reachable here; every other field stays on the model class.
         */
        public static final com.elnedex.yuebaobao.common.model.UserInfoField INTEREST = com.elnedex.yuebaobao.common.model.UserInfoField.INTEREST;
        public static final com.elnedex.yuebaobao.common.model.UserInfoField IS_BIND_PHONE = com.elnedex.yuebaobao.common.model.UserInfoField.IS_BIND_PHONE;

        /**
         * Holds constants only and is never instantiated.
         */
        private UserInfoField() {
        }
    }

    /**
     * Adds nothing to the common ImageThumbType. It only makes the type reachable as
     * ImageConfig.ImageThumbType.
     */
    public static final class ImageThumbType extends com.elnedex.yuebaobao.common.image.ImageThumbType {
    }
}
