/*
 * Binds the eight view fields of a LocalMsgAdapter.ViewHolder from an inflated item layout and
 * clears them again. bind looks up each view by resource id through the Finder and casts it to the
 * field's type; unbind sets the same eight fields to null so the holder no longer holds its views.
 * bind must run before any of these fields is read.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.ScrollListView;
import com.elnedex.yuebaobao.ui.view.square_view.RatioRelativeLayout;

public class LocalMsgAdapter$ViewHolder$$ViewBinder<T extends LocalMsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from source,
    // so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.tv_order_times, "field 'mTvOrderTimes'");
    target.mTvOrderTimes = finder.castView(view, R.id.tv_order_times, "field 'mTvOrderTimes'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'");
    target.mTvOrderState = finder.castView(view, R.id.tv_order_state, "field 'mTvOrderState'");
    view = finder.findRequiredView(source, R.id.v_title_divider, "field 'mVTitleDivider'");
    // The two divider fields are declared as plain View, so the found view is stored without
    // castView.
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
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind filled, in the same order.
    target.mTvOrderTimes = null;
    target.mTvOrderState = null;
    target.mVTitleDivider = null;
    target.mVContentDivider = null;
    target.mTvNoticeContent = null;
    target.mIvNoticeImage = null;
    target.mLayoutNoticeImage = null;
    target.mLv = null;
  }
}
