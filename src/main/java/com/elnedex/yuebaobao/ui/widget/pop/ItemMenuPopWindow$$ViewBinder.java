/*
 * Binds mLv and mTvCancel of an ItemMenuPopWindow from its menu view and throws when either id is
 * absent. Debounced taps on the cancel text go to onClick(), and unbind resets both fields to
 * null.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ItemMenuPopWindow$$ViewBinder<T extends ItemMenuPopWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  /**
   * Any use of mLv or mTvCancel after this hits null.
   */
  @Override public void unbind(T target) {
    target.mLv = null;
    target.mTvCancel = null;
  }
}
