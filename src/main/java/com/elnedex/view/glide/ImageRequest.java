package com.elnedex.view.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * One image load made by ImageLoader: each call changes this request (callers may keep it and set
 * it up over several statements), into(view) starts it.
 */
public final class ImageRequest<T> {

    /**
     * Glide's builder calls return the request to continue with, so each call stores the result
     * here.
     */
    private GlideRequest<T> request;

    ImageRequest(GlideRequest<T> request) {
        this.request = request;
    }

    /** Replaces the image to load. */
    public ImageRequest<T> load(String url) {
        // Placeholder, size and transforms set so far are kept.
        request = request.load(url);
        return this;
    }

    public ImageRequest<T> placeholder(@DrawableRes int resId) {
        request = request.placeholder(resId);
        return this;
    }

    /**
     * In pixels; the image is loaded at this size instead of the view's.
     */
    public ImageRequest<T> override(int width, int height) {
        request = request.override(width, height);
        return this;
    }

    @SafeVarargs
    public final ImageRequest<T> transforms(Transformation<Bitmap>... transformations) {
        request = request.transforms(transformations);
        return this;
    }

    public ViewTarget<ImageView, T> into(ImageView view) {
        // Starts the load; Glide cancels any earlier load into the same view.
        return request.into(view);
    }
}
