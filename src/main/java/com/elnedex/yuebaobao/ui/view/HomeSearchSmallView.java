/*
 * Three-slot image strip for search results. The generated binder fills the slots. setImageView
 * loads up to three image strings, each resolved at size 200 with the default avatar as a
 * placeholder, into the slot with the same index.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

public class HomeSearchSmallView extends LinearLayout {

    @Bind(R.id.iv_image_view_first)
    ImageView mIvImageViewFirst;
    @Bind(R.id.iv_image_view_second)
    ImageView mIvImageViewSecond;
    @Bind(R.id.iv_image_view_third)
    ImageView mIvImageViewThird;
    private Context context;

    /**
     * imgs needs at least three entries, because indexes 0 to 2 are read without a length check; a
     * shorter array throws ArrayIndexOutOfBoundsException. A null or empty entry skips its slot,
     * which keeps whatever it showed before; for example, {"a", "", "c"} loads only the first and
     * third slots.
     */
    private void setImageView(String[] imgs) {
        if (!TextUtils.isEmpty(imgs[0])) {
            GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(imgs[0], ImageStyle.SIZE_200))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(mIvImageViewFirst);
        }
        if (!TextUtils.isEmpty(imgs[1])) {
            GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(imgs[1], ImageStyle.SIZE_200))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(mIvImageViewSecond);
        }
        if (!TextUtils.isEmpty(imgs[2])) {
            GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(imgs[2], ImageStyle.SIZE_200))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(mIvImageViewThird);
        }
    }

    protected HomeSearchSmallView() {
        super(null);
    }
}
