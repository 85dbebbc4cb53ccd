/*
 * Fills the thirteen view fields of a UserHolder from views found by id under the source in bind,
 * and sets every one back to null in unbind so the holder keeps no view references. Bind and
 * unbind must cover the same fields: a field added to only one of them would either stay unset or
 * keep a stale view.
 */
package com.elnedex.yuebaobao.ui.adapter;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HomeServiceTypeAdapter$UserHolder$$ViewBinder<T extends HomeServiceTypeAdapter.UserHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required, so bind throws rather than leaving a field null. Any layout
        // bound to a UserHolder must contain all thirteen ids.
        target.mIvIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIsTag = finder.castView(finder.findRequiredView(source, R.id.iv_is_tag, "field 'mIvIsTag'"), R.id.iv_is_tag, "field 'mIvIsTag'");
        target.mTvNick = finder.castView(finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'"), R.id.tv_nick, "field 'mTvNick'");
        target.mVSexAge = finder.castView(finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'"), R.id.v_sex_age, "field 'mVSexAge'");
        target.mTvSkill1 = finder.castView(finder.findRequiredView(source, R.id.tv_skill_1, "field 'mTvSkill1'"), R.id.tv_skill_1, "field 'mTvSkill1'");
        target.mTvSkill2 = finder.castView(finder.findRequiredView(source, R.id.tv_skill_2, "field 'mTvSkill2'"), R.id.tv_skill_2, "field 'mTvSkill2'");
        target.mTvSign = finder.castView(finder.findRequiredView(source, R.id.tv_sign, "field 'mTvSign'"), R.id.tv_sign, "field 'mTvSign'");
        target.mIvLiving = finder.castView(finder.findRequiredView(source, R.id.iv_living, "field 'mIvLiving'"), R.id.iv_living, "field 'mIvLiving'");
        target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        // mVLine1 and mViewDivider are the only two fields that take the found view directly, with
        // no castView step.
        target.mVLine1 = finder.findRequiredView(source, R.id.v_line1, "field 'mVLine1'");
        target.mTvLocation = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'"), R.id.tv_location, "field 'mTvLocation'");
        target.anchorIv = finder.castView(finder.findRequiredView(source, R.id.anchorIv, "field 'anchorIv'"), R.id.anchorIv, "field 'anchorIv'");
        target.mViewDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mViewDivider'");
    }


    @Override
    public void unbind(T target) {
        // Only fields are cleared here and no views are touched, so unbind does not need the
        // source to still be present.
        target.mIvIcon = null;
        target.mIvIsTag = null;
        target.mTvNick = null;
        target.mVSexAge = null;
        target.mTvSkill1 = null;
        target.mTvSkill2 = null;
        target.mTvSign = null;
        target.mIvLiving = null;
        target.mTvTime = null;
        target.mVLine1 = null;
        target.mTvLocation = null;
        target.anchorIv = null;
        target.mViewDivider = null;
    }
}
