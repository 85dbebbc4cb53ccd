/*
 * Gives a TopBannerHolder its recycler field by looking up the view with id recycler and casting
 * it to the field's type; unbind clears the field again.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomDetailsListAdapterV2$TopBannerHolder$$ViewBinder<T extends ChatRoomDetailsListAdapterV2.TopBannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
  }
}
