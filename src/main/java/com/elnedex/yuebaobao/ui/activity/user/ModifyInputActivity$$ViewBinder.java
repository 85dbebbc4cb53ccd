/*
 * Connects a ModifyInputActivity to its layout. bind finds the title, input box, counter and hint
 * views by id and stores each in the matching field; unbind clears those four fields.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class ModifyInputActivity$$ViewBinder<T extends ModifyInputActivity>
implements ButterKnife.ViewBinder<T> {
 /**
  * No click listeners are attached here; the title's actions are wired by the activity itself. A
  * missing id, or a view of a different class, fails with the quoted field description.
  */
 public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  View view;
  view = (View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
  target.mLayoutTitle = (TitleView) finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
  view = (View) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
  target.mEtInput = (EditText) finder.castView(view, R.id.et_input, "field 'mEtInput'");
  view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
  target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
  view = (View) finder.findRequiredView(source, R.id.tv_input_hint, "field 'mTvInputHint'");
  target.mTvInputHint = (TextView) finder.castView(view, R.id.tv_input_hint, "field 'mTvInputHint'");
 }
 public void unbind(T target) {
  target.mLayoutTitle = null;
  target.mEtInput = null;
  target.mTvCount = null;
  target.mTvInputHint = null;
 }
}
