/*
 * Binds the seven view fields that OnlineUserRecommendActivity declares to views in its layout,
 * and clears them again. bind resolves each id against the given source through the ButterKnife
 * finder and casts the view to the field's declared type. unbind sets the same fields back to
 * null, so the activity must not touch them after unbinding.
 */
package com.elnedex.yuebaobao.ui.activity.msg;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

public class OnlineUserRecommendActivity$$ViewBinder<T extends OnlineUserRecommendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if the layout lacks one of these ids, the finder raises an error
   * naming the field from the quoted description instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLayoutTitle = finder.castView(finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
    target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.mPtr = finder.castView(finder.findRequiredView(source, R.id.ptr, "field 'mPtr'"), R.id.ptr, "field 'mPtr'");
    target.mIvEmptyImage = finder.castView(finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'"), R.id.iv_empty_image, "field 'mIvEmptyImage'");
    target.mTvEmptyText = finder.castView(finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'"), R.id.tv_empty_text, "field 'mTvEmptyText'");
    target.mBtnNetworkRefresh = finder.castView(finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'"), R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
    target.mLayoutNetworkError = finder.castView(finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'"), R.id.layout_network_error, "field 'mLayoutNetworkError'");
  }

  /**
   * Clears every field that bind assigned, which drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.mLayoutTitle = null;
    target.mRv = null;
    target.mPtr = null;
    target.mIvEmptyImage = null;
    target.mTvEmptyText = null;
    target.mBtnNetworkRefresh = null;
    target.mLayoutNetworkError = null;
  }
}
