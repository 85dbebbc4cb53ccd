/*
 * Looks up the required iv_show view on bind and stores it in mIvShow of
 * ProfilePhotosReviewFragment, then clears that field on unbind.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ProfilePhotosReviewFragment$$ViewBinder<T extends ProfilePhotosReviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_show, "field 'mIvShow'");
    target.mIvShow = finder.castView(view, R.id.iv_show, "field 'mIvShow'");
  }

  @Override
  public void unbind(T target) {
    target.mIvShow = null;
  }
}
