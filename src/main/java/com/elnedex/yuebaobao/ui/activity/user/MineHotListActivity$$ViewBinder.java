/*
 * Fills the eight view fields of MineHotListActivity from views found by resource id in the
 * source, and clears them again in unbind. The fields include the title bar, three tab titles, the
 * tab layout, the underline indicator, the pager and a divider line. Every lookup is required, so
 * a layout without one of these ids stops the bind with the quoted field name in the message.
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

public class MineHotListActivity$$ViewBinder<T extends MineHotListActivity> implements ButterKnife.ViewBinder<T> {
    public MineHotListActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

            target.mLayoutTitle = (TitleView)finder.castView((View)finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");

            target.mTvTitleOne = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_one, "field 'mTvTitleOne'"), R.id.tv_title_one, "field 'mTvTitleOne'");

            target.mTvTitleTwo = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_two, "field 'mTvTitleTwo'"), R.id.tv_title_two, "field 'mTvTitleTwo'");

            target.mLayoutIndicatorTab = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_indicator_tab, "field 'mLayoutIndicatorTab'"), R.id.layout_indicator_tab, "field 'mLayoutIndicatorTab'");

            // castView checks that the found view is the custom UnderlinePageIndicator before it
            // is stored.
            target.mIndicator = (UnderlinePageIndicator)finder.castView((View)finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");

            target.mPager = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");

            target.mTvTitleThree = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_three, "field 'mTvTitleThree'"), R.id.tv_title_three, "field 'mTvTitleThree'");

            // mVLine is declared as a plain View, so the found view is stored without a castView
            // step.
            target.mVLine = (View)finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    }

    @Override
    public void unbind(T target) {
            // Each field is cleared in turn, so no view reference outlives the unbind.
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
