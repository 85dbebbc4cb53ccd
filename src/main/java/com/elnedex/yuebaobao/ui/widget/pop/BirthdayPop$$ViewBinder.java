/*
 * Connects a BirthdayPop to its picker layout. bind looks up the two buttons, the title, three
 * wheels and the picker container by id, failing if any is missing; unbind nulls all seven fields.
 * Both buttons get a debouncing click listener that forwards the clicked view to target.onClick,
 * which tells cancel from confirm by id.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class BirthdayPop$$ViewBinder<T extends BirthdayPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // target is final so the anonymous listeners can call back into it; view is reused for each
    // button that also needs a listener.
    view = finder.findRequiredView(source, R.id.btn_datetime_cancel, "field 'mBtnDatetimeCancel' and method 'onClick'");
    target.mBtnDatetimeCancel = finder.castView(view, R.id.btn_datetime_cancel, "field 'mBtnDatetimeCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_datetime_sure, "field 'mBtnDatetimeSure' and method 'onClick'");
    target.mBtnDatetimeSure = finder.castView(view, R.id.btn_datetime_sure, "field 'mBtnDatetimeSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The wheels come from ids day, hour and mins in that order: mYear from day, mMonth from hour
    // and mDay from mins, as the @Bind annotations in BirthdayPop declare.
    target.mYear = finder.castView((View) finder.findRequiredView(source, R.id.day, "field 'mYear'"), R.id.day, "field 'mYear'");
    target.mMonth = finder.castView((View) finder.findRequiredView(source, R.id.hour, "field 'mMonth'"), R.id.hour, "field 'mMonth'");
    target.mDay = finder.castView((View) finder.findRequiredView(source, R.id.mins, "field 'mDay'"), R.id.mins, "field 'mDay'");
    target.mTimePicker1 = finder.castView((View) finder.findRequiredView(source, R.id.timePicker1, "field 'mTimePicker1'"), R.id.timePicker1, "field 'mTimePicker1'");
  }

  @Override public void unbind(T target) {
    target.mBtnDatetimeCancel = null;
    target.mTvTitle = null;
    target.mBtnDatetimeSure = null;
    target.mYear = null;
    target.mMonth = null;
    target.mDay = null;
    target.mTimePicker1 = null;
  }
}
