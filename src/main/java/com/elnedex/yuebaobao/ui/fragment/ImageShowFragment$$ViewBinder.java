/*
 * Binds the photo view and the loading progress bar by resource id, failing on a view that is
 * missing or of another type, and clears both on unbind.
 */
package com.elnedex.yuebaobao.ui.fragment;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import uk.co.senab.photoview.PhotoView;

public class ImageShowFragment$$ViewBinder<T extends ImageShowFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_show, "field 'mIvShow'");
    target.mIvShow = (PhotoView) finder.castView(view, R.id.iv_show, "field 'mIvShow'");
    view = finder.findRequiredView(source, R.id.v_progress, "field 'mVProgress'");
    target.mVProgress = (ContentLoadingProgressBar) finder.castView(view, R.id.v_progress, "field 'mVProgress'");
  }

  /**
   * Drops both view references so the fragment stops holding them after its views are destroyed.
   */
  @Override
  public void unbind(T target) {
    target.mIvShow = null;
    target.mVProgress = null;
  }
}
