/*
 * Fills the four view fields of NewComerGfitPakcAdapter.ViewHolder from a row's view tree when the
 * holder binds, and sets them back to null on unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class NewComerGfitPakcAdapter$ViewHolder$$ViewBinder<T extends NewComerGfitPakcAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the layout has no view with that id.
    // castView then converts the view to the field's declared type. mNumber binds to the id named
    // number.
    view = finder.findRequiredView(source, R.id.iv_gift_bg, "field 'mIvGiftBg'");
    target.mIvGiftBg = finder.castView(view, R.id.iv_gift_bg, "field 'mIvGiftBg'");
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'");
    target.mIvGift = finder.castView(view, R.id.iv_gift, "field 'mIvGift'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.mTvDescribe = finder.castView(view, R.id.tv_describe, "field 'mTvDescribe'");
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
  }

  @Override
  public void unbind(T target) {
    target.mIvGiftBg = null;
    target.mIvGift = null;
    target.mTvDescribe = null;
    target.mNumber = null;
  }
}
