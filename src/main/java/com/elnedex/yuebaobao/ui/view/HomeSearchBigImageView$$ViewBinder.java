/*
 * ButterKnife binder for HomeSearchBigImageView. bind looks up four child views by id in the
 * source and casts each into the target's field of the same role, and unbind nulls those four
 * fields. findRequiredView throws when an id is absent, so the layout must contain all four.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.square_view.RatioRelativeLayout;

public class HomeSearchBigImageView$$ViewBinder<T extends HomeSearchBigImageView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the exception message when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.iv_small_image, "field 'mIvSmallImage'");
    target.mIvSmallImage = finder.castView(view, R.id.iv_small_image, "field 'mIvSmallImage'");
    view = finder.findRequiredView(source, R.id.rl_big_image, "field 'mRlBigImage'");
    target.mRlBigImage = finder.castView(view, R.id.rl_big_image, "field 'mRlBigImage'");
    view = finder.findRequiredView(source, R.id.rl_small_image, "field 'mRlSmallImage'");
    target.mRlSmallImage = finder.castView(view, R.id.rl_small_image, "field 'mRlSmallImage'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the target let go of its child views after unbind.
    target.mIvImage = null;
    target.mIvSmallImage = null;
    target.mRlBigImage = null;
    target.mRlSmallImage = null;
  }
}
