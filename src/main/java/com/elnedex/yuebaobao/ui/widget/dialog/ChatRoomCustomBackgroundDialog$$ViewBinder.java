/*
 * Connects the ChatRoomCustomBackgroundDialog layout. bind assigns the required recycler view to
 * the dialog's field and sends debounced taps on the button to onViewClicked, which takes no view
 * argument. unbind clears the field.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomCustomBackgroundDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomCustomBackgroundDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding fails if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
  }
}
