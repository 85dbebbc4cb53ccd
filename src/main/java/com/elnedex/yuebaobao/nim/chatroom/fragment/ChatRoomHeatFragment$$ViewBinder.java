/*
 * Fills the six view fields of a ChatRoomHeatFragment (or a subclass) from a view tree and clears
 * them again. bind looks up each id in the source through the finder, casts the result to the
 * field's type and assigns it. unbind sets the same six fields back to null. The fragment's
 * createView reaches bind through ButterKnife.bind(this, view), so every id listed here must exist
 * in the layout that createView inflates.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;

public class ChatRoomHeatFragment$$ViewBinder<T extends ChatRoomHeatFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps, a lookup and then a cast. findRequiredView fails if the id is
   * absent, and castView fails if the view has the wrong type; the quoted field name labels the
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.tv_title_zero, "field 'mTvTitleZero'");
    target.mTvTitleZero = finder.castView(view, R.id.tv_title_zero, "field 'mTvTitleZero'");
    view = finder.findRequiredView(source, R.id.tv_title_one, "field 'mTvTitleOne'");
    target.mTvTitleOne = finder.castView(view, R.id.tv_title_one, "field 'mTvTitleOne'");
    view = finder.findRequiredView(source, R.id.tv_title_two, "field 'mTvTitleTwo'");
    target.mTvTitleTwo = finder.castView(view, R.id.tv_title_two, "field 'mTvTitleTwo'");
    view = finder.findRequiredView(source, R.id.layout_indicator_tab, "field 'mLayoutIndicatorTab'");
    target.mLayoutIndicatorTab = finder.castView(view, R.id.layout_indicator_tab, "field 'mLayoutIndicatorTab'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  /**
   * Clears exactly the fields that bind set, so no views are held afterwards.
   */
  @Override public void unbind(T target) {
    target.mPager = null;
    target.mTvTitleZero = null;
    target.mTvTitleOne = null;
    target.mTvTitleTwo = null;
    target.mLayoutIndicatorTab = null;
    target.mIndicator = null;
  }
}
