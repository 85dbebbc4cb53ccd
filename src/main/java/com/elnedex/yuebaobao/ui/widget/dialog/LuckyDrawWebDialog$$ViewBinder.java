/*
 * Butter Knife binder for LuckyDrawWebDialog that assigns the required web view and progress bar
 * from the source to the dialog's fields and resets both to null on unbind. A missing id makes
 * bind fail with the quoted field name.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class LuckyDrawWebDialog$$ViewBinder<T extends LuckyDrawWebDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
    target.mPbProgress = finder.castView(view, R.id.pb_progress, "field 'mPbProgress'");
  }

  @Override
  public void unbind(T target) {
    target.mWebview = null;
    target.mPbProgress = null;
  }
}
