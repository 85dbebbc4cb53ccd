/*
 * Binds a GiftAvatar to its layout: bind finds the avatar and tv views by id, casts them to the
 * field types and stores them, and unbind sets both fields back to null.
 */
package com.elnedex.yuebaobao.nim.chatroom.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class GiftAvatar$$ViewBinder<T extends GiftAvatar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
  }

  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.tv = null;
  }
}
