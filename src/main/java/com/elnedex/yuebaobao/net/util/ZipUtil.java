package com.elnedex.yuebaobao.net.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 压缩包解压
 */
public class ZipUtil {

    /**
     * 地址最后一段（去掉查询串）作为文件名
     */
    public static String getFileNameFromUrl(String url) {
        // A null url gives an empty name, never null.
        if (url == null) {
            return "";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        return name;
    }

    /**
     * 把压缩包解压到目录 folderPath 下，返回是否成功
     */
    public static boolean upZipFileDir(File zipFile, String folderPath) {
        File outDir = new File(folderPath);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        ZipFile zf = null;
        try {
            // The trailing separator keeps a sibling folder such as "out2" from passing the prefix
            // test for "out".
            String outPath = outDir.getCanonicalPath() + File.separator;
            zf = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = zf.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(outDir, entry.getName());
                // An entry whose canonical path falls outside the output folder, such as "../x",
                // is skipped and not written.
                if (!target.getCanonicalPath().startsWith(outPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are made even when the archive has no directory entry for them.
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                InputStream in = zf.getInputStream(entry);
                // An existing file at the target is overwritten.
                OutputStream out = new FileOutputStream(target);
                try {
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                    out.close();
                }
            }
            // True means no IOException was thrown. Skipped entries still count as success.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 在后台线程解压
     */
    public static void unZipFileDirAsync(final File zipFile, final String folderPath) {
        // The result of upZipFileDir is dropped, so the caller never learns whether it failed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                upZipFileDir(zipFile, folderPath);
            }
        }, "unzip").start();
    }
}
