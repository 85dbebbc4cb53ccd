/*
 * Binds a duration row's views: bind stores the itemLin container and the tv text view from the
 * row into the holder, failing if either id is absent. unbind clears both fields, so the holder
 * must be bound again before use.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomPKDurationPop$RecyAdapter$ViewHolder$$ViewBinder<T extends ChatRoomPKDurationPop.RecyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container is bound first; the adapter sets the highlight background and click listener
    // on it.
    view = finder.findRequiredView(source, R.id.itemLin, "field 'itemLin'");
    target.itemLin = finder.castView(view, R.id.itemLin, "field 'itemLin'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  @Override
  public void unbind(T target) {
    target.itemLin = null;
    target.tv = null;
  }
}
