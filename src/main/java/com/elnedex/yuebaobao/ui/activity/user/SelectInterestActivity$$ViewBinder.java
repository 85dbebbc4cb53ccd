/*
 * Assigns SelectInterestActivity's title bar, two text views and grid to their layout views
 * through Butter Knife. No click handlers are bound here: the activity wires grid taps and title
 * actions itself. unbind clears all four fields.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SelectInterestActivity$$ViewBinder<T extends SelectInterestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mLayoutTitle = finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
        target.mTvInterest = finder.castView((View) finder.findRequiredView(source, R.id.tv_interest, "field 'mTvInterest'"), R.id.tv_interest, "field 'mTvInterest'");
        target.mTvInputHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_input_hint, "field 'mTvInputHint'"), R.id.tv_input_hint, "field 'mTvInputHint'");
        target.mGv = finder.castView((View) finder.findRequiredView(source, R.id.gv, "field 'mGv'"), R.id.gv, "field 'mGv'");
    }

    @Override
    public void unbind(T target) {
        target.mLayoutTitle = null;
        target.mTvInterest = null;
        target.mTvInputHint = null;
        target.mGv = null;
    }
}
