/*
 * Binds the gift-pack dialog's RecyclerView and use button into target fields, and routes clicks
 * on the use button, the backpack link and the close icon to target.onClick through debouncing
 * listeners. unbind nulls both fields so the released views are not held.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class OpenNewcomerGiftPackDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.OpenNewcomerGiftPackDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    // castView checks the found view against the field type and uses the description in its error.
    target.mRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRv'");
    // btn_use both fills mBtn and receives a click listener, so one lookup serves both bindings.
    view = (View) finder.findRequiredView(source, R.id.btn_use, "field 'mBtn' and method 'onClick'");
    target.mBtn = (AppCompatButton) finder.castView(view, R.id.btn_use, "field 'mBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.click_backpack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.mBtn = null;
  }
}
