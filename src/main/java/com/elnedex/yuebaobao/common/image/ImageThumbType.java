package com.elnedex.yuebaobao.common.image;

import com.elnedex.yuebaobao.common.model.ImageStyle;

/**
 * Thumbnail sizes for avatars in lists.
 */
public class ImageThumbType {

    /**
     * The same ImageStyle constant, so comparing it with ImageStyle.SIZE_100 holds.
     */
    public static final ImageStyle SIZE_100 = ImageStyle.SIZE_100;
}
