/*
 * Utility methods for files under external storage and the app cache: copying, creating, clearing
 * and deleting files, saving bitmaps, formatting sizes, and reading or writing small text files.
 * The methods built on Observable.create or Observable.just are composed with
 * RxSchedulers.applyIoMainSchedulers and subscribed with empty handlers, so their results and
 * errors are dropped. The behaviour log is the one shared file: appendLogAndUpload appends records
 * to logFilePath and, past a size limit, hands off to readAndClearLog, and both lock on the
 * logFilePath string. resolveCacheDir keeps its chosen directory in a static field that the other
 * cache-path methods reuse.
 */
package com.elnedex.yuebaobao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.net.bean.req.ReqBehavior;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FileUtils {

    /**
     * Path chosen by resolveCacheDir and kept across calls; null until the first call.
     */
    private static String cacheDirPath = null;

    /** 外部存储 */
    public static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    /** 打点日志文件路径 */
    public static final String logFilePath = storageRoot + "/sflog/ac";

    /**
     * Copies src into dest, creating dest and its parent directories when dest is missing; an
     * existing dest is overwritten from the start. Returns true when the copy ends normally and
     * false after printing any exception, which can leave a partial dest.
     */
    public static boolean copyFile(File src, File dest) {
        int bufferSize = 8192;
        try {
            if (!dest.exists()) {
                String path = dest.getCanonicalPath();
                // The parent is the canonical path up to its last separator; e.g. /a/b/c.txt gives
                // /a/b.
                if (path.lastIndexOf(File.separator) >= 0) {
                    File parent = new File(path.substring(0, path.lastIndexOf(File.separator)));
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                }
                dest.createNewFile();
            }
            InputStream in = new FileInputStream(src);
            FileOutputStream out = new FileOutputStream(dest);

            final byte[] buf = new byte[bufferSize];
            while (true) {
                final int read = in.read(buf);
                if (read <= 0) {
                    break;
                }
                out.write(buf, 0,read);
            }
            out.close();
            in.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * String form of copyFile; the paths are wrapped in File objects, with the same result and
     * error handling.
     */
    public static boolean copyFile(String in, String out) {
        return copyFile(new File(in), new File(out));
    }


    /**
     * 获取文件扩展名
     *
     * @return "" or ext
     */
    public static String getFileExtension(String path) {
        if (path == null || path.length() <= 0) {
            return "";
        }
        String ext = "";
        // Only the text after the last slash is searched, so a dot in a folder name is ignored;
        // e.g. /a.b/c gives an empty result.
        int index = path.lastIndexOf("/");
        if (index >= 0) {
            path = path.substring(index + 1);
        }
        index = path.lastIndexOf('.');
        // A dot at the very end gives no extension; e.g. "photo." returns an empty string.
        if (index > -1 && index < path.length() - 1) {
            ext = path.substring(index + 1);
        }
        // 极端情况下，可能获取到的是一大串，暂时剔除考虑
        if (ext.length() > 4) {
            ext = "";
        }
        return ext;
    }

    /**
     * Returns the image folder under the app root with a trailing slash, creating it when missing;
     * any exception gives an empty string.
     */
    public static String getImageDir() {
        String dirStr = "";
        try {
            dirStr = getAppRootDir() + "/image/";
            File fdir = new File(dirStr);
            if (!fdir.exists()) {
                fdir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            dirStr = "";
        }
        return dirStr;
    }


    /**
     * Removes a file, or a directory after first removing everything inside it, because
     * File.delete fails on a non-empty directory; a path that does not exist is left alone.
     */
    public static void deleteRecursive(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursive(files[i]);
            }
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 确保文件创建成功，通过返回值，可以获悉文件是否已经存在
     *
     * @param file
     * @return boolean false创建失败或文件已经存在，true创建成功
     */
    public static boolean ensureFileExists(File file) {
        try {
            if (!file.exists()) {
                String path = file.getCanonicalPath();
                if (path.lastIndexOf(File.separator) >= 0) {
                    File parent = new File(path.substring(0, path.lastIndexOf(File.separator)));
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                }
                file.createNewFile();
                return true;
            } else {
                // 文件已经存在，返回false
                return false;
            }
        } catch (Exception e) {
            // 文件创建失败
            return false;
        }
    }

    /** 日志写入IO队列 */
    public static boolean appendLogToFile(final String data, final String pathName) {
        // Writes data to storageRoot/sflog/pathName, replacing any earlier content because
        // Okio.sink opens the file without appending.
        Observable.create(new ObservableOnSubscribe<Void>() {

            @Override
            public void subscribe(ObservableEmitter<Void> e) throws Exception {
                BufferedSink out = null;
                try {
                    //全路径
                    String path = storageRoot + "/sflog/" + pathName;
                    File f = new File(path);

                    // ensureFileExists also creates a missing sflog folder, which opening the sink
                    // needs.
                    if (!f.exists()) {
                        FileUtils.ensureFileExists(f);
                    }

                    out = Okio.buffer(Okio.sink(f));

                    out.writeUtf8(data);//存储日志

                } catch (Exception e2) {
                } finally {
                    if (out != null) {
                        // Closing flushes the buffered text, so the data reaches the file here;
                        // write errors above are swallowed by the empty catch.
                        out.close();
                    }
                }

            }
        })
                .compose(RxSchedulers.<Void>applyIoMainSchedulers())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        // Returns true without checking the write's outcome.
        return true;
    }

    public static String getRootPath() {
        return getAppRootDir();
    }

    public static String getAppRootDir() {
        // Only builds the path; unlike getImageDir, no folder is created.
        return storageRoot + "/Yuebaobao";
    }

    /**
     * 获取audio文件目录
     */
    public static String getAudioDir(Context context) {
        String dirStr = "";
        try {
            // Only builds the path under the cache folder; the audio folder itself is not created
            // here.
            dirStr = resolveCacheDir(context) + "/audio/";
        } catch (Exception e) {
            e.printStackTrace();
            dirStr = "";
        }
        return dirStr;
    }

    /**
     * 获取cache文件夹路径
     */
    public static String resolveCacheDir(Context context) {
        // The cached path is reused only while that folder still exists, so a deleted cache folder
        // causes a fresh lookup.
        if (cacheDirPath != null && new File(cacheDirPath).exists()) {
            return cacheDirPath;
        }

        // External cache is tried when storage is mounted or cannot be removed;
        // getExternalCacheDir may still return null, and then the internal cache folder is used.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
                || !Environment.isExternalStorageRemovable()) {
            File extcache = context.getExternalCacheDir();
            if (extcache != null) {
                cacheDirPath = extcache.getPath();
            } else {
                cacheDirPath = context.getCacheDir().getPath();
            }

        } else {
            cacheDirPath = context.getCacheDir().getPath();
        }
        return cacheDirPath;
    }

    /**
     * 清空文件夹，不会删除本身
     *
     * @param dir
     */
    public static void clearDirectory(File dir) {
        // Recurses into subfolders but deletes only files, so dir and all its subfolders remain,
        // emptied; a non-directory argument does nothing.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    clearDirectory(f);
                } else {
                    f.delete();
                }
            }
        }

    }

    /**
     * 保存图片
     */
    public static File saveBitmapAsJpeg(Bitmap bitmap, String path) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 50 in memory first, then copies those bytes to path in 100
        // KB chunks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        File file = new File(path);
        try {
            // If the file already exists this does nothing, and the stream below truncates it.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);

            final InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            final int size = 102400;
            byte[] buf = new byte[size];
            int len;
            // 读取图片到ByteArrayOutputStream
            while ((len = isBm.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The File is returned whether or not writing succeeded, so callers cannot learn the
        // outcome from it.
        return file;
    }

    /**
     * 将文件流写入文件
     */
    public static void writeStream(File out, InputStream inputStream) {
        // Copies inputStream into out in 1 MB chunks, creating the file and its parents first;
        // only the output stream is closed here, and the input stream stays with the caller.
        FileOutputStream fileOutputStream = null;
        try {
            ensureFileExists(out);
            fileOutputStream = new FileOutputStream(out);
            final int bufferSize = 1048576;
            final byte[] buf = new byte[bufferSize];
            while (true) {
                int read = inputStream.read(buf);

                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buf, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Builds a path under resolveCacheDir using the application context; the folder is not created
     * here.
     */
    public static String getDrawableResDir() {
        return resolveCacheDir(AppBase.appContext) + File.separator + "drawableRes/";
    }


    /**
     * 写入打点日志，文件超过2048字节时读取并批量上报
     */
    public static void appendLogAndUpload(String reportData) {
        // Appends reportData plus a "||" separator to logFilePath. If the file then exceeds 2048
        // bytes, it reads the file, parses each record and sends them all in one batch request;
        // the empty subscriber drops the response and any error.
        Observable.just(reportData)
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull String reportData) throws Exception {
                        //写入日志
                        synchronized (logFilePath) {
                            File f = new File(logFilePath);

                            if (!f.exists()) {
                                FileUtils.ensureFileExists(f);
                            }

                            BufferedSink out = null;
                            try {
                                // appendingSink keeps earlier records; the "||" written after each
                                // record is what the later split relies on.
                                out = Okio.buffer(Okio.appendingSink(f));
                                out.writeUtf8(reportData);//存储日志
                                out.writeUtf8("||");
                            } catch (Exception e) {
                            } finally {
                                if (out != null) {
                                    out.close();
                                }
                            }

                            //适时上传数据
                            boolean upload = new File(logFilePath).length() > 2048;
                            // Example: a file of 2100 bytes after this append gives true and the
                            // upload step runs; at 2048 bytes or less it gives false.
                            return upload;
                        }
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<BaseResponseEntity>>() {
                    @Override
                    public ObservableSource<BaseResponseEntity> apply(@NonNull Boolean should) throws Exception {
                        //直接返回
                        if (!should) {
                            // Below the limit an empty BaseResponseEntity is emitted instead of
                            // making a request.
                            return Observable.just(new BaseResponseEntity());
                        }

                        // readAndClearLog gives null for an existing file under 1024 bytes and an
                        // empty string if reading fails, and both cases stop here.
                        String reportDatas = readAndClearLog();
                        //直接返回
                        if (TextUtils.isEmpty(reportDatas)) {
                            return Observable.just(new BaseResponseEntity());
                        }

                        // split takes a regular expression, so the pipes are escaped; e.g.
                        // "{a}||{b}||" gives two items, since trailing empty strings are dropped.
                        String[] reportDataArr = reportDatas.split("\\|\\|");
                        if (reportDataArr.length > 0) {
                            new File(logFilePath).delete();

                            //上传日志
                            List<ReqBehavior.Option> list = new ArrayList<>();
                            for (String s : reportDataArr) {
                                if (!TextUtils.isEmpty(s)) {
                                    // Each non-empty record is parsed from JSON into one
                                    // ReqBehavior.Option.
                                    ReqBehavior.Option option = GsonUtil.fromJson(s, ReqBehavior.Option.class);
                                    list.add(option);
                                }
                            }
                            if (list.isEmpty()) {
                                return Observable.just(new BaseResponseEntity());
                            } else {
                                return UserApi.reportBehaviorBatch(list);
                            }
                        }
                        return Observable.just(new BaseResponseEntity());
                    }
                })
                .compose(RxSchedulers.<BaseResponseEntity>applyIoMainSchedulers())
                .subscribe(new Consumer<BaseResponseEntity>() {
                    @Override
                    public void accept(BaseResponseEntity response) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 读取并且清空文件
     */
    public static String readAndClearLog() {
        // Reads the whole log and deletes the file while holding the log lock. An existing file
        // under 1024 bytes is left in place and gives null; a missing file cannot be opened, so
        // the result is an empty string.
        synchronized (logFilePath) {
            File f = new File(logFilePath);
            if (f.exists() && f.length() < 1024) {
                return null;
            }

            BufferedSource source = null;
            String result = "";
            try {
                source = Okio.buffer(Okio.source(f));
                result = source.readUtf8();//读取文件

                // Deletion follows a complete read, so a failed read keeps the records in place.
                f.delete();//读取之后删除文件
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (source != null) {
                    try {
                        source.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return result;
        }
    }

    /**
     * 写入文件
     */
    public static void writeToFile(final String id, final String filePath) {
        //写入文件
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> e) throws Exception {

                // Writes id to filePath, replacing earlier content; if the file is missing and
                // ensureFileExists reports failure, it completes without writing.
                File f = new File(filePath);
                if (!f.exists()) {
                    if (!FileUtils.ensureFileExists(f)) {
                        e.onComplete();
                        return;
                    }
                }

                BufferedSink out = null;
                try {
                    out = Okio.buffer(Okio.sink(f));
                    out.writeUtf8(id);
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ec) {
                            ec.printStackTrace();
                        }
                    }
                }
                // onComplete ends both paths and no item is ever emitted, so the onNext consumer
                // never runs.
                e.onComplete();
            }
        }).compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 读取id，为空时生成随机id
     */
    public static String readIdFromFile(String filePath) {
        // Returns the whole UTF-8 text of the file, or a new id when the file is missing,
        // unreadable or empty; the new id is not written back here.
        File f = new File(filePath);

        BufferedSource buffer = null;
        String result = "";
        try {
            buffer = Okio.buffer(Okio.source(f));
            result = buffer.readUtf8();//读取id
        } catch (final Exception ignored) {
            ignored.printStackTrace();
        } finally {
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (final IOException igore) {
                    igore.printStackTrace();
                }
            }
        }

        if (TextUtils.isEmpty(result)) {
            // A random UUID with its four dashes removed and its letters uppercased, giving 32 hex
            // characters.
            result = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        }

        return result;
    }

    public static boolean isFileNonEmpty(String filePath) {
        File file = new File(filePath);
        // True only for an existing path with a length of at least one byte.
        if (file.exists() && file.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 调整文件大小单位
     */
    public static String formatFileSize(double length) {
        // Divides by 1024 per step and uses the first unit whose value is below 1024, rounded half
        // up to two decimals; e.g. 1536 gives 1.5, shown as "1.50KB".
        double kbMath = length / 1024;
        if (kbMath < 1) {
            // Bytes are not rounded; since length is a double, 500 prints as "500.0Byte".
            return "" + length + "Byte";
        }

        double mbMath = kbMath / 1024;


        if (mbMath < 1) {
            BigDecimal decimal = BigDecimal.valueOf(kbMath);
            BigDecimal result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            return result.toPlainString() + "KB";
        }

        double gbMath = mbMath / 1024;

        if (gbMath < 1) {
            BigDecimal decimal = BigDecimal.valueOf(mbMath);
            BigDecimal result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            return result.toPlainString() + "MB";
        }

        double tbMath = gbMath / 1024;
        if (tbMath < 1) {
            BigDecimal decimal = BigDecimal.valueOf(gbMath);
            BigDecimal result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            return result.toPlainString() + "GB";
        }

        // TB is the largest unit, so 1024 GB or more is always shown in TB.
        BigDecimal decimal = BigDecimal.valueOf(tbMath);
        BigDecimal result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return result.toPlainString() + "TB";

    }


    /**
     * 外部缓存
     */
    public static String getExternalCachePath() {
        // Reads the external cache folder directly, with none of the fallbacks that
        // resolveCacheDir applies.
        return AppBase.appContext.getExternalCacheDir().getPath();
    }

    /**
     * Appends content and a carriage return to storageRoot/sflog/fileName. When the existing file
     * is over 1 MB, it is first renamed with the current millisecond time added to its name, and
     * writing continues in a new empty file.
     */
    public static void appendLine(String fileName, final String content) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                BufferedSink out = null;
                try {
                    //全路径
                    String path = storageRoot + "/sflog/" + fileName;
                    File f = new File(path);

                    if (!f.exists()) {
                        FileUtils.ensureFileExists(f);
                    }else{
                        if(f.length() > 1048576){
                            f.renameTo(new File(path + System.currentTimeMillis()));
                            f = new File(path);
                            if (!f.exists()) {
                                FileUtils.ensureFileExists(f);
                            }
                        }
                    }

                    out = Okio.buffer(Okio.appendingSink(f));

                    out.writeUtf8(content);//存储日志
                    // Records are separated by a single carriage return, with no line feed.
                    out.writeUtf8("\r");

                } catch (Exception e2) {
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            }
        }).compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
}
