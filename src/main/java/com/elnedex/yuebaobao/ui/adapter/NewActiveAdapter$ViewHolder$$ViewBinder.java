/*
 * Looks up each view that NewActiveAdapter.ViewHolder declares with @Bind in a row's view tree,
 * stores it into the matching holder field, and clears those fields again on unbind.
 * ButterKnife.bind in the holder's constructor is what reaches bind here, with the holder as
 * target and its item view as source. bind and unbind cover the same fourteen fields, so a field
 * added to the holder needs a line in both methods.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class NewActiveAdapter$ViewHolder$$ViewBinder<T extends NewActiveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // The single local is reused for every lookup. Each pair first finds the view by id, and fails
    // with the quoted field description if the layout lacks that id. It then casts the view to the
    // field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'");
    target.mIvHeadView = finder.castView(view, R.id.iv_head_view, "field 'mIvHeadView'");
    view = finder.findRequiredView(source, R.id.tv_order_times, "field 'mTvOrderTimes'");
    target.mTvOrderTimes = finder.castView(view, R.id.tv_order_times, "field 'mTvOrderTimes'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mLayoutBottom = finder.castView(view, R.id.layout_bottom, "field 'mLayoutBottom'");
    view = finder.findRequiredView(source, R.id.tv_skill_price, "field 'mTvSkillPrice'");
    target.mTvSkillPrice = finder.castView(view, R.id.tv_skill_price, "field 'mTvSkillPrice'");
    view = finder.findRequiredView(source, R.id.iv_skill_level, "field 'mIvSkillLevel'");
    target.mIvSkillLevel = finder.castView(view, R.id.iv_skill_level, "field 'mIvSkillLevel'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
    target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
    view = finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'");
    target.mVSexAge = finder.castView(view, R.id.v_sex_age, "field 'mVSexAge'");
    view = finder.findRequiredView(source, R.id.tv_vip_level, "field 'mTvVipLevel'");
    target.mTvVipLevel = finder.castView(view, R.id.tv_vip_level, "field 'mTvVipLevel'");
    view = finder.findRequiredView(source, R.id.iv_id_identification, "field 'mIvIdIdentification'");
    target.mIvIdIdentification = finder.castView(view, R.id.iv_id_identification, "field 'mIvIdIdentification'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    target.mTvUnit = finder.castView(view, R.id.tv_unit, "field 'mTvUnit'");
    view = finder.findRequiredView(source, R.id.tv_money_unit, "field 'mTvMoneyUnit'");
    target.mTvMoneyUnit = finder.castView(view, R.id.tv_money_unit, "field 'mTvMoneyUnit'");
    // Here the field name differs from the id: memberView binds to memberLabelView. The
    // description string names the Java field, so a lookup failure points at the member rather
    // than the layout id.
    view = finder.findRequiredView(source, R.id.memberView, "field 'memberLabelView'");
    target.memberLabelView = finder.castView(view, R.id.memberView, "field 'memberLabelView'");
    view = finder.findRequiredView(source, R.id.labelLay, "field 'labelLay'");
    target.labelLay = finder.castView(view, R.id.labelLay, "field 'labelLay'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every reference lets the holder drop its views. After unbind, adapter code must not
    // read these fields until the holder is bound again.
    target.mIvHeadView = null;
    target.mTvOrderTimes = null;
    target.mTvTime = null;
    target.mLayoutBottom = null;
    target.mTvSkillPrice = null;
    target.mIvSkillLevel = null;
    target.mTvNickName = null;
    target.mVSexAge = null;
    target.mTvVipLevel = null;
    target.mIvIdIdentification = null;
    target.mTvUnit = null;
    target.mTvMoneyUnit = null;
    target.memberLabelView = null;
    target.labelLay = null;
  }
}
