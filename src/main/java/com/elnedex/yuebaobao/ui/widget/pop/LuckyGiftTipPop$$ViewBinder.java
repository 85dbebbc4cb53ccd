/*
 * Sets mTvTip of a LuckyGiftTipPop to the view found by R.id.tv_tip and throws if that view is
 * missing. unbind clears the field again.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class LuckyGiftTipPop$$ViewBinder<T extends LuckyGiftTipPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
  }

  @Override public void unbind(T target) {
    target.mTvTip = null;
  }
}
