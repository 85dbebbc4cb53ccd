package com.elnedex.yuebaobao.net;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 应用的存储目录
 */
public class StorageUtils {

    /**
     * 根目录：外部存储可用时用应用的外部文件目录，否则用内部文件目录
     */
    public static String getRootDir(Context context) {
        File dir = null;
        // getExternalFilesDir may return null even when storage is mounted; the internal files
        // directory is used then.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return ensure(dir);
    }

    /**
     * Alias of getRootDir.
     */
    public static String getStorageDir(Context context) {
        return getRootDir(context);
    }

    public static String getAppDir(Context context) {
        return getRootDir(context);
    }

    public static String getImageDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (dir == null) {
            // The fallback keeps pictures in a subfolder of the internal files directory.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return ensure(dir);
    }

    /**
     * Returns the absolute path whether or not mkdirs succeeded.
     */
    private static String ensure(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
