/*
 * Wires OldBindPhoneActivity's layout into its fields: five views are found by id, cast and
 * stored, and the get-code view also gets a click listener that calls target.onClick; unbind
 * clears the stored fields.
 */
package com.elnedex.yuebaobao.ui.activity.attestation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class OldBindPhoneActivity$$ViewBinder<T extends OldBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the inflated layout, so a renamed or
    // removed view fails at bind time rather than later as a null field.
    target.mLayoutTitle = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
    target.mEtPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'"), R.id.et_phone, "field 'mEtPhone'");
    target.mEtValidateCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_validate_code, "field 'mEtValidateCode'"), R.id.et_validate_code, "field 'mEtValidateCode'");
    View view;
    // The view is looked up once and used for both the field and the click listener.
    view = (View) finder.findRequiredView(source, R.id.tv_get_validate, "field 'mTvGetValidate' and method 'onClick'");
    target.mTvGetValidate = (TextView) finder.castView(view, R.id.tv_get_validate, "field 'mTvGetValidate'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTvHintMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint_message, "field 'mTvHintMessage'"), R.id.tv_hint_message, "field 'mTvHintMessage'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the view.
    target.mLayoutTitle = null;
    target.mEtPhone = null;
    target.mEtValidateCode = null;
    target.mTvGetValidate = null;
    target.mTvHintMessage = null;
  }
}
