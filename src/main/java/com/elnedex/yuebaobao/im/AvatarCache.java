package com.elnedex.yuebaobao.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.common.util.log.LogUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 头像缓存包装
 */
public class AvatarCache {
    private static final String TAG = "g";

    /**
     * The context is not used; all image work goes through the application context.
     */
    public AvatarCache(Context context) {
    }

    /**
     * 缓存帐号列表对应的头像
     *
     * @param accounts 帐号列表
     */
    public static void cacheAvatars(List<String> accounts) {
        // Null or empty lists return early and log nothing.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }


        for (String account : accounts) {
            UserInfo userInfo = AppContext.getUserInfoProvider().getUserInfo(account);
            if (userInfo != null) {
                preloadAvatar(userInfo.getAvatar());
            }
        }

        // The count is the number of accounts given, not the number of avatars actually found or
        // loaded.
        LogUtils.info(TAG, "build avatar cache completed, avatar count =" + accounts.size());
    }

    /**
     * 获取头像数据
     */
    private static Bitmap loadAvatarBitmap(String avatar) {
        if (avatar != null && isValidUrl(avatar)) {
            try {
                // get() blocks the calling thread until the image loads, so this must not run on
                // the main thread.
                Bitmap bitmap = GlideApp.with(AppBase.appContext)
                        .asBitmap()
                        .load(ImageUrlUtils.resolveImageUrl(avatar, ImageStyle.SIZE_100))
                        .onlyRetrieveFromCache(true)
                        .submit(100, 100)
                        .get();
                // A recycled bitmap cannot be drawn, so it is treated the same as a failed load.
                if (bitmap == null || bitmap.isRecycled()) {
                    return null;
                }
                return bitmap;
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 同步获取头像Bitmap，获取失败时异步预加载并返回null。
     *
     * @param avatarUrl 头像地址
     */
    public static Bitmap getAvatarBitmap(String avatarUrl) {
        // Passes the raw URL; loadAvatarBitmap resolves it to the 100-size style, as preloadAvatar does.
        Bitmap bitmap = loadAvatarBitmap(avatarUrl);
        if (bitmap == null) {
            preloadAvatar(avatarUrl);
            return null;
        }
        return bitmap;
    }

    /**
     * Any non-empty string passes; the URL format is not checked.
     */
    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url);
    }

    /**
     * 预加载头像
     */
    private static void preloadAvatar(String avatarUrl) {
        // The null check is repeated by isValidUrl, since TextUtils.isEmpty also treats null as
        // empty.
        if (avatarUrl == null || !isValidUrl(avatarUrl)) {
            return;
        }
        String url = ImageUrlUtils.resolveImageUrl(avatarUrl, ImageStyle.SIZE_100);
        // Preloads a 100 by 100 image into the cache without a target, so later loads of the same
        // resolved URL can be served from cache.
        GlideApp.with(AppBase.appContext)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .preload(100, 100);

    }

    /**
     * 加载头像 默认图片
     */
    public static int getDefaultAvatarResId() {
        return R.drawable.icon_image_load_default;
    }

    public void reset() {
    }
}
