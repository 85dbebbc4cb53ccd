/*
 * Butter Knife binder that looks up three required views in the given source and assigns them to
 * the dialog's web view, progress bar and root fields; unbind sets the same three fields back to
 * null.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HtmlWebViewX5Dialog$$ViewBinder<T extends HtmlWebViewX5Dialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, so a missing view shows up at bind time.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
    target.mPbProgress = finder.castView(view, R.id.pb_progress, "field 'mPbProgress'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override
  public void unbind(T target) {
    target.mWebview = null;
    target.mPbProgress = null;
    target.mRoot = null;
  }
}
