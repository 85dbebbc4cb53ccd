/*
 * Puts the popup's list view and footer image into an AttireBuyDayPop. bind looks up each view by
 * id in the source, fails if one is missing, and casts it into mRv or mFooter; unbind clears both
 * fields.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class AttireBuyDayPop$$ViewBinder<T extends AttireBuyDayPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mRv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    target.mFooter = finder.castView((View) finder.findRequiredView(source, R.id.footer, "field 'mFooter'"), R.id.footer, "field 'mFooter'");
  }

  @Override public void unbind(T target) {
    target.mRv = null;
    target.mFooter = null;
  }
}
