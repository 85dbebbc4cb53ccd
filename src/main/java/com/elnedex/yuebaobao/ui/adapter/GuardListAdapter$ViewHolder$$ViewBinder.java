/*
 * Binds and unbinds the fifteen view fields of GuardListAdapter.ViewHolder. ButterKnife.bind(this,
 * view) in the holder's constructor runs bind with the item view as the source. Each field gets
 * the view with its id, cast to the field's declared type. unbind nulls the same fields in the
 * same order.
 */
package com.elnedex.yuebaobao.ui.adapter;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

/**
 * The bound on T lets this binder write the holder's package-private fields directly. Any subclass
 * of the holder can be bound with it.
 */
public class GuardListAdapter$ViewHolder$$ViewBinder<T extends GuardListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every lookup is required, so item_guard_list must contain all fifteen ids. If any id is
        // missing, binding throws while the holder is being built, before any row is shown.
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.vSexAge = finder.castView(finder.findRequiredView(source, R.id.v_sex_age, "field 'vSexAge'"), R.id.v_sex_age, "field 'vSexAge'");
        target.tvVipLevel = finder.castView(finder.findRequiredView(source, R.id.tv_vip_level, "field 'tvVipLevel'"), R.id.tv_vip_level, "field 'tvVipLevel'");
        target.ivNum = finder.castView(finder.findRequiredView(source, R.id.iv_num, "field 'ivNum'"), R.id.iv_num, "field 'ivNum'");
        target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
        target.rlFirst = finder.castView(finder.findRequiredView(source, R.id.rl_first, "field 'rlFirst'"), R.id.rl_first, "field 'rlFirst'");
        // Here the field names differ from the ids. The avatar id is assigned to avatarView, and
        // the member id is assigned to memberLabelView.
        target.avatarView = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'avatarView'"), R.id.avatar, "field 'avatarView'");
        target.memberLabelView = finder.castView(finder.findRequiredView(source, R.id.member, "field 'memberLabelView'"), R.id.member, "field 'memberLabelView'");
        // From here on, the ids are camelCase and equal to the field names.
        target.hideBorderIv = finder.castView(finder.findRequiredView(source, R.id.hideBorderIv, "field 'hideBorderIv'"), R.id.hideBorderIv, "field 'hideBorderIv'");
        target.hideIv = finder.castView(finder.findRequiredView(source, R.id.hideIv, "field 'hideIv'"), R.id.hideIv, "field 'hideIv'");
        target.mysteryTv = finder.castView(finder.findRequiredView(source, R.id.mysteryTv, "field 'mysteryTv'"), R.id.mysteryTv, "field 'mysteryTv'");
        target.profileLay = finder.castView(finder.findRequiredView(source, R.id.profileLay, "field 'profileLay'"), R.id.profileLay, "field 'profileLay'");
        target.nobilityIv = finder.castView(finder.findRequiredView(source, R.id.nobilityIv, "field 'nobilityIv'"), R.id.nobilityIv, "field 'nobilityIv'");
        target.anchorIv = finder.castView(finder.findRequiredView(source, R.id.anchorIv, "field 'anchorIv'"), R.id.anchorIv, "field 'anchorIv'");
        target.guardIv = finder.castView(finder.findRequiredView(source, R.id.guardIv, "field 'guardIv'"), R.id.guardIv, "field 'guardIv'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is reset to null. A field added to the holder needs a line
        // in both methods.
        target.tvName = null;
        target.vSexAge = null;
        target.tvVipLevel = null;
        target.ivNum = null;
        target.tvNum = null;
        target.rlFirst = null;
        target.avatarView = null;
        target.memberLabelView = null;
        target.hideBorderIv = null;
        target.hideIv = null;
        target.mysteryTv = null;
        target.profileLay = null;
        target.nobilityIv = null;
        target.anchorIv = null;
        target.guardIv = null;
    }
}
