/*
 * Binds the web activity's title bar, X5 web view, progress bar and root layout by resource id,
 * and clears those four fields on unbind. Each view is first looked up in the source and then cast
 * to the field's declared type. The quoted field name describes the field if the lookup or the
 * cast fails.
 */
package com.elnedex.yuebaobao.ui.activity.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.X5WebView;

public class HtmlWebViewX5Activity$$ViewBinder<T extends HtmlWebViewX5Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mLayoutTitle = (TitleView) finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = (X5WebView) finder.castView(view, R.id.webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
    target.mPbProgress = (ProgressBar) finder.castView(view, R.id.pb_progress, "field 'mPbProgress'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = (LinearLayout) finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views, so the target no longer holds the view
    // hierarchy after unbinding.
    target.mLayoutTitle = null;
    target.mWebview = null;
    target.mPbProgress = null;
    target.mRoot = null;
  }
}
