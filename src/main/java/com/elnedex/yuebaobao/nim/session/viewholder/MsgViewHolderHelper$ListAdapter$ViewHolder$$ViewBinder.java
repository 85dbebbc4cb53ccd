/*
 * Binds the four views of one notice list row (icon, title, content and arrow) by resource id into
 * the ListAdapter row holder, and clears them again on unbind.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MsgViewHolderHelper$ListAdapter$ViewHolder$$ViewBinder<T extends MsgViewHolderHelper.ListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the inflated row layout; castView converts
   * the found view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
  }

  /**
   * Nulling the fields releases the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mIvArrow = null;
  }
}
