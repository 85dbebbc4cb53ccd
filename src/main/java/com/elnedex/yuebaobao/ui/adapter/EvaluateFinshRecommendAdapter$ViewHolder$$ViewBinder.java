/*
 * Connects the recommendation row holder to its ten child views and later lets them go. bind looks
 * each view up by layout id in the source object through the finder, casts it to the field's
 * declared type, and stores it straight into the holder's field. unbind writes null into the same
 * ten fields. Between the two calls the fields hold the views found at bind time; after unbind
 * they stay null until bind runs again.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.SexAndAgeView;

public class EvaluateFinshRecommendAdapter$ViewHolder$$ViewBinder<T extends EvaluateFinshRecommendAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    public EvaluateFinshRecommendAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // findRequiredView raises an error naming the quoted field when the id is missing from the
        // source, and castView does the same when the view is not of the field's type. A layout
        // change therefore shows up at bind time rather than as a later null.
        t.mIvHeadView = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_head_view, "field 'mIvHeadView'"), R.id.iv_head_view, "field 'mIvHeadView'");
        t.mTvNickName = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_nick_name, "field 'mTvNickName'"), R.id.tv_nick_name, "field 'mTvNickName'");
        t.mVSexAge = (SexAndAgeView) finder.castView((View) finder.findRequiredView(obj, R.id.v_sex_age, "field 'mVSexAge'"), R.id.v_sex_age, "field 'mVSexAge'");
        t.mLayoutBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.layout_bottom, "field 'mLayoutBottom'"), R.id.layout_bottom, "field 'mLayoutBottom'");
        t.mTvSkillName = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_skill_name, "field 'mTvSkillName'"), R.id.tv_skill_name, "field 'mTvSkillName'");
        t.mIvSkillLevel = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_skill_level, "field 'mIvSkillLevel'"), R.id.iv_skill_level, "field 'mIvSkillLevel'");
        t.mIvIdIdentification = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_id_identification, "field 'mIvIdIdentification'"), R.id.iv_id_identification, "field 'mIvIdIdentification'");
        t.mTvSkillPrice = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_skill_price, "field 'mTvSkillPrice'"), R.id.tv_skill_price, "field 'mTvSkillPrice'");
        t.mTvUnit = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_unit, "field 'mTvUnit'"), R.id.tv_unit, "field 'mTvUnit'");
        t.mTvOriginalPrice = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_original_price, "field 'mTvOriginalPrice'"), R.id.tv_original_price, "field 'mTvOriginalPrice'");
    }

    @Override
    public void unbind(T t) {
        // Dropping every reference lets the row's views be collected even if the holder outlives
        // them.
        t.mIvHeadView = null;
        t.mTvNickName = null;
        t.mVSexAge = null;
        t.mLayoutBottom = null;
        t.mTvSkillName = null;
        t.mIvSkillLevel = null;
        t.mIvIdIdentification = null;
        t.mTvSkillPrice = null;
        t.mTvUnit = null;
        t.mTvOriginalPrice = null;
    }
}
