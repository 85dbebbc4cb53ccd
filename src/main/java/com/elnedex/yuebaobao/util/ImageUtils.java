/*
 * Static helpers for Android image work: recognizing JPEG and PNG file names, grabbing video
 * frames as thumbnails, shrinking or copying images into a target file, writing bitmaps as JPEG
 * into app directories, and registering saved files with the system gallery. compressImage is the
 * central path: small JPEG or PNG files are byte-copied, and others are decoded once for bounds,
 * possibly subsampled, turned upright through rotateBitmapByExif and rotateBitmap, then written by
 * writeBitmap. The save helpers name files by the current millisecond time, and saveBitmapToCache
 * and copyToCacheAndScan then pass the file to insertImageToGallery. Most failures are only
 * printed or swallowed, so callers see false, null, or a file that may be missing or empty.
 */
package com.elnedex.yuebaobao.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ImageUtils {

    public static Bitmap getThumbnail(String url, int width, int height) {
        // The 10 is the frame time in microseconds, as MediaMetadataRetriever expects, so local
        // files give the sync frame nearest the very start.
        return getThumbnailAtTime(url, width, height, 10);
    }

    public static boolean isJpeg(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            // Recognition rests on whatever FileUtils.getFileExtension returns; only jpg, jpeg and
            // jpe match, in any case, and null or empty names give false.
            String ext = FileUtils.getFileExtension(fileName);
            return "jpg".equalsIgnoreCase(ext)
                    || "jpeg".equalsIgnoreCase(ext)
                    || "jpe".equalsIgnoreCase(ext);
        }
        return false;
    }

    public static boolean isPng(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            String ext = FileUtils.getFileExtension(fileName);
            return "png".equalsIgnoreCase(ext);
        }
        return false;
    }

    public static boolean isImage(String fileName) {
        if (TextUtils.isEmpty(fileName))
            return false;
        // Accepts exactly the union of the isJpeg and isPng extensions; other formats such as gif
        // or webp give false.
        String ext = FileUtils.getFileExtension(fileName);
        return "jpg".equalsIgnoreCase(ext)
                || "jpeg".equalsIgnoreCase(ext)
                || "jpe".equalsIgnoreCase(ext)
                || "png".equalsIgnoreCase(ext);
    }

    /**
     * 根据指定的图像路径和大小来获取缩略图
     */
    public static Bitmap getThumbnailAtTime(String imagePath, int width, int height, long tm) {
        // The source is chosen by prefix: "http" reads a remote video's opening frame and ignores
        // tm, a leading "/" reads a local frame near tm, and anything else, such as a content URI
        // or relative path, returns null.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        Bitmap bitmap = null;
        if (imagePath.startsWith("http")) {
            bitmap = getVideoFirstFrame(imagePath);
        } else if (imagePath.startsWith("/")) {
            bitmap = getVideoFrameAtTime(imagePath, tm);
        }

        if (bitmap != null) {
            // extractThumbnail center-crops to width by height, and OPTIONS_RECYCLE_INPUT recycles
            // the full frame, so only the returned bitmap is usable.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    public static boolean copyFile(String inputFile, String outputFile) {
        File inputF = new File(inputFile);
        File outputF = new File(outputFile);
        // Routes through compressImage, so only JPEG or PNG files of at most 512000 bytes are
        // byte-copied; anything else is decoded and re-encoded.
        return compressImage(inputF, outputF);
    }

    public static File saveBitmapToCache(final Context context, Bitmap bitmap) {
        // Files land in FileUtils.getAppRootDir(); mkdir creates only the last directory level, so
        // a missing parent makes the write fail and be printed.
        String path = FileUtils.getAppRootDir();
        File sdDir = new File(path);
        if (!sdDir.exists()) {
            sdDir.mkdir();
        }
        // Two saves in the same millisecond get the same name and the second overwrites the first.
        String fileName = (System.currentTimeMillis() + ".jpg");
        File compressTo = new File(sdDir, fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(compressTo);
            bitmap.compress(CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when writing failed, and the returned File may then not exist.
        insertImageToGallery(context, compressTo);
        return compressTo;
    }

    private static Bitmap getVideoFrameAtTime(String url, long frameTime) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(url);
            // OPTION_CLOSEST_SYNC returns the key frame nearest frameTime, which can lie before or
            // after it; any failure leaves bitmap null.
            bitmap = retriever.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releasing in finally frees the native retriever on every path, including after
            // setDataSource throws.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * 获取视频第一帧
     */
    private static Bitmap getVideoFirstFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // The empty header map selects the network data-source overload; a bad URL throws
            // IllegalArgumentException, printed here, and null is returned.
            retriever.setDataSource(videoPath, new HashMap());
            bitmap = retriever.getFrameAtTime(10);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
            }

        }
        return bitmap;
    }

    public static void insertImageToGallery(final Context context, File targetFile) {
        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into MediaStore under its own name with no description;
            // if it throws FileNotFoundException the scan broadcast still goes out.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    targetFile.getAbsolutePath(), targetFile.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N, file URIs in intents raise FileUriExposedException, so a
            // FileProvider content URI is used; it needs a provider with authority packageName
            // plus ".provider" whose paths cover targetFile, or getUriForFile throws
            // IllegalArgumentException, which is not caught here.
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", targetFile);
            context.sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
        } else {
            context.sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
        }
    }

    public static boolean compressImage(File fromFile, File toFile) {
        boolean result = false;
        // A null or missing source or a null target returns false without touching anything.
        if (fromFile != null && fromFile.exists() && toFile != null) {
            FileInputStream is = null;
            try {
                // Example: a 300 KB .png is copied as is, while a 300 KB .gif or a 700 KB .jpg
                // goes down the re-encode path.
                if (512000L >= fromFile.length()
                        && (ImageUtils.isJpeg(fromFile.getAbsolutePath()) || ImageUtils
                        .isPng(fromFile.getAbsolutePath()))) {
                    // 如果原图小于固定文件大小，则直接拷贝
                    result = FileUtils.copyFile(fromFile, toFile);
                } else {
                    // 开始压缩
                    CompressFormat compressFormat = CompressFormat.PNG;
                    // Non-JPEG sources are written as PNG, which is lossless and ignores the
                    // quality of 0; JPEG sources are re-encoded at 97.
                    int quality = 0;
                    if (ImageUtils.isJpeg(fromFile.getAbsolutePath())) {
                        compressFormat = CompressFormat.JPEG;
                        quality = 97;
                    }

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode only fills outWidth and outHeight, allocating no pixels.
                    options.inJustDecodeBounds = true;
                    is = new FileInputStream(fromFile.getAbsolutePath());
                    FileDescriptor fd = is.getFD();
                    BitmapFactory.decodeFileDescriptor(fd, null, options);
                    // 如果图片超过固定文件大小，则进行压缩
                    if (1048576L < fromFile.length()) {
                        // Subsampling happens only above 1048576 bytes and looks at width alone;
                        // e.g. a 2 MB image 3000 px wide gets inSampleSize 4 and decodes about 750
                        // px wide, while width at most 1400, or a file between 512000 and 1048576
                        // bytes, decodes at full size.
                        int oriWidth = options.outWidth;
                        int oriHeight = options.outHeight;
                        if (oriWidth > 1400 && oriWidth <= 2800) {
                            options.inSampleSize = 2;
                        } else if (oriWidth > 2800 && oriWidth <= 4400) {
                            options.inSampleSize = 4;
                        } else if (oriWidth > 4400) {
                            options.inSampleSize = 8;
                        }
                    }
                    options.inJustDecodeBounds = false;
                    // Bitmap.compress writes no EXIF, so the orientation is baked into the pixels
                    // here; if decoding gives null, rotateBitmap catches the resulting exception,
                    // returns null, and writeBitmap then yields false.
                    Bitmap bm = rotateBitmapByExif(fromFile.getAbsolutePath(),
                            BitmapFactory.decodeFileDescriptor(fd, null, options));

                    result = ImageUtils.writeBitmap(bm, compressFormat, quality, toFile);
                    // Logs the source and result sizes at error level.
                    LogHelper.logError(
                            "图片压缩--->   原大小:" + FileUtils.formatFileSize(fromFile.length()) + "   压缩后大小:"
                                    + FileUtils.formatFileSize(toFile.length()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError error) {
                // On running out of memory result stays false and nothing is rethrown.
                System.gc();
                error.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * 通过BitMap写文件
     */
    public static boolean writeBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality, File toFile)
            throws IOException {
        boolean result = false;
        // A null target, null bitmap or recycled bitmap returns false without creating any file.
        if (toFile != null && bitmap != null && !bitmap.isRecycled()) {
            FileOutputStream fos = null;
            try {
                if (!toFile.exists()) {
                    // Missing parent directories and an empty target file are created first;
                    // IOException from getCanonicalPath or createNewFile propagates to the caller.
                    String path = toFile.getCanonicalPath();
                    if (path.lastIndexOf(File.separator) >= 0) {
                        String dir = path.substring(0, path.lastIndexOf(File.separator));
                        File fileDir = new File(dir);
                        if (!fileDir.exists()) {
                            fileDir.mkdirs();
                        }
                    }
                    toFile.createNewFile();
                }
                if (toFile.exists()) {
                    fos = new FileOutputStream(toFile);
                    // The result is Bitmap.compress's own success flag; an existing file is
                    // truncated by opening the stream.
                    result = bitmap.compress(format, quality, fos);
                    fos.flush();
                }
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    private static Bitmap rotateBitmapByExif(String imagePath, Bitmap bm)
            throws IOException, OutOfMemoryError {
        ExifInterface exifInterface = new ExifInterface(imagePath);
        int ori =
                exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        float degrees = 0;
        switch (ori) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        return rotateBitmap(bm, degrees);
    }

    public static Bitmap rotateBitmap(Bitmap srcPic, float degrees) {
        Bitmap bm = srcPic;
        try {
            Matrix matrix = new Matrix();
            // The pivot does not change the output, since createBitmap shifts the transformed
            // bounds back to the origin; e.g. a 4000x3000 bitmap rotated 90 becomes 3000x4000.
            matrix.setRotate(degrees, srcPic.getWidth(), srcPic.getHeight());
            bm = Bitmap.createBitmap(srcPic, 0, 0, srcPic.getWidth(), srcPic.getHeight(), matrix, true);
            // With 0 degrees the matrix is the identity and createBitmap can return the source
            // itself, so recycling only a distinct result keeps the returned bitmap valid.
            if (srcPic != bm) {
                srcPic.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            // On running out of memory the unrotated source is returned.
            System.gc();
        }
        return bm;
    }

    public static String compressAndSave(String oldpath, String newpath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 只读边,不读内容
        Bitmap bitmap = BitmapFactory.decodeFile(oldpath, newOpts);
        newOpts.inJustDecodeBounds = false;
        // If the file cannot be decoded, these stay -1 and the later decode yields null.
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int hh = 3000;
        int ww = 3000;
        int be = 1;
        // Example: 8000x6000 gives ceil(8000/3000)=3 and ceil(6000/3000)=2, so be is 3; the
        // decoder rounds it down to a power of two, 2, producing 4000x3000.
        if (w > ww || h > hh) {
            int widthBe = (int) Math.ceil(newOpts.outWidth * 1d / ww);
            int heightBe = (int) Math.ceil(newOpts.outHeight * 1d / hh);
            be = Math.max(widthBe, heightBe);
        }
        newOpts.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(oldpath, newOpts);
        if (bitmap == null) {
            // An undecodable source returns newpath with nothing written, so the return value does
            // not signal success.
            return newpath;
        }
        w = bitmap.getWidth();
        h = bitmap.getHeight();

        // Continuing the example, 4000x3000 has w greater than h, so h becomes 3000*3000/4000 =
        // 2250 and w becomes 3000, keeping the aspect ratio within 3000 px.
        if (w > ww || h > hh) {
            if (w > h) {
                h = (int) (hh * h * 1d / w);
                w = ww;
            } else {
                w = (int) (ww * w * 1d / h);
                h = hh;
            }
        }

        // filter false means nearest-neighbor scaling; when no resize is needed this can return
        // bitmap itself, which recycleBitmap tolerates through its isRecycled check.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newpath);
            // Always JPEG at quality 80, whatever the source format or newpath extension.
            scaledBitmap.compress(CompressFormat.JPEG, 80, fos);
        } catch (FileNotFoundException e) {
        } finally {
            try {
                // If the stream failed to open, fos is null and the resulting exception is
                // swallowed by the catch below.
                fos.close();
            } catch (Exception e) {
            }
        }
        recycleBitmap(scaledBitmap);
        recycleBitmap(bitmap);
        return newpath;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // Null and already-recycled bitmaps are skipped, so calling it twice on one bitmap is
        // harmless; System.gc is only a hint.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        System.gc();
    }

    /**
     * 保存图片
     */
    public static File saveBitmapToAppDir(final Context context, Bitmap bitmap) {
        // Same as saveBitmapToCache but writes under FileUtils.resolveCacheDir(context) and does
        // not add the file to the gallery.
        String path = FileUtils.resolveCacheDir(context);
        File sdDir = new File(path);
        if (!sdDir.exists()) {
            sdDir.mkdir();
        }
        String fileName = (System.currentTimeMillis() + ".jpg");
        File compressTo = new File(sdDir, fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(compressTo);
            bitmap.compress(CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compressTo;
    }


    public static File saveScreenshot(Bitmap bitmap, Context context, String fileName) {
        // The caller's fileName is used as given, so a repeated name overwrites the earlier shot,
        // and the data is JPEG whatever the extension says.
        String path = FileUtils.resolveCacheDir(context) + "/git_screen_shot";
        File sdDir = new File(path);
        if (!sdDir.exists()) {
            sdDir.mkdir();
        }
        File compressTo = new File(sdDir, fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(compressTo);
            bitmap.compress(CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compressTo;
    }


    public static void copyToCacheAndScan(Context context, File toFile){
        String path = FileUtils.getAppRootDir();
        File sdDir = new File(path);
        if (!sdDir.exists()) {
            sdDir.mkdir();
        }

        String fileName = (System.currentTimeMillis() + ".jpg");
        File compressTo = new File(sdDir, fileName);

        // toFile is the source here; this is a plain byte copy via FileUtils.copyFile, its result
        // is ignored, and the gallery insert runs regardless.
        FileUtils.copyFile(toFile, compressTo);

        insertImageToGallery(context, compressTo);
    }
}
