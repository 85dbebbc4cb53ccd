/*
 * Binds the rocket banner's text view and routes clicks on its background, through a debouncing
 * listener, to the target's onclick.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomRocketStreamer$$ViewBinder<T extends ChatRoomRocketStreamer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rocket_tv, "field 'rocket_tv'");
    target.rocket_tv = finder.castView(view, R.id.rocket_tv, "field 'rocket_tv'");
    view = finder.findRequiredView(source, R.id.rocket_bg, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only rocket_tv is cleared here; the click listener set in bind stays on the background view.
    target.rocket_tv = null;
  }
}
