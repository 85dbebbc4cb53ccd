/*
 * Binds the views of the received-gifts screen into fields of an OtherProfileRedEnvelopeActivity,
 * and clears them again. bind looks up each required view by its layout id in the given source and
 * casts it to the field's declared type. unbind sets the same eleven fields back to null, so the
 * activity stops referring to them.
 */
package com.elnedex.yuebaobao.ui.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;

public class OtherProfileRedEnvelopeActivity$$ViewBinder<T extends OtherProfileRedEnvelopeActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws with the quoted field description when an id is missing, so every id
     * here must exist in the inflated layout. castView converts the found view to the type the
     * target field declares, such as TitleView or ViewPager.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mLayoutTitle = finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
        target.mTvTitleOne = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_one, "field 'mTvTitleOne'"), R.id.tv_title_one, "field 'mTvTitleOne'");
        target.mTvTitleTwo = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_two, "field 'mTvTitleTwo'"), R.id.tv_title_two, "field 'mTvTitleTwo'");
        target.mTvTitleThree = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_three, "field 'mTvTitleThree'"), R.id.tv_title_three, "field 'mTvTitleThree'");
        target.mLayoutIndicatorTab = finder.castView((View) finder.findRequiredView(source, R.id.layout_indicator_tab, "field 'mLayoutIndicatorTab'"), R.id.layout_indicator_tab, "field 'mLayoutIndicatorTab'");
        // mVLine and mVToSend are declared as plain View, so no cast step is needed for them.
        target.mVLine = (View) finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
        target.mIndicator = finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");
        target.mPager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
        target.mVToSend = (View) finder.findRequiredView(source, R.id.v_to_send, "field 'mVToSend'");
        target.mRlBottom = finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'"), R.id.rl_bottom, "field 'mRlBottom'");
        // The id indicator_viewpager differs from the field name. The activity later changes this
        // container's bottom margin.
        target.mLlIndicatorViewPager = finder.castView((View) finder.findRequiredView(source, R.id.indicator_viewpager, "field 'mLlIndicatorViewPager'"), R.id.indicator_viewpager, "field 'mLlIndicatorViewPager'");
    }

    /**
     * Nulls exactly the fields that bind assigned, one for one.
     */
    @Override
    public void unbind(T target) {
        target.mLayoutTitle = null;
        target.mTvTitleOne = null;
        target.mTvTitleTwo = null;
        target.mTvTitleThree = null;
        target.mLayoutIndicatorTab = null;
        target.mVLine = null;
        target.mIndicator = null;
        target.mPager = null;
        target.mVToSend = null;
        target.mRlBottom = null;
        target.mLlIndicatorViewPager = null;
    }
}
