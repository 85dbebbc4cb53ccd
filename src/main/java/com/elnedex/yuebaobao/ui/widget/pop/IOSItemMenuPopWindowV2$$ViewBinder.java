/*
 * Fills rvc and mTvCancel of an IOSItemMenuPopWindowV2 from the inflated menu view and throws if
 * either id is missing. It routes debounced cancel clicks to the no-argument onClick, and unbind
 * nulls both fields.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class IOSItemMenuPopWindowV2$$ViewBinder<T extends IOSItemMenuPopWindowV2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvc, "field 'rvc'");
    target.rvc = finder.castView(view, R.id.rvc, "field 'rvc'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    // The clicked view is ignored because the target's onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvc = null;
    target.mTvCancel = null;
  }
}
