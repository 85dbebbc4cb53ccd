/*
 * Binds RoomPKWebDialog's root layout, its X5WebView and its progress bar to the target's fields
 * by id, with no click handlers attached. bind fails on the first view that is missing or of the
 * wrong type, and unbind drops all three references.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.X5WebView;

public class RoomPKWebDialog$$ViewBinder<T extends RoomPKWebDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'mRoot'"), R.id.root, "field 'mRoot'");
        target.mWebview = (X5WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebview'"), R.id.webview, "field 'mWebview'");
        target.mPbProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'"), R.id.pb_progress, "field 'mPbProgress'");
    }

    @Override
    public void unbind(T target) {
        target.mRoot = null;
        target.mWebview = null;
        target.mPbProgress = null;
    }
}
