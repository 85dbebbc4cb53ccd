/*
 * Connects OtherGuardFragment to its inflated layout. bind looks up twelve views by resource id,
 * casts each to its field's declared type and stores it on the target. It then attaches a click
 * handler to the view with id btn that calls onViewClicked. unbind sets the same twelve fields
 * back to null.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class OtherGuardFragment$$ViewBinder<T extends OtherGuardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: a missing id makes findRequiredView throw instead of
    // returning null, and the quoted text names the field in that error. castView likewise fails
    // when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
    target.mPtr = finder.castView(view, R.id.ptr, "field 'mPtr'");
    view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'");
    target.mIvEmptyImage = finder.castView(view, R.id.iv_empty_image, "field 'mIvEmptyImage'");
    view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'");
    target.mTvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'mTvEmptyText'");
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
    // The btn view is looked up only to attach the click handler. It is never stored in a field,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap opens the guard dialog once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Leaving these fields null after the view is torn down is what lets OtherGuardFragment's null
    // checks spot a result that arrives late.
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
