/*
 * Connects the six view fields of MineFanceOrAttentionAdapter.ViewHolder to views in the item
 * layout. bind finds each required id under source and casts it to the field's type, and unbind
 * nulls the same six fields.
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

/**
 * Bounded by the holder type so its package-private fields can be assigned directly.
 */
public class MineFanceOrAttentionAdapter$ViewHolder$$ViewBinder<T extends MineFanceOrAttentionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id, or a view of another type, makes the lookup fail with the quoted field name in
    // the message.
    view = (View) finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
    target.mIvHeadView = (RoundAngleImageView) finder.castView(view, R.id.iv_head_view, "field 'mIvHeadView'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = (View) finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'");
    target.mVSexAge = (SexAndAgeView) finder.castView(view, R.id.v_sex_age, "field 'mVSexAge'");
    view = (View) finder.findRequiredView(source, R.id.tv_vip_level, "field 'mTvVipLevel'");
    target.mTvVipLevel = (VipLevelView) finder.castView(view, R.id.tv_vip_level, "field 'mTvVipLevel'");
    view = (View) finder.findRequiredView(source, R.id.iv_id_identification, "field 'mIvIdIdentification'");
    target.mIvIdIdentification = (ImageView) finder.castView(view, R.id.iv_id_identification, "field 'mIvIdIdentification'");
    view = (View) finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect'");
    target.mIvCollect = (ImageView) finder.castView(view, R.id.iv_collect, "field 'mIvCollect'");
  }

  /**
   * Must stay in step with bind: each field assigned there is cleared here.
   */
  @Override
  public void unbind(T target) {
    target.mIvHeadView = null;
    target.mTvNickName = null;
    target.mVSexAge = null;
    target.mTvVipLevel = null;
    target.mIvIdIdentification = null;
    target.mIvCollect = null;
  }
}
