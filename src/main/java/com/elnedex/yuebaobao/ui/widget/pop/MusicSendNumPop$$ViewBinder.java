/*
 * Fills mRv of a MusicSendNumPop with the view R.id.rv from the given source and throws if that
 * view is absent. unbind sets mRv back to null.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MusicSendNumPop$$ViewBinder<T extends MusicSendNumPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
  }

  @Override public void unbind(T target) {
    target.mRv = null;
  }
}
