/*
 * Fills the six view fields of a SmallSeatView from a source by resource id, and clears them
 * again. bind looks up each view with findRequiredView and then casts it to the field's type with
 * castView. unbind sets the same six fields back to null.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SmallSeatView$$ViewBinder<T extends SmallSeatView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description goes into the error that is raised when the id is absent.
    view = finder.findRequiredView(source, R.id.v_ripple_view, "field 'mVRippleView'");
    target.mVRippleView = finder.castView(view, R.id.v_ripple_view, "field 'mVRippleView'");
    view = finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
    target.mIvHeadView = finder.castView(view, R.id.iv_head_view, "field 'mIvHeadView'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.layout_ripple_out, "field 'mLayoutRippleOut'");
    target.mLayoutRippleOut = finder.castView(view, R.id.layout_ripple_out, "field 'mLayoutRippleOut'");
    view = finder.findRequiredView(source, R.id.iv_head_view_tag, "field 'mIvHeadViewTag'");
    target.mIvHeadViewTag = finder.castView(view, R.id.iv_head_view_tag, "field 'mIvHeadViewTag'");
    view = finder.findRequiredView(source, R.id.v_seat_emoji, "field 'mVSeatEmoji'");
    target.mVSeatEmoji = finder.castView(view, R.id.v_seat_emoji, "field 'mVSeatEmoji'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order they were bound.
    target.mVRippleView = null;
    target.mIvHeadView = null;
    target.mTvNickName = null;
    target.mLayoutRippleOut = null;
    target.mIvHeadViewTag = null;
    target.mVSeatEmoji = null;
  }
}
