/*
 * Banner image loader: it pads each page's ImageView horizontally, then has Glide fetch the given
 * path into that view.
 */
package com.elnedex.yuebaobao.ui.view.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.im.AvatarCache;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    private int paddingLeft;
    private int paddingRight;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setPadding(paddingLeft, 0, paddingRight, 0);
        // RGB_565 is only a preference and halves pixel memory compared with ARGB_8888; the
        // default avatar shows until loading ends.
        GlideApp.with(context).load(path).format(DecodeFormat.PREFER_RGB_565).placeholder(AvatarCache.getDefaultAvatarResId()).into(imageView);
    }
}
