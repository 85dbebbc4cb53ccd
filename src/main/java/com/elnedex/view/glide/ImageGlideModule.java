package com.elnedex.view.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor makes GlideApp, GlideRequests and
 * GlideRequest of this package from it during the build (build/compile.sh).
 */
@GlideModule
public final class ImageGlideModule extends AppGlideModule {
}
