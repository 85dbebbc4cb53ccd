/*
 * Connects a BannerHolder to its layout: bind looks up the view with id v_banner in source, casts
 * it to the type of the holder's banner field and stores it, and unbind clears that field again.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomDetailsListAdapterV2$BannerHolder$$ViewBinder<T extends ChatRoomDetailsListAdapterV2.BannerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.v_banner, "field 'banner'");
  }

  @Override
  public void unbind(T target) {
    target.banner = null;
  }
}
