/*
 * Looks up the six views of a recommendation row by id and assigns them to a
 * RecommendListAdapter$ViewHolder, and unbind nulls them again. Each field takes a pair of calls:
 * findRequiredView finds the view under source, and castView converts it to the field's declared
 * type.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

public class RecommendListAdapter$ViewHolder$$ViewBinder<T extends RecommendListAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
    target.mIvHeadView = finder.castView(view, R.id.iv_head_view, "field 'mIvHeadView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // castView converts the view to the field's declared type, here SexAndAgeView. If the layout
    // puts another view class under v_sex_age, bind fails with this field description.
    view = finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'");
    target.mVSexAge = finder.castView(view, R.id.v_sex_age, "field 'mVSexAge'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'mIvLevel'");
    target.mIvLevel = finder.castView(view, R.id.iv_level, "field 'mIvLevel'");
    view = finder.findRequiredView(source, R.id.tv_vip_level, "field 'mTvVipLevel'");
    target.mTvVipLevel = finder.castView(view, R.id.tv_vip_level, "field 'mTvVipLevel'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'mTvAttention'");
    target.mTvAttention = finder.castView(view, R.id.tv_attention, "field 'mTvAttention'");
  }

  /**
   * Clears every field set in bind, so the holder keeps no views once its row is dropped. A field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mIvHeadView = null;
    target.mTvName = null;
    target.mVSexAge = null;
    target.mIvLevel = null;
    target.mTvVipLevel = null;
    target.mTvAttention = null;
  }
}
