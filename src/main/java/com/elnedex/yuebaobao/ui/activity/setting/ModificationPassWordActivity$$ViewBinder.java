/*
 * Wires the ModificationPassWordActivity layout to the activity. bind looks up each required view
 * by id in the source, casts it into the matching field, and sends clicks on the code button, the
 * submit button and the back icon to the one onClick method. unbind clears the fields again.
 */
package com.elnedex.yuebaobao.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ModificationPassWordActivity$$ViewBinder<T extends ModificationPassWordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, using the quoted description, if the id is missing from the
        // source, so a layout that lacks any of these views fails at bind time rather than later
        // with a null field.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        view = finder.findRequiredView(source, R.id.et_validate_code, "field 'mEtValidateCode'");
        target.mEtValidateCode = finder.castView(view, R.id.et_validate_code, "field 'mEtValidateCode'");
        view = finder.findRequiredView(source, R.id.tv_get_validate, "field 'mTvGetValidate' and method 'onClick'");
        target.mTvGetValidate = finder.castView(view, R.id.tv_get_validate, "field 'mTvGetValidate'");
        // Each listener is a debouncing wrapper, so a rapid repeated tap is dropped before it
        // reaches onClick, which then dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
        target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back icon only gets a listener and has no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.iv_back_new, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtPhone = null;
        target.mEtValidateCode = null;
        target.mTvGetValidate = null;
        target.mEtPassword = null;
        target.mTvRegister = null;
    }
}
