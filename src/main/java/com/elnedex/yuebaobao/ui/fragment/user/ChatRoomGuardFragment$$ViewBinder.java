/*
 * Connects a ChatRoomGuardFragment to its layout by casting twelve required views into the
 * fragment's fields. It also wires the button with id btn, which has no field, to the fragment's
 * no-argument onViewClicked. unbind nulls the same twelve fields, and the fragment's showList
 * checks mRv for null to ignore results that arrive after this.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ChatRoomGuardFragment$$ViewBinder<T extends ChatRoomGuardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description, so the layout must contain
    // every view listed here.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
    target.mPtr = finder.castView(view, R.id.ptr, "field 'mPtr'");
    view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'");
    target.mIvEmptyImage = finder.castView(view, R.id.iv_empty_image, "field 'mIvEmptyImage'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'");
    target.mTvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'mTvEmptyText'");
    // The refresh button is stored in a field but gets no click listener here.
    view = finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
    target.mBtnNetworkRefresh = finder.castView(view, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
    view = finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'");
    target.mLayoutNetworkError = finder.castView(view, R.id.layout_network_error, "field 'mLayoutNetworkError'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.descTv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.descTv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.guardIv, "field 'guardIv'");
    target.guardIv = finder.castView(view, R.id.guardIv, "field 'guardIv'");
    view = finder.findRequiredView(source, R.id.guardDayTv, "field 'guardDayTv'");
    target.guardDayTv = finder.castView(view, R.id.guardDayTv, "field 'guardDayTv'");
    view = finder.findRequiredView(source, R.id.mineCardView, "field 'mineCardView'");
    target.mineCardView = finder.castView(view, R.id.mineCardView, "field 'mineCardView'");
    view = finder.findRequiredView(source, R.id.guardLay, "field 'guardLay'");
    target.guardLay = finder.castView(view, R.id.guardLay, "field 'guardLay'");
    // This view is looked up only to attach the listener and is not kept, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the attire binder, the handler takes no view, because only one view is routed to
        // it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.mPtr = null;
    target.mIvEmptyImage = null;
    target.mTvEmptyText = null;
    target.mBtnNetworkRefresh = null;
    target.mLayoutNetworkError = null;
    target.avatar = null;
    target.descTv = null;
    target.guardIv = null;
    target.guardDayTv = null;
    target.mineCardView = null;
    target.guardLay = null;
  }
}
