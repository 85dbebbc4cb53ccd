/*
 * Wires each view field of MineCharmAdapter.ViewHolder to the view with the matching id under the
 * row's root, and clears those fields again. bind looks up and casts all sixteen views in turn.
 * unbind nulls the same sixteen fields, so the holder stops referencing its views.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

/**
 * The type bound lets this binder assign straight to the holder's package-private fields, which is
 * why it sits in the adapter's package.
 */
public class MineCharmAdapter$ViewHolder$$ViewBinder<T extends MineCharmAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind(this, view) in the holder's constructor; source is the
   * inflated item root.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable serves every lookup; each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails if the layout has no view with this id, and castView fails if the
    // view is not of the field's type. Both errors quote the field name, so a layout missing any
    // of these ids cannot yield a holder.
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.v_sex_age, "field 'vSexAge'");
    target.vSexAge = (SexAndAgeView) finder.castView(view, R.id.v_sex_age, "field 'vSexAge'");
    view = (View) finder.findRequiredView(source, R.id.tv_vip_level, "field 'tvVipLevel'");
    target.tvVipLevel = (VipLevelView) finder.castView(view, R.id.tv_vip_level, "field 'tvVipLevel'");
    view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = (View) finder.findRequiredView(source, R.id.iv_num, "field 'ivNum'");
    target.ivNum = (ImageView) finder.castView(view, R.id.iv_num, "field 'ivNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = (View) finder.findRequiredView(source, R.id.rl_first, "field 'rlFirst'");
    target.rlFirst = (RelativeLayout) finder.castView(view, R.id.rl_first, "field 'rlFirst'");
    // The id is avatar but the field is avatarView; the quoted string names the Java field, so an
    // error points at the holder rather than the layout.
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
    target.avatarView = (AvatarView) finder.castView(view, R.id.avatar, "field 'avatarView'");
    view = (View) finder.findRequiredView(source, R.id.member, "field 'memberLabelView'");
    target.memberLabelView = (MemberLabelView) finder.castView(view, R.id.member, "field 'memberLabelView'");
    view = (View) finder.findRequiredView(source, R.id.iv_first, "field 'mIvFirst'");
    target.mIvFirst = (ImageView) finder.castView(view, R.id.iv_first, "field 'mIvFirst'");
    view = (View) finder.findRequiredView(source, R.id.hideBorderIv, "field 'hideBorderIv'");
    target.hideBorderIv = (ImageView) finder.castView(view, R.id.hideBorderIv, "field 'hideBorderIv'");
    view = (View) finder.findRequiredView(source, R.id.hideIv, "field 'hideIv'");
    target.hideIv = (ImageView) finder.castView(view, R.id.hideIv, "field 'hideIv'");
    view = (View) finder.findRequiredView(source, R.id.mysteryTv, "field 'mysteryTv'");
    target.mysteryTv = (TextView) finder.castView(view, R.id.mysteryTv, "field 'mysteryTv'");
    view = (View) finder.findRequiredView(source, R.id.profileLay, "field 'profileLay'");
    target.profileLay = (RelativeLayout) finder.castView(view, R.id.profileLay, "field 'profileLay'");
    view = (View) finder.findRequiredView(source, R.id.nobilityIv, "field 'nobilityIv'");
    target.nobilityIv = (ImageView) finder.castView(view, R.id.nobilityIv, "field 'nobilityIv'");
    view = (View) finder.findRequiredView(source, R.id.anchorIv, "field 'anchorIv'");
    target.anchorIv = (ImageView) finder.castView(view, R.id.anchorIv, "field 'anchorIv'");
  }

  /**
   * Clears exactly the fields set in bind; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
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
