/*
 * Connects a SeatView to the child views of its inflated layout: bind looks up each of eight ids
 * in the source, checks the view's type and stores it in the matching field of the target, and
 * unbind clears those same eight fields. SeatView calls ButterKnife.bind(this) right after
 * inflating its layout, so every id here must exist in that layout, and each field is assigned
 * before SeatView.initView reads it.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.RippleView;

import pl.droidsonroids.gif.GifImageView;

public class SeatView$$ViewBinder<T extends com.elnedex.yuebaobao.ui.view.seat.SeatView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, and castView
    // fails the same way when the view has another type, so a layout change shows up here rather
    // than as a later null.
    view = finder.findRequiredView(source, R.id.v_ripple_view, "field 'mVRippleView'");
    target.mVRippleView = (RippleView) finder.castView(view, R.id.v_ripple_view, "field 'mVRippleView'");
    view = finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
    target.mIvHeadView = (CircleImageView) finder.castView(view, R.id.iv_head_view, "field 'mIvHeadView'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.layout_ripple_out, "field 'mLayoutRippleOut'");
    target.mLayoutRippleOut = (RelativeLayout) finder.castView(view, R.id.layout_ripple_out, "field 'mLayoutRippleOut'");
    view = finder.findRequiredView(source, R.id.iv_head_view_tag, "field 'mIvHeadViewTag'");
    target.mIvHeadViewTag = (ImageView) finder.castView(view, R.id.iv_head_view_tag, "field 'mIvHeadViewTag'");
    view = finder.findRequiredView(source, R.id.v_seat_emoji, "field 'mVSeatEmoji'");
    target.mVSeatEmoji = (GifImageView) finder.castView(view, R.id.v_seat_emoji, "field 'mVSeatEmoji'");
    view = finder.findRequiredView(source, R.id.iv_mic_tag, "field 'mIvMicTag'");
    target.mIvMicTag = (ImageView) finder.castView(view, R.id.iv_mic_tag, "field 'mIvMicTag'");
    view = finder.findRequiredView(source, R.id.heart, "field 'heartTv'");
    target.heartTv = (ImageTextView) finder.castView(view, R.id.heart, "field 'heartTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the target's references to its views; after this the target's bound
    // fields are null again.
    target.mVRippleView = null;
    target.mIvHeadView = null;
    target.mTvNickName = null;
    target.mLayoutRippleOut = null;
    target.mIvHeadViewTag = null;
    target.mVSeatEmoji = null;
    target.mIvMicTag = null;
    target.heartTv = null;
  }
}
