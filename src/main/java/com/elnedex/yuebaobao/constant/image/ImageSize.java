package com.elnedex.yuebaobao.constant.image;

import com.elnedex.yuebaobao.common.model.ImageStyle;

/**
 * Image sizes used by the gift streamers.
 */
public final class ImageSize {

    public static final ImageStyle SIZE_300 = ImageStyle.SIZE_300;
    public static final ImageStyle SIZE_ORIGINAL = ImageStyle.SIZE_ORIGINAL;

    /**
     * Constants only; the private constructor prevents instances.
     */
    private ImageSize() {
    }
}
