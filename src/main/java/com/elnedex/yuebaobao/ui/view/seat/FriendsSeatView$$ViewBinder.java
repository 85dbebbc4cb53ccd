/*
 * ButterKnife view binder for FriendsSeatView. bind resolves each of twelve child ids in the
 * source, casts the found view to the matching field's type and assigns it. unbind nulls the same
 * twelve fields. FriendsSeatView.initView reaches bind through ButterKnife.bind(this) right after
 * it inflates its layout, so every id must be present in that layout. Field access is direct
 * because the fields are package-private and this class shares their package.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class FriendsSeatView$$ViewBinder<T extends FriendsSeatView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw an exception that names the quoted field, so the
    // failure points at the binding rather than at a later null dereference.
    view = finder.findRequiredView(source, R.id.v_ripple_view, "field 'mVRippleView'");
    // castView checks the found view against the field type, here RippleView; a layout element of
    // a different class fails at bind time.
    target.mVRippleView = finder.castView(view, R.id.v_ripple_view, "field 'mVRippleView'");
    view = finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
    target.mIvHeadView = finder.castView(view, R.id.iv_head_view, "field 'mIvHeadView'");
    view = finder.findRequiredView(source, R.id.layout_ripple_out, "field 'mLayoutRippleOut'");
    target.mLayoutRippleOut = finder.castView(view, R.id.layout_ripple_out, "field 'mLayoutRippleOut'");
    view = finder.findRequiredView(source, R.id.ll_charm, "field 'mLlCharm'");
    target.mLlCharm = finder.castView(view, R.id.ll_charm, "field 'mLlCharm'");
    view = finder.findRequiredView(source, R.id.rl_no_choose, "field 'mRlNoChoose'");
    target.mRlNoChoose = finder.castView(view, R.id.rl_no_choose, "field 'mRlNoChoose'");
    view = finder.findRequiredView(source, R.id.tv_choose_index, "field 'mTvChooseIndex'");
    target.mTvChooseIndex = finder.castView(view, R.id.tv_choose_index, "field 'mTvChooseIndex'");
    view = finder.findRequiredView(source, R.id.rl_choose_state, "field 'mRlChooseState'");
    target.mRlChooseState = finder.castView(view, R.id.rl_choose_state, "field 'mRlChooseState'");
    view = finder.findRequiredView(source, R.id.iv_cap, "field 'mIvCap'");
    target.mIvCap = finder.castView(view, R.id.iv_cap, "field 'mIvCap'");
    view = finder.findRequiredView(source, R.id.v_seat_emoji, "field 'mVSeatEmoji'");
    target.mVSeatEmoji = finder.castView(view, R.id.v_seat_emoji, "field 'mVSeatEmoji'");
    view = finder.findRequiredView(source, R.id.iv_choose, "field 'mIvChoose'");
    target.mIvChoose = finder.castView(view, R.id.iv_choose, "field 'mIvChoose'");
    view = finder.findRequiredView(source, R.id.iv_mic_tag, "field 'mIvMicTag'");
    target.mIvMicTag = finder.castView(view, R.id.iv_mic_tag, "field 'mIvMicTag'");
    view = finder.findRequiredView(source, R.id.heart, "field 'heartTv'");
    target.heartTv = finder.castView(view, R.id.heart, "field 'heartTv'");
  }

  @Override public void unbind(T target) {
    // Clearing every reference once the view is done with lets its children be garbage collected
    // even if the seat object is still held.
    target.mVRippleView = null;
    target.mIvHeadView = null;
    target.mLayoutRippleOut = null;
    target.mLlCharm = null;
    target.mRlNoChoose = null;
    target.mTvChooseIndex = null;
    target.mRlChooseState = null;
    target.mIvCap = null;
    target.mVSeatEmoji = null;
    target.mIvChoose = null;
    target.mIvMicTag = null;
    target.heartTv = null;
  }
}
