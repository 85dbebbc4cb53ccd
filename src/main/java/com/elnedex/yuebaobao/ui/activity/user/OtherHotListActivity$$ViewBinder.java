/*
 * Binds the eight view fields of OtherHotListActivity from the layout and clears them again. bind
 * looks each view up by its resource id and casts it to the field's type, and unbind sets every
 * field back to null.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;

public class OtherHotListActivity$$ViewBinder<T extends OtherHotListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when an id is missing from the layout, and castView fails when the
     * view has a different type than the field, so a layout change that renames or retypes one of
     * these views breaks binding here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mLayoutTitle = finder.castView(finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
        target.mTvTitleOne = finder.castView(finder.findRequiredView(source, R.id.tv_title_one, "field 'mTvTitleOne'"), R.id.tv_title_one, "field 'mTvTitleOne'");
        target.mTvTitleTwo = finder.castView(finder.findRequiredView(source, R.id.tv_title_two, "field 'mTvTitleTwo'"), R.id.tv_title_two, "field 'mTvTitleTwo'");
        target.mLayoutIndicatorTab = finder.castView(finder.findRequiredView(source, R.id.layout_indicator_tab, "field 'mLayoutIndicatorTab'"), R.id.layout_indicator_tab, "field 'mLayoutIndicatorTab'");
        target.mIndicator = finder.castView(finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");
        target.mPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
        target.mTvTitleThree = finder.castView(finder.findRequiredView(source, R.id.tv_title_three, "field 'mTvTitleThree'"), R.id.tv_title_three, "field 'mTvTitleThree'");
        // No cast is needed because mVLine is declared as a plain View.
        target.mVLine = finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    }

    /**
     * Clears the same eight fields that bind set, so the activity holds no references to views
     * from a layout that is gone.
     */
    @Override
    public void unbind(final T target) {
        target.mLayoutTitle = null;
        target.mTvTitleOne = null;
        target.mTvTitleTwo = null;
        target.mLayoutIndicatorTab = null;
        target.mIndicator = null;
        target.mPager = null;
        target.mTvTitleThree = null;
        target.mVLine = null;
    }
}
