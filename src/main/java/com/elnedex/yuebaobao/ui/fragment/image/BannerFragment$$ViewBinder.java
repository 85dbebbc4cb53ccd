/*
 * ButterKnife binder that finds iv_banner in the source and assigns it to
 * BannerFragment.mIvBanner; unbind clears that field.
 */
package com.elnedex.yuebaobao.ui.fragment.image;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class BannerFragment$$ViewBinder<T extends BannerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mIvBanner = finder.castView(finder.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner'"), R.id.iv_banner, "field 'mIvBanner'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBanner = null;
  }
}
