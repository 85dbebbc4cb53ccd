/*
 * Binds the payment web activity's title bar and web view by resource id, and clears both fields
 * on unbind; each required lookup is followed by a cast to the field's type.
 */
package com.elnedex.yuebaobao.ui.activity.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class WeChatPayWebActivity$$ViewBinder<T extends WeChatPayWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mLayoutTitle = (TitleView) finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    // This is the standard android.webkit.WebView, unlike the X5 view that the other web activity
    // binds to the same id.
    target.mWebview = (WebView) finder.castView(view, R.id.webview, "field 'mWebview'");
  }

  @Override
  public void unbind(T target) {
    target.mLayoutTitle = null;
    target.mWebview = null;
  }
}
