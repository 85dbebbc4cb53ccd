/*
 * Copies the ten views of MineRedEnvelopeActivity's layout into its fields and clears them again.
 * bind looks up each id in source through the Finder, which throws when a required view is
 * missing, then casts the view to the field's type and assigns it to target. unbind nulls the same
 * ten fields in the same order. No listeners are attached here; the activity sets up click and
 * page handling itself.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MineRedEnvelopeActivity$$ViewBinder<T extends MineRedEnvelopeActivity> implements ButterKnife.ViewBinder<T> {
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
    // mVLine is declared as a plain View, so the found view is stored as it is, with no cast.
    target.mVLine = view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mRlBottom'");
    target.mRlBottom = finder.castView(view, R.id.rl_bottom, "field 'mRlBottom'");
    // The indicator_viewpager id feeds the field mLlIndicatorViewPager; because the names differ,
    // renaming either one means updating both this line and the activity's @Bind.
    view = finder.findRequiredView(source, R.id.indicator_viewpager, "field 'mLlIndicatorViewPager'");
    target.mLlIndicatorViewPager = finder.castView(view, R.id.indicator_viewpager, "field 'mLlIndicatorViewPager'");
  }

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
    target.mRlBottom = null;
    target.mLlIndicatorViewPager = null;
  }
}
