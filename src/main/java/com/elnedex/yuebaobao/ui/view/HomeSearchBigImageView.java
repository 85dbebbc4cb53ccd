/*
 * Shows one search-result image in either a large or a small ratio frame, chosen by mode. The
 * generated binder fills the four child fields. setImageView then makes one frame visible and
 * loads the resolved URL into that frame's image with Glide, using the default avatar as a
 * placeholder.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.ui.view.square_view.RatioRelativeLayout;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

public class HomeSearchBigImageView extends LinearLayout {

    @Bind(R.id.iv_image)
    ImageView mIvImage;
    @Bind(R.id.iv_small_image)
    ImageView mIvSmallImage;
    @Bind(R.id.rl_big_image)
    RatioRelativeLayout mRlBigImage;
    @Bind(R.id.rl_small_image)
    RatioRelativeLayout mRlSmallImage;

    private Context context;
    /**
     * 1 selects the big frame in setImageView; every other value, such as 0 or 2, selects the
     * small one.
     */
    private int mode;

    /**
     * Only the chosen frame is made visible, and the other frame's visibility is left as it is.
     * The image is requested at original size through ImageUrlUtils.
     */
    private void setImageView(String imageData) {
        ImageView view;
        if (mode == 1) {
            view = mIvImage;
            mRlBigImage.setVisibility(VISIBLE);
        } else {
            view = mIvSmallImage;
            mRlSmallImage.setVisibility(VISIBLE);
        }

        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(imageData, ImageStyle.SIZE_ORIGINAL))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(view);
    }

    protected HomeSearchBigImageView() {
        super(null);
    }
}
