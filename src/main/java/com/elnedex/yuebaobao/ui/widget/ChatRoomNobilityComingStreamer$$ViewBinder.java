/*
 * Wires a nobility entrance banner's three views into their fields after inflation, and clears
 * those fields again on unbind.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomNobilityComingStreamer$$ViewBinder<T extends ChatRoomNobilityComingStreamer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the id is missing from source, using the quoted text in its
    // message. castView then converts the found view to the field's declared type, so a layout
    // lacking any of these ids fails during bind.
    view = finder.findRequiredView(source, R.id.rl_root_streamer_nobility_coming, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_root_streamer_nobility_coming, "field 'mRlRoot'");
    view = finder.findRequiredView(source, R.id.nobility_bgIv, "field 'nobility_bgIv'");
    target.nobility_bgIv = finder.castView(view, R.id.nobility_bgIv, "field 'nobility_bgIv'");
    view = finder.findRequiredView(source, R.id.nobility_tv, "field 'nobility_tv'");
    target.nobility_tv = finder.castView(view, R.id.nobility_tv, "field 'nobility_tv'");
  }

  @Override
  public void unbind(T target) {
    target.mRlRoot = null;
    target.nobility_bgIv = null;
    target.nobility_tv = null;
  }
}
