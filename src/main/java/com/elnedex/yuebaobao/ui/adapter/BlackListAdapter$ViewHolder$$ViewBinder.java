/*
 * Connects a blacklist row's holder to its layout: bind looks up five views by resource id in the
 * given source, casts each to its field's type and stores it in the holder, and unbind sets the
 * same five fields back to null. The generic bound lets one binder serve the holder type and any
 * subclass of it.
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

public class BlackListAdapter$ViewHolder$$ViewBinder<T extends BlackListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a missing id or a view of the wrong class stops binding with
        // an error that quotes the field text passed here.
        target.ivHeadView = (RoundAngleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head_view, "field 'ivHeadView'"), R.id.iv_head_view, "field 'ivHeadView'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.vSexAge = (SexAndAgeView) finder.castView((View) finder.findRequiredView(source, R.id.v_sex_age, "field 'vSexAge'"), R.id.v_sex_age, "field 'vSexAge'");
        target.ivSkillLevel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_skill_level, "field 'ivSkillLevel'"), R.id.iv_skill_level, "field 'ivSkillLevel'");
        target.tvVipLevel = (VipLevelView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_level, "field 'tvVipLevel'"), R.id.tv_vip_level, "field 'tvVipLevel'");
    }

    @Override
    public void unbind(T target) {
        target.ivHeadView = null;
        target.tvName = null;
        target.vSexAge = null;
        target.ivSkillLevel = null;
        target.tvVipLevel = null;
    }
}
