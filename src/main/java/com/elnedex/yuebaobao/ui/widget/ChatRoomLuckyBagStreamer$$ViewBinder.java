/*
 * ButterKnife binder for ChatRoomLuckyBagStreamer. It finds the background image, the avatar and
 * the text view in the source and stores them on the streamer, and routes clicks on the background
 * image to the streamer's onclick. On unbind it nulls the three fields.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomLuckyBagStreamer$$ViewBinder<T extends ChatRoomLuckyBagStreamer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lucky_bag_bgIv, "field 'lucky_bag_bgIv' and method 'onclick'");
    target.lucky_bag_bgIv = finder.castView(view, R.id.lucky_bag_bgIv, "field 'lucky_bag_bgIv'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so rapid
    // taps reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.lucky_bag_tv, "field 'lucky_bag_tv'");
    target.lucky_bag_tv = finder.castView(view, R.id.lucky_bag_tv, "field 'lucky_bag_tv'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.lucky_bag_bgIv = null;
    target.avatar = null;
    target.lucky_bag_tv = null;
  }
}
