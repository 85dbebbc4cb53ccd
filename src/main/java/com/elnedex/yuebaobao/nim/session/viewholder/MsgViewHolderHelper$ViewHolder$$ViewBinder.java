/*
 * Binds the views of a system notice card by resource id into MsgViewHolderHelper.ViewHolder: the
 * title text, two dividers, the text body, the image and its container, and the link list. unbind
 * clears the same seven fields. The bound fields are what bindMessage and its helpers show, hide
 * and fill for each message.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.ScrollListView;
import com.elnedex.yuebaobao.ui.view.square_view.RatioRelativeLayout;

public class MsgViewHolderHelper$ViewHolder$$ViewBinder<T extends MsgViewHolderHelper.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids fails here instead of leaving
   * a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'");
    target.mTvOrderState = finder.castView(view, R.id.tv_order_state, "field 'mTvOrderState'");
    view = finder.findRequiredView(source, R.id.v_title_divider, "field 'mVTitleDivider'");
    // The dividers are declared as plain View, so the found view is assigned without castView.
    target.mVTitleDivider = view;
    view = finder.findRequiredView(source, R.id.v_content_divider, "field 'mVContentDivider'");
    target.mVContentDivider = view;
    view = finder.findRequiredView(source, R.id.tv_notice_content, "field 'mTvNoticeContent'");
    target.mTvNoticeContent = finder.castView(view, R.id.tv_notice_content, "field 'mTvNoticeContent'");
    view = finder.findRequiredView(source, R.id.iv_notice_image, "field 'mIvNoticeImage'");
    target.mIvNoticeImage = finder.castView(view, R.id.iv_notice_image, "field 'mIvNoticeImage'");
    view = finder.findRequiredView(source, R.id.layout_notice_image, "field 'mLayoutNoticeImage'");
    target.mLayoutNoticeImage = finder.castView(view, R.id.layout_notice_image, "field 'mLayoutNoticeImage'");
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    // lv is the ScrollListView that holds the clickable link rows built by ListAdapter.
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
  }

  /**
   * Clears all seven fields set in bind, so the holder no longer refers to the card's views.
   */
  @Override public void unbind(T target) {
    target.mTvOrderState = null;
    target.mVTitleDivider = null;
    target.mVContentDivider = null;
    target.mTvNoticeContent = null;
    target.mIvNoticeImage = null;
    target.mLayoutNoticeImage = null;
    target.mLv = null;
  }
}
