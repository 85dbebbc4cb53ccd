/*
 * Binds the sign-in header holder's views by id: the same start marker, title and list as the task
 * holder, plus the reminder switch. All four are released on unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class GoldTaskPageAdapter$TopHolder$$ViewBinder<T extends GoldTaskPageAdapter.TopHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_start, "field 'mVStart'");
    target.mVStart = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'mRcv'");
    target.mRcv = finder.castView(view, R.id.rcv, "field 'mRcv'");
    // castView converts the found view to the CheckBox type declared for mBtnSwitcch, and reports
    // the field description if the layout view has another type.
    view = finder.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitcch'");
    target.mBtnSwitcch = finder.castView(view, R.id.btn_switch, "field 'mBtnSwitcch'");
  }

  @Override
  public void unbind(T target) {
    target.mVStart = null;
    target.mTvTitle = null;
    target.mRcv = null;
    target.mBtnSwitcch = null;
  }
}
