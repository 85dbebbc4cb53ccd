// Stand-in for me.nereo.multi_image_selector.utils.FileUtils (multi-image-selector): makes the
// empty file a camera app writes its photo into.
package me.nereo.multi_image_selector.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";

    /** Creates a new, empty JPEG file in the app's pictures folder (its cache folder when that is missing). */
    public static File createTmpFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            dir = context.getCacheDir();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return File.createTempFile(JPEG_FILE_PREFIX + timeStamp + "_", JPEG_FILE_SUFFIX, dir);
    }
}
