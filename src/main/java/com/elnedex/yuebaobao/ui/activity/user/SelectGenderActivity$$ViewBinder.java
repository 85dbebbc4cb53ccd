/*
 * Connects SelectGenderActivity's title bar, two checkmark images and two gender rows to its
 * layout with Butter Knife, and routes taps on either row to the activity's single onClick. unbind
 * nulls all five fields but leaves the click listeners on the views.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class SelectGenderActivity$$ViewBinder<T extends SelectGenderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mLayoutTitle = finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
        target.mIvMaleSelect = finder.castView((View) finder.findRequiredView(source, R.id.iv_male_select, "field 'mIvMaleSelect'"), R.id.iv_male_select, "field 'mIvMaleSelect'");
        View view;
        // Both rows share one onClick, which tells them apart by the clicked view's id, so the
        // view passed on must be the row itself.
        view = finder.findRequiredView(source, R.id.layout_gender_male, "field 'mLayoutGenderMale' and method 'onClick'");
        target.mLayoutGenderMale = finder.castView(view, R.id.layout_gender_male, "field 'mLayoutGenderMale'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvFemaleSelect = finder.castView((View) finder.findRequiredView(source, R.id.iv_female_select, "field 'mIvFemaleSelect'"), R.id.iv_female_select, "field 'mIvFemaleSelect'");
        view = finder.findRequiredView(source, R.id.layout_gender_female, "field 'mLayoutGenderFemale' and method 'onClick'");
        target.mLayoutGenderFemale = finder.castView(view, R.id.layout_gender_female, "field 'mLayoutGenderFemale'");
        // Taps go through a debouncing listener, so a quick second tap on a row is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mLayoutTitle = null;
        target.mIvMaleSelect = null;
        target.mLayoutGenderMale = null;
        target.mIvFemaleSelect = null;
        target.mLayoutGenderFemale = null;
    }
}
