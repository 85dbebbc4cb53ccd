package com.elnedex.yuebaobao.im.common.util.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.widget.Toast;

import com.elnedex.yuebaobao.im.AppContext;

import java.io.File;
import java.util.Locale;

/**
 * Where chat media (recorded and picked videos, temp files) is written: the app's external files
 * folder when mounted, else its internal files folder, one sub-folder per {@link StorageType}.
 */
public class MediaStorage {

    /** Below this many free bytes nothing new is written. */
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    private static final String[] VIDEO_EXTENSIONS = {"mp4", "3gp", "mov", "m4v", "avi", "mkv", "webm"};

    /**
     * Whether external storage is mounted.
     */
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File root(Context context) {
        File dir = isAvailable() ? context.getExternalFilesDir(null) : null;
        return dir != null ? dir : context.getFilesDir();
    }

    private static File folder(Context context, StorageType type) {
        File dir = new File(root(context), type.getFolder());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Whether there is room to write a file of this type; shows a toast when not and showToast.
     */
    public static boolean isStorageAvailable(Context context, StorageType type, boolean showToast) {
        File dir = folder(context, type);
        long free;
        try {
            free = new StatFs(dir.getPath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            free = dir.getUsableSpace();
        }
        boolean enough = free >= MIN_FREE_BYTES;
        if (!enough && showToast) {
            Toast.makeText(context, "存储空间不足", Toast.LENGTH_SHORT).show();
        }
        return enough;
    }

    public static boolean checkStorage(Context context, StorageType type, boolean showToast) {
        return isStorageAvailable(context, type, showToast);
    }

    /**
     * Full path for a new file of this type, its folder created.
     */
    public static String getWritePath(Context context, String fileName, StorageType type) {
        return new File(folder(context, type), fileName).getPath();
    }

    public static String getContextWritePath(Context context, String fileName, StorageType type) {
        return getWritePath(context, fileName, type);
    }

    public static String getWritePath(String fileName, StorageType type) {
        return getWritePath(AppContext.getContext(), fileName, type);
    }

    public static String getStoragePath(String fileName, StorageType type) {
        return getWritePath(fileName, type);
    }

    /**
     * Whether the file's extension is a video format the chat sends.
     */
    public static boolean isSupportedFormat(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String ext = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String e : VIDEO_EXTENSIONS) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSupportedVideo(String path) {
        return isSupportedFormat(path);
    }
}
