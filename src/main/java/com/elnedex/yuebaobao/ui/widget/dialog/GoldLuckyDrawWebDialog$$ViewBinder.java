/*
 * Binds the web view and the progress bar of the lucky-draw web dialog to its fields, and clears
 * them again on unbind. Neither view gets a click handler. Both ids are required, so a layout
 * missing either one makes bind throw.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.X5WebView;

public class GoldLuckyDrawWebDialog$$ViewBinder<T extends GoldLuckyDrawWebDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
        target.mWebview = (X5WebView) finder.castView(view, R.id.webview, "field 'mWebview'");
        view = (View) finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'");
        target.mPbProgress = (ProgressBar) finder.castView(view, R.id.pb_progress, "field 'mPbProgress'");
    }

    @Override
    public void unbind(T target) {
        target.mWebview = null;
        target.mPbProgress = null;
    }
}
