/*
 * ButterKnife binder for the comment dialog. bind looks up et_comment and btn_comment in source
 * and assigns them to the dialog's fields. It also wires v_send to the dialog's onClick through a
 * listener that drops rapid repeat taps. findRequiredView fails if a view is missing. unbind
 * clears only the two fields, and the click listener stays on the view.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class DynamicDetailCommentDialog$$ViewBinder<T extends DynamicDetailCommentDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = (EditText) finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btnComment'");
    target.btnComment = (AppCompatButton) finder.castView(view, R.id.btn_comment, "field 'btnComment'");
    view = finder.findRequiredView(source, R.id.v_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etComment = null;
    target.btnComment = null;
  }
}
