/*
 * Connects the four annotated fields of a RoomInviteSeatView to views in its layout. bind looks up
 * each id in the source, casts it to the field's type where the field is typed, and assigns it.
 * unbind clears the same four fields.
 */
package com.elnedex.yuebaobao.room.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.CircleImageView;

public class RoomInviteSeatView$$ViewBinder<T extends RoomInviteSeatView> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view1;
    // findRequiredView fails with the quoted field description if the id is absent, so every one
    // of the four views must exist in the layout.
    view1 = finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
    target.mIvHeadView = finder.castView(view1, R.id.iv_head_view, "field 'mIvHeadView'");
    view1 = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view1, R.id.tv_nick_name, "field 'mTvNickName'");
    // maskingView is a plain View field, so the found view is assigned directly without a cast.
    view1 = finder.findRequiredView(source, R.id.maskingView, "field 'maskingView'");
    target.maskingView = view1;
    view1 = finder.findRequiredView(source, R.id.stateTv, "field 'stateTv'");
    target.stateTv = finder.castView(view1, R.id.stateTv, "field 'stateTv'");
  }

  /**
   * Clearing the fields releases the view references held by the target after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mIvHeadView = null;
    target.mTvNickName = null;
    target.maskingView = null;
    target.stateTv = null;
  }
}
