package com.elnedex.view.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Loads images with Glide (GlideApp) for a Context, Activity, Fragment or View, whose lifecycle
 * the load follows: ImageLoader.with(x).load(model) gives an ImageRequest to finish with into(view).
 */
public final class ImageLoader {

    /**
     * Glide's request manager, tied to the lifecycle of whatever was given to with().
     */
    private final GlideRequests requests;

    private ImageLoader(GlideRequests requests) {
        this.requests = requests;
    }

    public static ImageLoader with(Context context) {
        // Glide takes the lifecycle from the context; an application context ties loads to the
        // whole app.
        return new ImageLoader(GlideApp.with(context));
    }

    public static ImageLoader with(Activity activity) {
        return new ImageLoader(GlideApp.with(activity));
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(GlideApp.with(fragment));
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(GlideApp.with(view));
    }

    /**
     * Each load makes a new ImageRequest; nothing is fetched until into(view).
     */
    public ImageRequest<Drawable> load(String url) {
        return new ImageRequest<>(requests.load(url));
    }

    public ImageRequest<Drawable> load(@DrawableRes int resId) {
        // Glide takes a resource id as an Integer.
        return new ImageRequest<>(requests.load(Integer.valueOf(resId)));
    }

    public ImageRequest<Drawable> load(File file) {
        return new ImageRequest<>(requests.load(file));
    }
}
