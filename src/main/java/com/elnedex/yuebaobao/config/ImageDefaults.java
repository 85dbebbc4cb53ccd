package com.elnedex.yuebaobao.config;

import com.elnedex.yuebaobao.im.AvatarCache;

/**
 * Default images shown while the real ones load.
 */
public class ImageDefaults {

    public static int getAvatarPlaceholder() {
        // Returns a resource id, not a drawable; AvatarCache decides which one.
        return AvatarCache.getDefaultAvatarResId();
    }
}
