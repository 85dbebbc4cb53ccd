/*
 * Binds the twelve views of BindPhoneActivity to its fields and clears them again. bind looks up
 * each view by its resource id in the given source and casts it to the field's type before
 * assigning it. findRequiredView reports a missing view and castView reports a wrong type, each
 * using the quoted field name. unbind sets the same twelve fields back to null, so the activity
 * must not touch them after unbinding.
 */
package com.elnedex.yuebaobao.ui.activity.attestation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

/**
 * The generic bound lets one binder serve BindPhoneActivity and any subclass of it, since only the
 * declared fields are assigned.
 */
public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each id is looked up once and then cast once, both
    // with the same field name for the error text.
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (TitleView) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.changePhoneBtn, "field 'changePhoneBtn'");
    target.changePhoneBtn = (Button) finder.castView(view, R.id.changePhoneBtn, "field 'changePhoneBtn'");
    view = finder.findRequiredView(source, R.id.hasPhoneLay, "field 'hasPhoneLay'");
    target.hasPhoneLay = (FrameLayout) finder.castView(view, R.id.hasPhoneLay, "field 'hasPhoneLay'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.clear_code, "field 'clearCode'");
    target.clearCode = (RelativeLayout) finder.castView(view, R.id.clear_code, "field 'clearCode'");
    view = finder.findRequiredView(source, R.id.et_validate_code, "field 'etValidateCode'");
    target.etValidateCode = (EditText) finder.castView(view, R.id.et_validate_code, "field 'etValidateCode'");
    view = finder.findRequiredView(source, R.id.tv_get_validate, "field 'tvGetValidate'");
    target.tvGetValidate = (TextView) finder.castView(view, R.id.tv_get_validate, "field 'tvGetValidate'");
    view = finder.findRequiredView(source, R.id.bindPhoneBtn, "field 'bindPhoneBtn'");
    target.bindPhoneBtn = (Button) finder.castView(view, R.id.bindPhoneBtn, "field 'bindPhoneBtn'");
    view = finder.findRequiredView(source, R.id.bindPhoneLay, "field 'bindPhoneLay'");
    target.bindPhoneLay = (FrameLayout) finder.castView(view, R.id.bindPhoneLay, "field 'bindPhoneLay'");
    view = finder.findRequiredView(source, R.id.oldPhoneTv, "field 'oldPhoneTv'");
    target.oldPhoneTv = (TextView) finder.castView(view, R.id.oldPhoneTv, "field 'oldPhoneTv'");
    view = finder.findRequiredView(source, R.id.tv_helper, "field 'mTvHelper'");
    target.mTvHelper = (TextView) finder.castView(view, R.id.tv_helper, "field 'mTvHelper'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, which is why callbacks in the activity check
    // tvGetValidate for null before using it.
    target.layoutTitle = null;
    target.changePhoneBtn = null;
    target.hasPhoneLay = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.clearCode = null;
    target.etValidateCode = null;
    target.tvGetValidate = null;
    target.bindPhoneBtn = null;
    target.bindPhoneLay = null;
    target.oldPhoneTv = null;
    target.mTvHelper = null;
  }
}
