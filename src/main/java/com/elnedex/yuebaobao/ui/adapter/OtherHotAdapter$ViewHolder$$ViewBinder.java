/*
 * Fills each view field of an OtherHotAdapter.ViewHolder from a row layout, and later clears those
 * fields. bind looks up every id with findRequiredView, then castView turns the found View into
 * the field's declared type. unbind sets the same sixteen fields back to null. ButterKnife.bind in
 * the holder's constructor is what reaches this class, so its field list and ids have to match the
 * @Bind annotations there.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

/**
 * The bound on T lets the assignments name the holder's fields. Both classes sit in one package,
 * which the holder's package-private fields require.
 */
public class OtherHotAdapter$ViewHolder$$ViewBinder<T extends OtherHotAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair of calls works the same way. findRequiredView fails with the quoted field
    // description if the id is absent from source. castView yields the type of the field it is
    // assigned to, so a layout view of the wrong class fails during bind rather than later when
    // the adapter fills the row.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.v_sex_age, "field 'vSexAge'");
    target.vSexAge = finder.castView(view, R.id.v_sex_age, "field 'vSexAge'");
    view = finder.findRequiredView(source, R.id.tv_vip_level, "field 'tvVipLevel'");
    target.tvVipLevel = finder.castView(view, R.id.tv_vip_level, "field 'tvVipLevel'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.iv_num, "field 'ivNum'");
    target.ivNum = finder.castView(view, R.id.iv_num, "field 'ivNum'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.rl_first, "field 'rlFirst'");
    target.rlFirst = finder.castView(view, R.id.rl_first, "field 'rlFirst'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.member, "field 'memberLabelView'");
    target.memberLabelView = finder.castView(view, R.id.member, "field 'memberLabelView'");
    view = finder.findRequiredView(source, R.id.iv_first, "field 'mIvFirst'");
    target.mIvFirst = finder.castView(view, R.id.iv_first, "field 'mIvFirst'");
    view = finder.findRequiredView(source, R.id.hideBorderIv, "field 'hideBorderIv'");
    target.hideBorderIv = finder.castView(view, R.id.hideBorderIv, "field 'hideBorderIv'");
    view = finder.findRequiredView(source, R.id.hideIv, "field 'hideIv'");
    target.hideIv = finder.castView(view, R.id.hideIv, "field 'hideIv'");
    view = finder.findRequiredView(source, R.id.mysteryTv, "field 'mysteryTv'");
    target.mysteryTv = finder.castView(view, R.id.mysteryTv, "field 'mysteryTv'");
    view = finder.findRequiredView(source, R.id.profileLay, "field 'profileLay'");
    target.profileLay = finder.castView(view, R.id.profileLay, "field 'profileLay'");
    view = finder.findRequiredView(source, R.id.nobilityIv, "field 'nobilityIv'");
    target.nobilityIv = finder.castView(view, R.id.nobilityIv, "field 'nobilityIv'");
    view = finder.findRequiredView(source, R.id.anchorIv, "field 'anchorIv'");
    target.anchorIv = finder.castView(view, R.id.anchorIv, "field 'anchorIv'");
  }

  /**
   * Drops the view references in the same order bind set them, so the holder no longer keeps the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.vSexAge = null;
    target.tvVipLevel = null;
    target.tvMoney = null;
    target.ivNum = null;
    target.tvNum = null;
    target.rlFirst = null;
    target.avatarView = null;
    target.memberLabelView = null;
    target.mIvFirst = null;
    target.hideBorderIv = null;
    target.hideIv = null;
    target.mysteryTv = null;
    target.profileLay = null;
    target.nobilityIv = null;
    target.anchorIv = null;
  }
}
