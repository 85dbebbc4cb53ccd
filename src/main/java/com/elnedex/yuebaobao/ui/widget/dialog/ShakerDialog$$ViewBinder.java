/*
 * Wires ShakerDialog to its layout: each of the six views is looked up by id in the source view,
 * cast to its field type and stored on the dialog. The go button, change icon and close icon also
 * get click listeners that forward to onViewClicked. ButterKnife's findRequiredView throws when an
 * id is absent, so the layout must contain all six. unbind nulls the same six fields.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ShakerRandomViewGroup;

public class ShakerDialog$$ViewBinder<T extends ShakerDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shaker1, "field 'shaker1'");
    target.shaker1 = finder.<ShakerRandomViewGroup>castView(view, R.id.shaker1, "field 'shaker1'");
    view = finder.findRequiredView(source, R.id.shaker2, "field 'shaker2'");
    target.shaker2 = finder.<ShakerRandomViewGroup>castView(view, R.id.shaker2, "field 'shaker2'");
    view = finder.findRequiredView(source, R.id.shaker3, "field 'shaker3'");
    target.shaker3 = finder.<ShakerRandomViewGroup>castView(view, R.id.shaker3, "field 'shaker3'");
    view = finder.findRequiredView(source, R.id.goBtn, "field 'goBtn' and method 'onViewClicked'");
    target.goBtn = finder.<Button>castView(view, R.id.goBtn, "field 'goBtn'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click's re-enable is
    // still pending on the main thread, so a fast double tap reaches onViewClicked once; the three
    // listeners here share that gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.changeIv, "field 'changeIv' and method 'onViewClicked'");
    target.changeIv = finder.<ImageView>castView(view, R.id.changeIv, "field 'changeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = finder.<ImageView>castView(view, R.id.close, "field 'closeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears every view reference set in bind so the dialog stops holding the views; the click
   * listeners already set on those views are left in place.
   */
  @Override public void unbind(T target) {
    target.shaker1 = null;
    target.shaker2 = null;
    target.shaker3 = null;
    target.goBtn = null;
    target.changeIv = null;
    target.closeIv = null;
  }
}
