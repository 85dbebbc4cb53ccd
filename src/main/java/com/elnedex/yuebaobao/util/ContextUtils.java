package com.elnedex.yuebaobao.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The helpers of {@link AppUtils}, plus the recording permission.
 */
public class ContextUtils extends AppUtils {

    /**
     * Whether the app may record audio.
     */
    public static boolean isPermissionGranted(Context context) {
        // Only reports the current grant for RECORD_AUDIO; it never asks the user.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }
}
