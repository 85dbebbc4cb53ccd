/*
 * Binds the tab screen's indicator, pager, right-hand text, back icon and right button to a
 * MultiTabActivity's fields. Only the back icon gets a click handler: a debouncing listener that
 * forwards to the target's onClick, which finishes the activity. Every view is required, so the
 * layout must contain all five IDs.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class MultiTabActivity$$ViewBinder<T extends MultiTabActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mIndicator = finder.castView((View) finder.findRequiredView(source, R.id.v_indicator, "field 'mIndicator'"), R.id.v_indicator, "field 'mIndicator'");
        target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
        target.mTvRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        target.mBtnRight = finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'mBtnRight'"), R.id.iv_right, "field 'mBtnRight'");
    }

    @Override
    public void unbind(T target) {
        target.mIndicator = null;
        target.mViewPager = null;
        target.mTvRight = null;
        target.mIvBack = null;
        target.mBtnRight = null;
    }
}
