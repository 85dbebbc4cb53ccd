/*
 * Binds the three views of ImageShowActivity. bind looks up each id in source, requires it to
 * exist and casts it into the matching field; the quoted field name is used in lookup error
 * messages. unbind nulls the same three fields so the activity no longer holds the views. bind
 * must run after the layout holding these ids is set.
 */
package com.elnedex.yuebaobao.ui.activity.image;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

import uk.co.senab.photoview.PhotoView;

public class ImageShowActivity$$ViewBinder<T extends ImageShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_show, "field 'mIvShow'");
        target.mIvShow = finder.castView(view, R.id.iv_show, "field 'mIvShow'");
        view = finder.findRequiredView(source, R.id.v_progress, "field 'mVProgress'");
        target.mVProgress = finder.castView(view, R.id.v_progress, "field 'mVProgress'");
        view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
        target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mIvShow = null;
        target.mVProgress = null;
        target.mLayoutTitle = null;
    }
}
