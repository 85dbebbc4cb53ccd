/*
 * Binds the single ViewPager field mVp of DiamondRedpacketDivideResultDialog from the view with id
 * vp in source; unbind sets it back to null to release the view.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import cn.ciciyy.cc.R;

public class DiamondRedpacketDivideResultDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.DiamondRedpacketDivideResultDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
  }

  @Override
  public void unbind(T target) {
    target.mVp = null;
  }
}
