/*
 * Attaches the lucky-draw streamer's views once its layout is inflated. It stores the required
 * text view in the target's field and sends clicks on the background view to the target's onclick
 * through a debouncing listener. Unbinding clears only the text field.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomLuckyDrawStreamer$$ViewBinder<T extends ChatRoomLuckyDrawStreamer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lucky_draw_tv, "field 'lucky_draw_tv'");
    target.lucky_draw_tv = finder.castView(view, R.id.lucky_draw_tv, "field 'lucky_draw_tv'");
    view = finder.findRequiredView(source, R.id.lucky_draw_bg, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lucky_draw_tv = null;
  }
}
