package com.elnedex.yuebaobao.util;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Loads a downloaded attire animation ("animAttire/name/name.json" in the cache folder) in the
 * background and hands the composition to the listener.
 */
public class LottieUtils {

    public static void loadAnimationAsync(Context context, String name, LottieListener<LottieComposition> listener) throws FileNotFoundException {
        // For name "x" this is the file x.json in the animAttire/x folder of the cache folder.
        File file = new File(FileUtils.resolveCacheDir(context) + File.separator + "animAttire" + File.separator + name, name + ".json");
        // The stream opens here, so a missing file throws FileNotFoundException before the
        // listener is called.
        LottieCompositionFactory.fromJsonInputStream(new FileInputStream(file), name).addListener(listener);
    }
}
