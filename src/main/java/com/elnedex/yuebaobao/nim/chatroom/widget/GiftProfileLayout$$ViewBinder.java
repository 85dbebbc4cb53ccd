/*
 * Binds a GiftProfileLayout to its layout: bind looks up avatarLayout, nickTv, profileTv and
 * attentionTv by id, casts each to its field type and stores it, and unbind clears all four.
 */
package com.elnedex.yuebaobao.nim.chatroom.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class GiftProfileLayout$$ViewBinder<T extends GiftProfileLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so each of these
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.avatarLayout, "field 'avatarLayout'");
    target.avatarLayout = finder.castView(view, R.id.avatarLayout, "field 'avatarLayout'");
    view = finder.findRequiredView(source, R.id.nickTv, "field 'nickTv'");
    target.nickTv = finder.castView(view, R.id.nickTv, "field 'nickTv'");
    view = finder.findRequiredView(source, R.id.profileTv, "field 'profileTv' and method 'onViewClicked'");
    target.profileTv = finder.castView(view, R.id.profileTv, "field 'profileTv'");
    // The profile and attention buttons both forward to the same onViewClicked and pass the
    // clicked view, so the target can switch on its id; each listener filters rapid repeat clicks
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.attentionTv, "field 'attentionTv' and method 'onViewClicked'");
    target.attentionTv = finder.castView(view, R.id.attentionTv, "field 'attentionTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.avatarLayout = null;
    target.nickTv = null;
    target.profileTv = null;
    target.attentionTv = null;
  }
}
