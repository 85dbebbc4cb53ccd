/*
 * Connects each view field of a chat-room request row holder to the view with the matching id, and
 * later clears those fields. bind looks up every id with findRequiredView, then casts the result
 * to the field's declared type with castView. The quoted field name is passed to both calls as the
 * description for that lookup. unbind sets the same eight fields back to null so the holder stops
 * referencing the row's views.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomRequestListAdapter$Holder$$ViewBinder<T extends ChatRoomRequestListAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and each result is assigned to its field straight away.
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag'");
    target.mIvTag = finder.castView(view, R.id.iv_tag, "field 'mIvTag'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'mTvLimit'");
    target.mTvLimit = finder.castView(view, R.id.tv_limit, "field 'mTvLimit'");
    view = finder.findRequiredView(source, R.id.btn_action, "field 'mBtnAction'");
    target.mBtnAction = finder.castView(view, R.id.btn_action, "field 'mBtnAction'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    // The guideline is bound like the visible views, so the row layout must contain this id too.
    view = finder.findRequiredView(source, R.id.guideline, "field 'mGuideline'");
    target.mGuideline = finder.castView(view, R.id.guideline, "field 'mGuideline'");
  }

  @Override
  public void unbind(T target) {
    target.mIvIcon = null;
    target.mIvTag = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvLimit = null;
    target.mBtnAction = null;
    target.mTvState = null;
    target.mGuideline = null;
  }
}
