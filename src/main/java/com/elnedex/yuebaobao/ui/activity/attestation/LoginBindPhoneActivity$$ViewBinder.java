/*
 * Fills the view fields of a LoginBindPhoneActivity. bind looks up nine required views by id in
 * source, casts each to its field's type and stores it on target. unbind sets the same nine fields
 * back to null. No click handling is attached here; the activity sets its own listeners after
 * binding, so binding has to happen first.
 */
package com.elnedex.yuebaobao.ui.activity.attestation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;

public class LoginBindPhoneActivity$$ViewBinder<T extends com.elnedex.yuebaobao.ui.activity.attestation.LoginBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a field description, used in the failure message if the id is missing
        // or the view has another type.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.clear_code, "field 'clearCode'");
        target.clearCode = finder.castView(view, R.id.clear_code, "field 'clearCode'");
        view = finder.findRequiredView(source, R.id.et_validate_code, "field 'etValidateCode'");
        target.etValidateCode = finder.castView(view, R.id.et_validate_code, "field 'etValidateCode'");
        view = finder.findRequiredView(source, R.id.tv_get_validate, "field 'tvGetValidate'");
        target.tvGetValidate = finder.castView(view, R.id.tv_get_validate, "field 'tvGetValidate'");
        view = finder.findRequiredView(source, R.id.bindPhoneBtn, "field 'bindPhoneBtn'");
        target.bindPhoneBtn = finder.castView(view, R.id.bindPhoneBtn, "field 'bindPhoneBtn'");
        view = finder.findRequiredView(source, R.id.bindPhoneLay, "field 'bindPhoneLay'");
        target.bindPhoneLay = finder.castView(view, R.id.bindPhoneLay, "field 'bindPhoneLay'");
        view = finder.findRequiredView(source, R.id.systemBar, "field 'mSystemBar'");
        target.mSystemBar = finder.castView(view, R.id.systemBar, "field 'mSystemBar'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = finder.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip'");
        target.mTvSkip = finder.castView(view, R.id.tv_skip, "field 'mTvSkip'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity's view fields are null, which is why the countdown observer
        // and hideCaptcha check tvGetValidate before using it.
        target.etPhone = null;
        target.clearCode = null;
        target.etValidateCode = null;
        target.tvGetValidate = null;
        target.bindPhoneBtn = null;
        target.bindPhoneLay = null;
        target.mSystemBar = null;
        target.mIvBack = null;
        target.mTvSkip = null;
    }
}
