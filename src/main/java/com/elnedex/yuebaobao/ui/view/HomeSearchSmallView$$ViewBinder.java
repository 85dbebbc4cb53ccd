/*
 * ButterKnife binder for HomeSearchSmallView that binds the first, second and third image slots by
 * id into the target's fields and clears them in unbind. Every id is required, and bind throws if
 * the layout lacks one.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HomeSearchSmallView$$ViewBinder<T extends HomeSearchSmallView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field for the exception message only.
    view = finder.findRequiredView(source, R.id.iv_image_view_first, "field 'mIvImageViewFirst'");
    target.mIvImageViewFirst = finder.castView(view, R.id.iv_image_view_first, "field 'mIvImageViewFirst'");
    view = finder.findRequiredView(source, R.id.iv_image_view_second, "field 'mIvImageViewSecond'");
    target.mIvImageViewSecond = finder.castView(view, R.id.iv_image_view_second, "field 'mIvImageViewSecond'");
    view = finder.findRequiredView(source, R.id.iv_image_view_third, "field 'mIvImageViewThird'");
    target.mIvImageViewThird = finder.castView(view, R.id.iv_image_view_third, "field 'mIvImageViewThird'");
  }

  @Override
  public void unbind(T target) {
    target.mIvImageViewFirst = null;
    target.mIvImageViewSecond = null;
    target.mIvImageViewThird = null;
  }
}
