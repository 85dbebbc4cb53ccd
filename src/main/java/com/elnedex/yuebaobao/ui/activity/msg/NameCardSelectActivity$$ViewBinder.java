/*
 * Fills the eight @Bind fields of NameCardSelectActivity from its inflated layout and empties them
 * on unbind. For each id, findRequiredView fails, with a message naming the quoted field, if the
 * layout lacks that id. castView then converts the found view to the field's type, so a view of
 * the wrong class also fails here and not later inside the activity.
 */
package com.elnedex.yuebaobao.ui.activity.msg;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class NameCardSelectActivity$$ViewBinder<T extends NameCardSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
    target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_one, "field 'mTvTitleOne'");
    target.mTvTitleOne = finder.castView(view, R.id.tv_title_one, "field 'mTvTitleOne'");
    view = finder.findRequiredView(source, R.id.tv_title_two, "field 'mTvTitleTwo'");
    target.mTvTitleTwo = finder.castView(view, R.id.tv_title_two, "field 'mTvTitleTwo'");
    view = finder.findRequiredView(source, R.id.tv_title_three, "field 'mTvTitleThree'");
    target.mTvTitleThree = finder.castView(view, R.id.tv_title_three, "field 'mTvTitleThree'");
    view = finder.findRequiredView(source, R.id.layout_indicator_tab, "field 'mLayoutIndicatorTab'");
    target.mLayoutIndicatorTab = finder.castView(view, R.id.layout_indicator_tab, "field 'mLayoutIndicatorTab'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    // No cast is needed for mVLine because its field is typed View.
    target.mVLine = view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so the activity must not use its views past this point.
    target.mLayoutTitle = null;
    target.mTvTitleOne = null;
    target.mTvTitleTwo = null;
    target.mTvTitleThree = null;
    target.mLayoutIndicatorTab = null;
    target.mVLine = null;
    target.mIndicator = null;
    target.mPager = null;
  }
}
