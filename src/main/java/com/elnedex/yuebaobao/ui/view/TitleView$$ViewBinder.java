/*
 * Connects a TitleView to the views of its inflated layout. bind finds each required view by id,
 * casts it into the matching field, and gives six of them a debouncing click listener that
 * forwards to the target's onClick. The root layout and the title extra image get fields but no
 * listener. unbind sets all eight fields back to null.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class TitleView$$ViewBinder<T extends TitleView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source; the description string names
    // the field and method in that error message.
    view = finder.findRequiredView(source, R.id.iv_back_new, "field 'mIvBackNew' and method 'onClick'");
    target.mIvBackNew = finder.castView(view, R.id.iv_back_new, "field 'mIvBackNew'");
    // The debouncing listener drops a tap that arrives straight after another, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'mTvLeftText' and method 'onClick'");
    target.mTvLeftText = finder.castView(view, R.id.tv_left_text, "field 'mTvLeftText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_left_btn, "field 'mIvLeftBtn' and method 'onClick'");
    target.mIvLeftBtn = finder.castView(view, R.id.iv_left_btn, "field 'mIvLeftBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views are bound without click handling; the title extra image gets its listener
    // from TitleView.setTitleExtra.
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
    view = finder.findRequiredView(source, R.id.iv_title_extra, "field 'mIvTitleExtra'");
    target.mIvTitleExtra = finder.castView(view, R.id.iv_title_extra, "field 'mIvTitleExtra'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.mIvBackNew = null;
    target.mTvTitle = null;
    target.mTvExtra = null;
    target.mIvExtra = null;
    target.mTvLeftText = null;
    target.mIvLeftBtn = null;
    target.mRlRoot = null;
    target.mIvTitleExtra = null;
  }
}
