package com.elnedex.yuebaobao.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image sizes and video thumbnails of chat media files.
 */
public class ImageFileSizeReader {

    /**
     * {width, height} of the image file, or null when it is no readable image.
     */
    public static int[] decodeBounds(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header: no pixels are allocated, so large images cost no memory here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // A file that cannot be decoded leaves no positive size.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Saves the first frame of the video as a JPEG; true when the file was written.
     */
    public static boolean extractThumbnail(String videoPath, String thumbPath) {
        if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(thumbPath)) {
            return false;
        }
        File thumb = new File(thumbPath);
        // An existing non-empty thumbnail is reused as it is, without reading the video again.
        if (thumb.isFile() && thumb.length() > 0) {
            return true;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return false;
            }
            File parent = thumb.getParentFile();
            // If this fails, opening the stream throws and the method answers false.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(thumb)) {
                return frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (RuntimeException | IOException e) {
            // Bad paths or unreadable videos throw from setDataSource and answer false, like write
            // errors.
            return false;
        } finally {
            // release runs on every path, and its own failure is ignored so it never replaces the
            // result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
