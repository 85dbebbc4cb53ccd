package com.elnedex.yuebaobao.service;

import android.content.Context;
import android.graphics.Bitmap;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.util.ImageUtils;

import java.io.File;

public class ImageSaveTask implements Runnable {

    private String url;
    private ImageSaveCallback callback;
    private Context context;

    public interface ImageSaveCallback {
        void onSuccess();

        void onFailure();
    }

    public ImageSaveTask(Context context, String url, ImageSaveCallback callback) {
        this.url = url;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        File imageFile;
        try {
            // Integer.MIN_VALUE requests the image at its original size
            Bitmap resource = GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            if (resource != null) {
                imageFile = ImageUtils.saveBitmapToCache(context, resource);
            } else {
                imageFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure();
            return;
        } catch (Throwable e) {
            callback.onFailure();
            throw e;
        }

        if (imageFile == null || !imageFile.exists()) {
            callback.onFailure();
            return;
        }
        callback.onSuccess();
    }
}
