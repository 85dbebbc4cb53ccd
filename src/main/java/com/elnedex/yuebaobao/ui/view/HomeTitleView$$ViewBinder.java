/*
 * ButterKnife binder for HomeTitleView. bind finds seven required children and stores them in the
 * target's fields. For the title, the extra text and the extra image it also installs a click
 * listener that forwards to target.onClick. unbind clears the seven fields but leaves the
 * listeners on the views.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class HomeTitleView$$ViewBinder<T extends HomeTitleView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_new, "field 'mIvBackNew'");
    target.mIvBackNew = finder.castView(view, R.id.iv_back_new, "field 'mIvBackNew'");
    // The description names both the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick switches on the view's id, so the same forwarding body serves all three views.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_extra, "field 'mTvExtra' and method 'onClick'");
    target.mTvExtra = finder.castView(view, R.id.tv_extra, "field 'mTvExtra'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_extra, "field 'mIvExtra' and method 'onClick'");
    target.mIvExtra = finder.castView(view, R.id.iv_extra, "field 'mIvExtra'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining three views get fields only; clicks on them are not routed to onClick.
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'mTvLeftText'");
    target.mTvLeftText = finder.castView(view, R.id.tv_left_text, "field 'mTvLeftText'");
    view = finder.findRequiredView(source, R.id.iv_left_btn, "field 'mIvLeftBtn'");
    target.mIvLeftBtn = finder.castView(view, R.id.iv_left_btn, "field 'mIvLeftBtn'");
    view = finder.findRequiredView(source, R.id.v_system_holder, "field 'mVSystemHolder'");
    target.mVSystemHolder = finder.castView(view, R.id.v_system_holder, "field 'mVSystemHolder'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBackNew = null;
    target.mTvTitle = null;
    target.mTvExtra = null;
    target.mIvExtra = null;
    target.mTvLeftText = null;
    target.mIvLeftBtn = null;
    target.mVSystemHolder = null;
  }
}
