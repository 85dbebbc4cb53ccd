/*
 * Connects GiftWallActivity's title bar and pager fields to the layout. bind finds each required
 * view by id, casts it and stores it on the target, and unbind sets both fields back to null.
 */
package com.elnedex.yuebaobao.ui.activity.gift;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class GiftWallActivity$$ViewBinder<T extends GiftWallActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
        target.mLayoutTitle = (TitleView) finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
        // Both lookups fail on a missing id rather than leaving a field null.
        view = (View) finder.findRequiredView(source, R.id.pager, "field 'mPager'");
        target.mPager = (ViewPager) finder.castView(view, R.id.pager, "field 'mPager'");
    }

    @Override
    public void unbind(T target) {
        target.mLayoutTitle = null;
        target.mPager = null;
    }
}
