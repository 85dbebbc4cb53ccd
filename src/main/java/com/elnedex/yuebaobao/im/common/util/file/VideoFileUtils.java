package com.elnedex.yuebaobao.im.common.util.file;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copying and moving media files.
 */
public class VideoFileUtils {

    /**
     * Whether the path names an existing, non-empty file.
     */
    public static boolean isValidFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    public static boolean isFileValid(String path) {
        return isValidFile(path);
    }

    /**
     * Copies the file; returns the bytes copied, or -1 on failure.
     */
    public static long copyFile(String from, String to) {
        if (!isValidFile(from) || TextUtils.isEmpty(to)) {
            return -1;
        }
        File target = new File(to);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long total = 0;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                total += n;
            }
        } catch (IOException e) {
            target.delete();
            return -1;
        }
        return total;
    }

    /**
     * Moves the file (rename, or copy and delete across folders); true when it arrived.
     */
    public static boolean moveFile(String from, String to) {
        if (!isValidFile(from) || TextUtils.isEmpty(to)) {
            return false;
        }
        File source = new File(from);
        File target = new File(to);
        if (source.equals(target)) {
            return true;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (source.renameTo(target)) {
            return true;
        }
        if (copyFile(from, to) != -1) {
            source.delete();
            return true;
        }
        return false;
    }
}
