/*
 * Copies six views from a MeRechargeListActivity layout into the activity's fields. bind looks
 * each one up by id as a required view and casts it to the field's declared type, and unbind sets
 * the same six fields back to null. The quoted field names are only the description used when a
 * lookup or cast fails.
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

public class MeRechargeListActivity$$ViewBinder<T extends MeRechargeListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup, and each found view is written to its
        // field before the next lookup replaces it.
        View view;
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.layout_indicator_tab, "field 'layoutIndicatorTab'");
        target.layoutIndicatorTab = finder.castView(view, R.id.layout_indicator_tab, "field 'layoutIndicatorTab'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.tv_title_one, "field 'tvTitleOne'");
        target.tvTitleOne = finder.castView(view, R.id.tv_title_one, "field 'tvTitleOne'");
        view = finder.findRequiredView(source, R.id.tv_title_two, "field 'tvTitleTwo'");
        target.tvTitleTwo = finder.castView(view, R.id.tv_title_two, "field 'tvTitleTwo'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields assigned in bind, so the activity keeps no view references
        // after unbinding.
        target.layoutTitle = null;
        target.layoutIndicatorTab = null;
        target.indicator = null;
        target.pager = null;
        target.tvTitleOne = null;
        target.tvTitleTwo = null;
    }
}
