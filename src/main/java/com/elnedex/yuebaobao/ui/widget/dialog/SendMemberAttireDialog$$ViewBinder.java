/*
 * Binds the member/attire gift dialog's user-id input and title by id, and sends clicks from the
 * close icon, the friend picker and the send button to onViewClicked.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class SendMemberAttireDialog$$ViewBinder<T extends SendMemberAttireDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sendIdTv, "field 'sendIdTv'");
    target.sendIdTv = (EditText) finder.castView(view, R.id.sendIdTv, "field 'sendIdTv'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title, "field 'titleTv'");
    // The close, friend and send views are looked up only to attach listeners. They get no fields,
    // so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.sendCloseIv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sendFriendTv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sendPayTv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the two field references are cleared; the click listeners set in bind stay on their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.sendIdTv = null;
    target.titleTv = null;
  }
}
