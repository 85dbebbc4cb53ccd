/*
 * Wires the views of a HeightAndWeightPop. bind looks up each view in source by id, casts it into
 * the matching field, and hooks the cancel and confirm buttons to the target's onClick(View);
 * unbind clears the six fields again. findRequiredView throws when an id is absent and puts the
 * quoted description in its message, so the layout must contain all six ids.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class HeightAndWeightPop$$ViewBinder<T extends HeightAndWeightPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_datetime_cancel, "field 'mBtnDatetimeCancel' and method 'onClick'");
    target.mBtnDatetimeCancel = finder.castView(view, R.id.btn_datetime_cancel, "field 'mBtnDatetimeCancel'");
    // The debouncing listener drops repeat clicks posted in the same frame, so a double tap does
    // not call onClick twice. The clicked view is passed on so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_datetime_sure, "field 'mBtnDatetimeSure' and method 'onClick'");
    target.mBtnDatetimeSure = finder.castView(view, R.id.btn_datetime_sure, "field 'mBtnDatetimeSure'");
    // Confirm shares onClick with cancel, and onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.v_stature, "field 'mStatureView'");
    target.mStatureView = finder.castView(view, R.id.v_stature, "field 'mStatureView'");
    view = finder.findRequiredView(source, R.id.v_weight, "field 'mWeightView'");
    target.mWeightView = finder.castView(view, R.id.v_weight, "field 'mWeightView'");
    view = finder.findRequiredView(source, R.id.timePicker1, "field 'mTimePicker1'");
    target.mTimePicker1 = finder.castView(view, R.id.timePicker1, "field 'mTimePicker1'");
  }

  /**
   * After this, getSelectedKey or any other use of these fields throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mBtnDatetimeCancel = null;
    target.mTvTitle = null;
    target.mBtnDatetimeSure = null;
    target.mStatureView = null;
    target.mWeightView = null;
    target.mTimePicker1 = null;
  }
}
