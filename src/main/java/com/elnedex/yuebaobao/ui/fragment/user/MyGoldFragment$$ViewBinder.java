/*
 * Looks up the nine views that MyGoldFragment needs in its inflated layout and stores them on its
 * fields, casting each to the field's type. No click listeners are attached; the fragment sets its
 * own in bindViews. unbind sets every one of these fields back to null, which is what the
 * fragment's null checks on mPtr rely on after onDestroyView.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MyGoldFragment$$ViewBinder<T extends com.elnedex.yuebaobao.ui.fragment.user.MyGoldFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itv_gold, "field 'mItvGold'");
    target.mItvGold = finder.castView(view, R.id.itv_gold, "field 'mItvGold'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    // No cast is needed here because the field is declared as a plain View.
    target.mVLine = view;
    view = finder.findRequiredView(source, R.id.rcv, "field 'mRcv'");
    target.mRcv = finder.castView(view, R.id.rcv, "field 'mRcv'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
    target.mPtr = finder.castView(view, R.id.ptr, "field 'mPtr'");
    view = finder.findRequiredView(source, R.id.tv_see_all, "field 'tvSeeAll'");
    target.tvSeeAll = finder.castView(view, R.id.tv_see_all, "field 'tvSeeAll'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    view = finder.findRequiredView(source, R.id.btn_get_gold, "field 'btnGetGold'");
    target.btnGetGold = finder.castView(view, R.id.btn_get_gold, "field 'btnGetGold'");
    view = finder.findRequiredView(source, R.id.cv_record, "field 'mCvRecord'");
    target.mCvRecord = finder.castView(view, R.id.cv_record, "field 'mCvRecord'");
  }

  @Override
  public void unbind(T target) {
    target.mItvGold = null;
    target.mTvTitle = null;
    target.mVLine = null;
    target.mRcv = null;
    target.mPtr = null;
    target.tvSeeAll = null;
    target.ivNext = null;
    target.btnGetGold = null;
    target.mCvRecord = null;
  }
}
