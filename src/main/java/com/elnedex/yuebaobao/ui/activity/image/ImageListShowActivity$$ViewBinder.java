/*
 * Binds the one required TouchViewPager with id vp into an ImageListShowActivity, and clears it on
 * unbind.
 */
package com.elnedex.yuebaobao.ui.activity.image;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.viewpager.TouchViewPager;

public class ImageListShowActivity$$ViewBinder<T extends ImageListShowActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mVp = finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'mVp'"), R.id.vp, "field 'mVp'");
  }

  @Override
  public void unbind(T target) {
    target.mVp = null;
  }
}
