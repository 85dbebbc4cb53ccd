package com.elnedex.yuebaobao.util;

import android.content.Context;

import com.elnedex.yuebaobao.app.AppBase;

import java.io.File;

/**
 * The app's own folders in its private storage, and appending lines to log files.
 */
public class FileUtil {

    /**
     * The path of the named folder in the app's files folder, created when missing.
     */
    public static String getDirPath(String dirName) {
        Context context = AppBase.appContext;
        // Without an app context the folder goes under the FileUtils root instead of private
        // storage.
        File root = context != null ? context.getFilesDir() : new File(FileUtils.getAppRootDir());
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            // The mkdirs result is not checked; the path is returned either way.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static void appendToFile(String fileName, String content) {
        FileUtils.appendLine(fileName, content);
    }
}
