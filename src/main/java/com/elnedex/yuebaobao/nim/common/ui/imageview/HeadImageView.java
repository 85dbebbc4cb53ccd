package com.elnedex.yuebaobao.nim.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.nim.userinfo.NimUserInfoBean;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

/**
 * Round avatar of an IM account, loaded from the cached user info; the default avatar otherwise.
 */
public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAvatar(String account) {
        // An empty account, no cached info or no avatar url shows the default avatar at once.
        NimUserInfoBean info = TextUtils.isEmpty(account) ? null : UserInfoCache.getInstance().getUserInfo(account);
        String avatar = info == null ? null : info.getAvatar();
        if (TextUtils.isEmpty(avatar)) {
            resetImage();
            return;
        }
        // Loaded at the 100 size and cropped round. The default avatar shows while loading and on
        // error.
        Glide.with(this)
                .load(ImageUrlUtils.resolveImageUrl(avatar, ImageStyle.SIZE_100))
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(AvatarCache.getDefaultAvatarResId())
                        .error(AvatarCache.getDefaultAvatarResId()))
                .into(this);
    }

    public void loadAccount(String account) {
        // Same as loadAvatar.
        loadAvatar(account);
    }

    public void resetImage() {
        setImageResource(AvatarCache.getDefaultAvatarResId());
    }
}
