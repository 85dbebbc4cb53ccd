/*
 * ButterKnife view binder for BorderSeatView. bind looks up each child by resource id in the
 * source, casts it to the type of the matching target field and stores it there. unbind clears the
 * same eleven fields. The target's fields are package-private, so this class in the same package
 * can assign them directly. bind must run before the target touches any of these views, and unbind
 * after their last use.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class BorderSeatView$$ViewBinder<T extends BorderSeatView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the layout that the source holds; the quoted text only labels that error.
    view = finder.findRequiredView(source, R.id.v_ripple_view, "field 'mVRippleView'");
    // castView converts to the field type taken from the assignment, so a layout element of
    // another class fails here at bind time rather than at a later use.
    target.mVRippleView = finder.castView(view, R.id.v_ripple_view, "field 'mVRippleView'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.layout_ripple_out, "field 'mLayoutRippleOut'");
    target.mLayoutRippleOut = finder.castView(view, R.id.layout_ripple_out, "field 'mLayoutRippleOut'");
    view = finder.findRequiredView(source, R.id.iv_head_view_tag, "field 'mIvHeadViewTag'");
    target.mIvHeadViewTag = finder.castView(view, R.id.iv_head_view_tag, "field 'mIvHeadViewTag'");
    view = finder.findRequiredView(source, R.id.v_seat_emoji, "field 'mVSeatEmoji'");
    target.mVSeatEmoji = finder.castView(view, R.id.v_seat_emoji, "field 'mVSeatEmoji'");
    view = finder.findRequiredView(source, R.id.iv_mic_tag, "field 'mIvMicTag'");
    target.mIvMicTag = finder.castView(view, R.id.iv_mic_tag, "field 'mIvMicTag'");
    view = finder.findRequiredView(source, R.id.pkCountDownTv, "field 'pkCountDownTv'");
    target.pkCountDownTv = finder.castView(view, R.id.pkCountDownTv, "field 'pkCountDownTv'");
    view = finder.findRequiredView(source, R.id.pkScoreTv, "field 'pkScoreTv'");
    target.pkScoreTv = finder.castView(view, R.id.pkScoreTv, "field 'pkScoreTv'");
    view = finder.findRequiredView(source, R.id.pkLeadingIv, "field 'pkLeadingIv'");
    target.pkLeadingIv = finder.castView(view, R.id.pkLeadingIv, "field 'pkLeadingIv'");
    view = finder.findRequiredView(source, R.id.anchorLevelIv, "field 'anchorLevelIv'");
    target.anchorLevelIv = finder.castView(view, R.id.anchorLevelIv, "field 'anchorLevelIv'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound reference lets the old view tree be collected even while the target
    // object itself stays reachable.
    target.mVRippleView = null;
    target.avatarView = null;
    target.mTvNickName = null;
    target.mLayoutRippleOut = null;
    target.mIvHeadViewTag = null;
    target.mVSeatEmoji = null;
    target.mIvMicTag = null;
    target.pkCountDownTv = null;
    target.pkScoreTv = null;
    target.pkLeadingIv = null;
    target.anchorLevelIv = null;
  }
}
