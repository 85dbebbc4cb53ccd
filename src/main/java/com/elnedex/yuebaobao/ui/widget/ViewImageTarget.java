package com.elnedex.yuebaobao.ui.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.r.l.h_2;
import com.bumptech.glide.r.m.b_2;

/**
 * 将加载的图片设为View的背景
 */
public class ViewImageTarget extends h_2<Drawable> {

    private View view;

    public ViewImageTarget(View view) {
        this.view = view;
    }

    @Override
    public void a(Drawable resource, b_2<? super Drawable> transition) {
        // As a background the drawable is stretched to the view's bounds; the view's own content
        // is left as is.
        this.view.setBackground(resource);
    }
}
