/*
 * Connects the button label and cover image fields of a home grid cell to tv_content and iv_cover.
 * Both views are required, so a missing id throws. unbind clears both fields.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HomeGridBtnAdapter$TopBtnHolder$$ViewBinder<T extends HomeGridBtnAdapter.TopBtnHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
  }

  @Override
  public void unbind(T target) {
    target.mTvContent = null;
    target.mIvCover = null;
  }
}
