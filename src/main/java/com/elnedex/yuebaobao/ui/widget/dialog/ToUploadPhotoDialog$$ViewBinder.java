/*
 * Binds ToUploadPhotoDialog's message text to the content field and sends clicks on the cancel and
 * upload views to one onClick, which tells them apart by view id. Both listeners debounce taps.
 * unbind nulls only content, as the clickable views are not stored.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ToUploadPhotoDialog$$ViewBinder<T extends ToUploadPhotoDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'content'");
    target.content = (TextView) finder.castView(view, R.id.tv_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.upload, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.content = null;
  }
}
