/*
 * Binds the six views of the shared list layout to the matching fields of IntegralGiftFragment:
 * the list, the refresh layout, the empty image and text, the refresh button and the error
 * container. unbind sets all six back to null. Each lookup uses findRequiredView, so a layout that
 * lacks any of these ids fails during bind instead of leaving a field null.
 */
package com.elnedex.yuebaobao.ui.fragment.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

public class IntegralGiftFragment$$ViewBinder<T extends IntegralGiftFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view in source, then castView assigns it to the field's declared
    // type. The quoted string names the field in any failure message.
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
  }

  /**
   * ButterKnife.unbind reaches this from the fragment's onDestroyView, so no field keeps a view
   * that has been detached.
   */
  @Override
  public void unbind(T target) {
    target.mRv = null;
    target.mPtr = null;
    target.mIvEmptyImage = null;
    target.mTvEmptyText = null;
    target.mBtnNetworkRefresh = null;
    target.mLayoutNetworkError = null;
  }
}
