/*
 * Binds the popup's list view: bind looks up the view with id rv in the source and stores it in
 * mRv, failing if it is absent, and unbind sets mRv back to null.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomPKDurationPop$$ViewBinder<T extends ChatRoomPKDurationPop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
  }
}
