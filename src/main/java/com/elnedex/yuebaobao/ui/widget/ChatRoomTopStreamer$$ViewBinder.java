/*
 * Wires the views of a ChatRoomTopStreamer's inflated layout into its fields by view id, and
 * routes taps on the root view to its onclick method. bind must run after the layout exists,
 * because each lookup is a required one that fails when the id is missing. unbind nulls the same
 * six fields again. The click goes through ButterKnife's debouncing listener, so rapid repeat taps
 * are not all delivered.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomTopStreamer$$ViewBinder<T extends ChatRoomTopStreamer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.iv_light_bottom, "field 'mIvLightBottom'");
    target.mIvLightBottom = finder.castView(view, R.id.iv_light_bottom, "field 'mIvLightBottom'");
    view = finder.findRequiredView(source, R.id.iv_light_top, "field 'mIvLightTop'");
    target.mIvLightTop = finder.castView(view, R.id.iv_light_top, "field 'mIvLightTop'");
    view = finder.findRequiredView(source, R.id.iv_ball, "field 'mIvBall'");
    target.mIvBall = finder.castView(view, R.id.iv_ball, "field 'mIvBall'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.rl_text, "field 'mRlText'");
    target.mRlText = finder.castView(view, R.id.rl_text, "field 'mRlText'");
    // The root view is looked up only to attach the click, not stored in a field. So unbind has
    // nothing to clear for it and leaves its listener in place.
    view = finder.findRequiredView(source, R.id.rl_root_chatroom_top_streamer_1000100, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the target's view references. Call this only after the
    // views are no longer used.
    target.mTvDesc = null;
    target.mIvLightBottom = null;
    target.mIvLightTop = null;
    target.mIvBall = null;
    target.mIvIcon = null;
    target.mRlText = null;
  }
}
