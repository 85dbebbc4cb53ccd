/*
 * Fills every view field of a contact row holder from its inflated layout, and clears them again.
 * bind repeats one pattern per field: findRequiredView fetches the view by id and fails if the
 * layout lacks it, then castView converts it to the field's declared type and fails on a mismatch.
 * The quoted string names the field for the error message. unbind sets the same twelve fields back
 * to null, so the holder's views must not be read after unbinding.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MyContactAdapter$ViewHolder$$ViewBinder<T extends MyContactAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every id here must exist in the row layout, because one missing id stops the whole bind
        // before the later fields are set.
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
        target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
        view = finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'");
        target.mVSexAge = finder.castView(view, R.id.v_sex_age, "field 'mVSexAge'");
        view = finder.findRequiredView(source, R.id.tv_vip_level, "field 'mTvVipLevel'");
        target.mTvVipLevel = finder.castView(view, R.id.tv_vip_level, "field 'mTvVipLevel'");
        view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
        target.mTvDescription = finder.castView(view, R.id.tv_description, "field 'mTvDescription'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
        target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
        view = finder.findRequiredView(source, R.id.iv_attention, "field 'mIvAttention'");
        target.mIvAttention = finder.castView(view, R.id.iv_attention, "field 'mIvAttention'");
        view = finder.findRequiredView(source, R.id.iv_official_tag, "field 'mIvOfficialTag'");
        target.mIvOfficialTag = finder.castView(view, R.id.iv_official_tag, "field 'mIvOfficialTag'");
        view = finder.findRequiredView(source, R.id.member, "field 'memberLabelView'");
        target.memberLabelView = finder.castView(view, R.id.member, "field 'memberLabelView'");
        view = finder.findRequiredView(source, R.id.nobilityIv, "field 'nobilityIv'");
        target.nobilityIv = finder.castView(view, R.id.nobilityIv, "field 'nobilityIv'");
        view = finder.findRequiredView(source, R.id.anchorIv, "field 'anchorIv'");
        target.anchorIv = finder.castView(view, R.id.anchorIv, "field 'anchorIv'");
        view = finder.findRequiredView(source, R.id.iv_living, "field 'ivLiving'");
        target.ivLiving = finder.castView(view, R.id.iv_living, "field 'ivLiving'");
    }

    /**
     * Nulls exactly the fields that bind sets, so a field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        target.avatarView = null;
        target.mTvNickName = null;
        target.mVSexAge = null;
        target.mTvVipLevel = null;
        target.mTvDescription = null;
        target.mTvPosition = null;
        target.mIvAttention = null;
        target.mIvOfficialTag = null;
        target.memberLabelView = null;
        target.nobilityIv = null;
        target.anchorIv = null;
        target.ivLiving = null;
    }
}
