/*
 * Connects an OpenSuccessPackDialog to its layout. bind finds each required view by id in the
 * source, casts it into the target's field, and gives the use button and close icon debounced
 * listeners that call target.onClick. unbind clears the three view fields.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class OpenSuccessPackDialog$$ViewBinder<T extends OpenSuccessPackDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    // The description names both the field and the handler, because this one view fills mBtn and
    // also gets a listener.
    view = finder.findRequiredView(source, R.id.btn_use, "field 'mBtn' and method 'onClick'");
    target.mBtn = finder.castView(view, R.id.btn_use, "field 'mBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_in_backpack, "field 'mInBackPack'");
    target.mInBackPack = finder.castView(view, R.id.ll_in_backpack, "field 'mInBackPack'");
    // The close icon is looked up only to attach its listener, so it has no field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.mBtn = null;
    target.mInBackPack = null;
  }
}
