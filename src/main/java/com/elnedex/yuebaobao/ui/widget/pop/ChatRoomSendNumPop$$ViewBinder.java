/*
 * Binds the popup's views: bind stores the rv list in mRv and the footer image in mFooter, failing
 * if either is absent. unbind nulls both fields, after which applyStyle would fail.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomSendNumPop$$ViewBinder<T extends ChatRoomSendNumPop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.footer, "field 'mFooter'");
    target.mFooter = finder.castView(view, R.id.footer, "field 'mFooter'");
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.mFooter = null;
  }
}
