/*
 * Connects an AttireFragment to the views of its layout. bind looks up each required view by
 * resource id in the given source and casts it into the matching field of the target. It also
 * gives five of those views debounced click listeners, and all five call the same
 * onViewClicked(View) on the target. unbind sets the same thirteen fields back to null, so bind
 * must run before the fragment reads any of them.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class AttireFragment$$ViewBinder<T extends AttireFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description if the layout has no
    // view with this id, so every id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recyclerView, "field 'mRv'");
    // The description names both the field and the click method because this one view fills a
    // field and also gets a listener.
    view = finder.findRequiredView(source, R.id.footerUseTv, "field 'footerUseTv' and method 'onViewClicked'");
    target.footerUseTv = finder.castView(view, R.id.footerUseTv, "field 'footerUseTv'");
    // ButterKnife's debouncing listener drops a repeat click that arrives in quick succession, so
    // a double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because several listeners share this one handler,
        // which has to tell the buttons apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.footerSendTv, "field 'footerSendTv' and method 'onViewClicked'");
    target.footerSendTv = finder.castView(view, R.id.footerSendTv, "field 'footerSendTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.footerBuyPrice, "field 'footerBuyPrice'");
    target.footerBuyPrice = finder.castView(view, R.id.footerBuyPrice, "field 'footerBuyPrice'");
    view = finder.findRequiredView(source, R.id.footerBuyDayTv, "field 'footerBuyDayTv'");
    target.footerBuyDayTv = finder.castView(view, R.id.footerBuyDayTv, "field 'footerBuyDayTv'");
    view = finder.findRequiredView(source, R.id.footerBuyDayIv, "field 'footerBuyDayIv'");
    target.footerBuyDayIv = finder.castView(view, R.id.footerBuyDayIv, "field 'footerBuyDayIv'");
    view = finder.findRequiredView(source, R.id.footerBuyDayLay, "field 'footerBuyDayLay' and method 'onViewClicked'");
    target.footerBuyDayLay = finder.castView(view, R.id.footerBuyDayLay, "field 'footerBuyDayLay'");
    // The whole footerBuyDayLay layout is clickable, not only its text and icon children, and it
    // routes to the same shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.footerBuyBtnTv, "field 'footerBuyBtnTv' and method 'onViewClicked'");
    target.footerBuyBtnTv = finder.castView(view, R.id.footerBuyBtnTv, "field 'footerBuyBtnTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.footerBuyLay, "field 'footerBuyLay'");
    target.footerBuyLay = finder.castView(view, R.id.footerBuyLay, "field 'footerBuyLay'");
    view = finder.findRequiredView(source, R.id.footerUnlockBtnTv, "field 'footerUnlockBtnTv' and method 'onViewClicked'");
    target.footerUnlockBtnTv = finder.castView(view, R.id.footerUnlockBtnTv, "field 'footerUnlockBtnTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.footerUnlockLay, "field 'footerUnlockLay'");
    target.footerUnlockLay = finder.castView(view, R.id.footerUnlockLay, "field 'footerUnlockLay'");
    view = finder.findRequiredView(source, R.id.footerLay, "field 'footerLay'");
    target.footerLay = finder.castView(view, R.id.footerLay, "field 'footerLay'");
    view = finder.findRequiredView(source, R.id.footerUnLockDescTv, "field 'footerUnLockDescTv'");
    target.footerUnLockDescTv = finder.castView(view, R.id.footerUnLockDescTv, "field 'footerUnLockDescTv'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay on the views themselves and go away with the
    // destroyed view tree.
    target.mRv = null;
    target.footerUseTv = null;
    target.footerSendTv = null;
    target.footerBuyPrice = null;
    target.footerBuyDayTv = null;
    target.footerBuyDayIv = null;
    target.footerBuyDayLay = null;
    target.footerBuyBtnTv = null;
    target.footerBuyLay = null;
    target.footerUnlockBtnTv = null;
    target.footerUnlockLay = null;
    target.footerLay = null;
    target.footerUnLockDescTv = null;
  }
}
