/*
 * Connects a DiamondRedpacketDialog to its inflated views through ButterKnife: bind looks up five
 * views in source by resource id and assigns each to the matching field on the target, cast to
 * that field's declared type. findRequiredView throws when an id is missing, and the quoted text
 * names the field in that error.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import cn.ciciyy.cc.R;

public class DiamondRedpacketDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.DiamondRedpacketDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.rl_result_container, "field 'mResultContainer'");
    target.mResultContainer = finder.castView(view, R.id.rl_result_container, "field 'mResultContainer'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
    view = finder.findRequiredView(source, R.id.rl_root2, "field 'mRlRoot2'");
    target.mRlRoot2 = finder.castView(view, R.id.rl_root2, "field 'mRlRoot2'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind set, so the dialog no longer holds its old views.
    target.mVp = null;
    target.mResultContainer = null;
    target.mRlRoot = null;
    target.mRlRoot2 = null;
    target.mIvCover = null;
  }
}
