/*
 * Starts a UCrop crop screen for a local image file, and the outcome reaches the activity under a
 * request code. Every public overload leads to cropImage(File, File, ...), which makes sure the
 * destination's directory exists and turns both files into file Uris before the private startCrop
 * configures UCrop. The crop options are built once from the first context that needs them and are
 * kept in the static options field.
 */
package com.elnedex.yuebaobao.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.StorageUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class ImageCropUtils {

    public static String EXTRA_IMAGE_PATH = ".OutputPath";
    public static UCrop.Options options;

    public static void startCrop(String sourcePath, float aspectRatioX, float aspectRatioY, int viewWidth,
                                 int viewHeight, Activity activity) {
        cropImage(sourcePath, aspectRatioX, aspectRatioY, viewWidth, viewHeight, activity);
    }

    public static void startCrop(String source, String destination, float aspectRatioX, float aspectRatioY, int viewWidth,
                                 int viewHeight, Activity activity, int requestCode) {
        cropImage(source, destination, aspectRatioX, aspectRatioY, viewWidth, viewHeight, activity, requestCode);
    }

    public static void crop(String source, String destination, float aspectRatioX, float aspectRatioY, int viewWidth,
                            int viewHeight, Activity activity, int requestCode) {
        cropImage(source, destination, aspectRatioX, aspectRatioY, viewWidth, viewHeight, activity, requestCode);
    }

    public static void cropImage(String sourcePath, float aspectRatioX, float aspectRatioY, int viewWidth,
                                 int viewHeight, Activity activity) {
        // Without a destination, the output goes to the app directory's images folder, named by
        // the current time in milliseconds (for example .../images/123456), and request code 69 is
        // used.
        cropImage(sourcePath, StorageUtils.getAppDir(activity) + "/images/" + System.currentTimeMillis(),
                aspectRatioX,aspectRatioY,viewWidth,viewHeight,activity,69);
    }

    public static void cropImage(String source, String destination, float aspectRatioX, float aspectRatioY, int viewWidth,
                                 int viewHeight, Activity activity, int requestCode) {
        cropImage(new File(source),new File(destination),aspectRatioX,aspectRatioY,viewWidth,viewHeight,activity,requestCode);
    }

    public static void cropImage(File source, File destination, float aspectRatioX, float aspectRatioY, int viewWidth,
                                 int viewHeight, Activity activity, int requestCode) {
        // Takes the path before the last separator, so /a/b/images/42 gives /a/b/images. A path
        // with no separator makes lastIndexOf return -1, and substring then throws.
        String destDirPath = destination.getPath().substring(0, destination.getPath().lastIndexOf(File.separator));
        File destDir = new File(destDirPath);
        if (!destDir.exists()) {
            // mkdir creates only the last directory level, so the parent directory must already
            // exist.
            destDir.mkdir();
        }
        Uri sourceUri = Uri.fromFile(source);
        Uri destUri = Uri.fromFile(destination);
        startCrop(sourceUri, destUri, aspectRatioX, aspectRatioY, viewWidth, viewHeight, activity, requestCode);
    }
    private static void startCrop(Uri source, Uri destination, float aspectRatioX, float aspectRatioY, int viewWidth,
                                 int viewHeight, Activity activity, int requestCode) {
        UCrop uCrop = UCrop.of(source, destination);
        // 设置比例
        uCrop.withAspectRatio(aspectRatioX, aspectRatioY);
        // 设置输出图片的像素
        uCrop.withMaxResultSize(viewWidth, viewHeight);
        // 设置裁剪选项
        uCrop.withOptions(getOptions(activity));
        // The crop result comes back to the activity's onActivityResult under requestCode.
        uCrop.start(activity, requestCode);
    }

    private static UCrop.Options getOptions(Context context) {
        // Built once and then shared by every later crop, so the theme colour comes from the first
        // caller's resources, and any change to the public options field affects all crops.
        if (options == null) {
            int blackColor = Color.parseColor("#000000");
            int colorPrimary = context.getResources().getColor(R.color.app_theme_color);
            options = new UCrop.Options();
            options.setToolbarColor(blackColor);
            options.setStatusBarColor(blackColor);
            options.setCropGridColumnCount(0);
            options.setCropGridRowCount(0);
            options.setCompressionQuality(100);
            options.setActiveControlsWidgetColor(colorPrimary);
        }
        return options;
    }
}
