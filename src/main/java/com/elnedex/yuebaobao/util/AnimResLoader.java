package com.elnedex.yuebaobao.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.airbnb.lottie.LottieAnimationView;
import com.elnedex.yuebaobao.model.AttireMountAnim;

/**
 * The animation folders and Lottie loaders of {@link AnimResHelper}, under the names the room,
 * gift and download code use.
 */
public class AnimResLoader extends AnimResHelper {

    /**
     * Each method here only forwards to AnimResHelper with its arguments unchanged.
     */
    public static String getAnimResRoot() {
        return getAnimRoot();
    }

    /**
     * The animation's folder, ending with the separator.
     */
    public static String getAnimDirPath(String name) {
        return getAnimDir(name);
    }

    public static String getAttireDir() {
        return getAttireRoot();
    }

    public static String getZipsDir() {
        return getZipDir();
    }

    public static boolean isAnimDownloaded(Context context, String name, boolean fromAnimRoot) {
        return hasAnimRes(context, name, fromAnimRoot);
    }

    public static LottieAnimationView loadAnimation(Context context, String name) {
        return createAnimView(context, name);
    }

    public static LottieAnimationView loadVipAnimation(Context context, int vipLevel) {
        return createVipAnimView(context, vipLevel);
    }

    /**
     * Mind the argument order: here extraValue comes before extraText, while loadAttireMountAnim
     * takes extraText first.
     */
    public static LottieAnimationView loadAttireMount(Context context, String dressId, String animationType,
            String inRoomColor, String nickNameColor, String userText, int extraValue, String extraText,
            Bitmap bitmap) {
        return createAttireAnimView(context, dressId, animationType, inRoomColor, nickNameColor, userText,
                extraValue, extraText, bitmap);
    }

    public static LottieAnimationView loadAttireMountAnim(Context context, AttireMountAnim anim, Bitmap bitmap,
            String userText, String extraText, int extraValue) {
        return createMountAnimView(context, anim, bitmap, userText, extraText, extraValue);
    }
}
