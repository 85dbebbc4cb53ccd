/*
 * Fills each view field of an OtherFanceOrAttentionAdapter.ViewHolder from the row layout by id,
 * and unbind sets every one of those fields back to null. bind is reached through ButterKnife.bind
 * in the holder's constructor. Every lookup here is a required one, so a layout that lacks any of
 * these ids, or holds a view of another type under one of them, makes binding fail, with the
 * quoted field name in the error message.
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

public class OtherFanceOrAttentionAdapter$ViewHolder$$ViewBinder<T extends OtherFanceOrAttentionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvHeadView = (RoundAngleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'"), R.id.iv_head_view, "field 'mIvHeadView'");
        target.mTvNickName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'"), R.id.tv_nick_name, "field 'mTvNickName'");
        target.mVSexAge = (SexAndAgeView) finder.castView((View) finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'"), R.id.v_sex_age, "field 'mVSexAge'");
        target.mTvVipLevel = (VipLevelView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_level, "field 'mTvVipLevel'"), R.id.tv_vip_level, "field 'mTvVipLevel'");
        target.mIvIdIdentification = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_id_identification, "field 'mIvIdIdentification'"), R.id.iv_id_identification, "field 'mIvIdIdentification'");
        target.mIvCollect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect'"), R.id.iv_collect, "field 'mIvCollect'");
        target.ivLiving = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_living, "field 'ivLiving'"), R.id.iv_living, "field 'ivLiving'");
        // mRoot is kept as a plain View, so only the required lookup runs and no cast check is
        // made.
        target.mRoot = (View) finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to its views once the row is unbound.
        target.mIvHeadView = null;
        target.mTvNickName = null;
        target.mVSexAge = null;
        target.mTvVipLevel = null;
        target.mIvIdIdentification = null;
        target.mIvCollect = null;
        target.ivLiving = null;
        target.mRoot = null;
    }
}
