/*
 * Glide target that sets the loaded drawable as any View's background instead of an ImageView's
 * image.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 将加载的图片设为View的背景
 */
public class ViewImageTarget extends SimpleTarget<Drawable> {

    private View view;

    public ViewImageTarget(View view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Only the successful result arrives here; placeholder and failure callbacks are not
        // overridden.
        this.view.setBackground(resource);
    }
}
