/*
 * Connects each view of a MineGiftContributeAdapter row to the matching ViewHolder field and
 * releases those links again. ButterKnife.bind in the holder's constructor runs bind, which looks
 * up every id in the row view and casts it to the field's declared type. unbind sets the same
 * seventeen fields back to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MineGiftContributeAdapter$ViewHolder$$ViewBinder<T extends MineGiftContributeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each pair of lines finds one view by id and then casts it to the field type.
	 * findRequiredView throws when the id is absent, and castView fails when the view is of
	 * another class, so the row layout must hold all seventeen ids with matching widget types. The
	 * quoted field text only feeds the error message.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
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
		// Id and field names need not match: R.id.avatar lands in avatarView and R.id.member in
		// memberLabelView, as in the @Bind annotations on the holder.
		view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
		target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
		view = finder.findRequiredView(source, R.id.member, "field 'memberLabelView'");
		target.memberLabelView = finder.castView(view, R.id.member, "field 'memberLabelView'");
		view = finder.findRequiredView(source, R.id.iv_first, "field 'mIvFirst'");
		target.mIvFirst = finder.castView(view, R.id.iv_first, "field 'mIvFirst'");
		view = finder.findRequiredView(source, R.id.tv_diamond_count, "field 'mTvDiamondCount'");
		target.mTvDiamondCount = finder.castView(view, R.id.tv_diamond_count, "field 'mTvDiamondCount'");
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
	 * Clears every field set in bind so the holder keeps no references to the row's views. A field
	 * added to bind needs its own null line here as well.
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
		target.mTvDiamondCount = null;
		target.hideBorderIv = null;
		target.hideIv = null;
		target.mysteryTv = null;
		target.profileLay = null;
		target.nobilityIv = null;
		target.anchorIv = null;
	}
}
