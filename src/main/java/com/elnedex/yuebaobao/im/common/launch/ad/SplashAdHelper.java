package com.elnedex.yuebaobao.im.common.launch.ad;

import android.app.Activity;

/**
 * Launch advertising on the splash screen. This build carries no ad service, so no ad is shown and
 * the splash screen goes on by itself.
 */
public class SplashAdHelper {

    /**
     * @return whether an ad was shown and now leads on from the splash screen
     */
    public static boolean handleLaunchAd(Activity activity) {
        return false;
    }
}
