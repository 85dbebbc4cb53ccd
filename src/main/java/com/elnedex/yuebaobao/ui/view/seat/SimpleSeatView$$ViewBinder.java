/*
 * Connects a SimpleSeatView to the child views of its inflated layout: bind finds each of eleven
 * ids in the source, checks the view's type and stores it in the matching field, and unbind sets
 * the same eleven fields back to null. SimpleSeatView binds right after inflating
 * layout_simple_seat_view, and its initView and resetSeat read mTvNickName and avatarView, so
 * those fields must be bound before either runs.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;

import pl.droidsonroids.gif.GifImageView;

public class SimpleSeatView$$ViewBinder<T extends com.elnedex.yuebaobao.ui.view.seat.SimpleSeatView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. A missing id or a view of the wrong type stops binding with an
    // error naming the field, so every id here, including the pk, level and anonymous face views,
    // must be present in the layout.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
    target.avatarView = (AvatarView) finder.castView(view, R.id.avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.iv_head_view_tag, "field 'mIvHeadViewTag'");
    target.mIvHeadViewTag = (ImageView) finder.castView(view, R.id.iv_head_view_tag, "field 'mIvHeadViewTag'");
    view = finder.findRequiredView(source, R.id.v_seat_emoji, "field 'mVSeatEmoji'");
    target.mVSeatEmoji = (GifImageView) finder.castView(view, R.id.v_seat_emoji, "field 'mVSeatEmoji'");
    view = finder.findRequiredView(source, R.id.iv_mic_tag, "field 'mIvMicTag'");
    target.mIvMicTag = (ImageView) finder.castView(view, R.id.iv_mic_tag, "field 'mIvMicTag'");
    view = finder.findRequiredView(source, R.id.pkCountDownTv, "field 'pkCountDownTv'");
    target.pkCountDownTv = (TextView) finder.castView(view, R.id.pkCountDownTv, "field 'pkCountDownTv'");
    view = finder.findRequiredView(source, R.id.pkScoreTv, "field 'pkScoreTv'");
    target.pkScoreTv = (TextView) finder.castView(view, R.id.pkScoreTv, "field 'pkScoreTv'");
    view = finder.findRequiredView(source, R.id.pkLeadingIv, "field 'pkLeadingIv'");
    target.pkLeadingIv = (ImageView) finder.castView(view, R.id.pkLeadingIv, "field 'pkLeadingIv'");
    view = finder.findRequiredView(source, R.id.anchorLevelIv, "field 'anchorLevelIv'");
    target.anchorLevelIv = (ImageView) finder.castView(view, R.id.anchorLevelIv, "field 'anchorLevelIv'");
    view = finder.findRequiredView(source, R.id.heart, "field 'heartTv'");
    target.heartTv = (ImageTextView) finder.castView(view, R.id.heart, "field 'heartTv'");
    view = finder.findRequiredView(source, R.id.iv_anonymous_face, "field 'faceIv'");
    target.faceIv = (ImageView) finder.castView(view, R.id.iv_anonymous_face, "field 'faceIv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the target's hold on its views. Any later access sees null,
    // and the null check on avatarView in resetSeat covers that case.
    target.avatarView = null;
    target.mTvNickName = null;
    target.mIvHeadViewTag = null;
    target.mVSeatEmoji = null;
    target.mIvMicTag = null;
    target.pkCountDownTv = null;
    target.pkScoreTv = null;
    target.pkLeadingIv = null;
    target.anchorLevelIv = null;
    target.heartTv = null;
    target.faceIv = null;
  }
}
