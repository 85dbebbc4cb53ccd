/*
 * Binds the PK invite dialog's views. It looks up the avatar, nickname and countdown views by id
 * and casts them into the target's fields. Clicks on the cancel and confirm buttons go to one
 * shared onViewClicked handler through debounced listeners. unbind clears only the three view
 * fields; the click listeners set here stay on the views.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.FixCircleImageView;

public class ChatRoomPKReceiveInviteDialog$$ViewBinder<T extends ChatRoomPKReceiveInviteDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = (FixCircleImageView) finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nick, "field 'nickTV'");
    target.nickTV = (TextView) finder.castView(view, R.id.nick, "field 'nickTV'");
    view = finder.findRequiredView(source, R.id.countDown, "field 'countDownTV'");
    target.countDownTV = (TextView) finder.castView(view, R.id.countDown, "field 'countDownTV'");
    // Both buttons get their own listener but call the same method, so onViewClicked must tell
    // them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.nickTV = null;
    target.countDownTV = null;
  }
}
