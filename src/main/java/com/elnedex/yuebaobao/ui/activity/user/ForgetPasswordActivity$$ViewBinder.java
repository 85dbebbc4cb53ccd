/*
 * Connects ForgetPasswordActivity's reset form to its layout: phone, code and password inputs, the
 * get-code and submit buttons, the clear-phone and show-password icons, the back icon and a helper
 * label. Five of the views get a debounced click listener that forwards to target.onClick, which
 * switches on the view id. The helper label and the three inputs are bound without one. unbind
 * releases all nine fields again.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ForgetPasswordActivity$$ViewBinder<T extends com.elnedex.yuebaobao.ui.activity.user.ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Throws with this description if iv_back_new is absent from the layout, naming both the
        // field and the handler that depend on it.
        View view = (View) finder.findRequiredView(source, R.id.iv_back_new, "field \'mIvBackNew\' and method \'onClick\'");
        target.mIvBackNew = (ImageView) finder.castView(view, R.id.iv_back_new, "field \'mIvBackNew\'");
        // Each anonymous listener holds the final target, so clicks reach the activity instance
        // that was bound.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The plain inputs are only looked up and cast. Typing in them is tracked by the
        // TextWatchers that the activity adds in initView.
        target.mEtPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field \'mEtPhone\'"), R.id.et_phone, "field \'mEtPhone\'");
        target.mEtValidateCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_validate_code, "field \'mEtValidateCode\'"), R.id.et_validate_code, "field \'mEtValidateCode\'");
        view = (View) finder.findRequiredView(source, R.id.tv_get_validate, "field \'mTvGetValidate\' and method \'onClick\'");
        target.mTvGetValidate = (TextView) finder.castView(view, R.id.tv_get_validate, "field \'mTvGetValidate\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mEtPassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field \'mEtPassword\'"), R.id.et_password, "field \'mEtPassword\'");
        view = (View) finder.findRequiredView(source, R.id.tv_register, "field \'mTvRegister\' and method \'onClick\'");
        // castView fails unless the view at tv_register is a Button, matching the field's declared
        // type.
        target.mTvRegister = (Button) finder.castView(view, R.id.tv_register, "field \'mTvRegister\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // No click listener is attached here. ForgetPasswordActivity.setHelperClickListener adds
        // one that opens customer service.
        target.mTvHelper = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_helper, "field \'mTvHelper\'"), R.id.tv_helper, "field \'mTvHelper\'");
        // The clear icon is bound even while hidden; the activity toggles its visibility as the
        // phone field changes.
        view = (View) finder.findRequiredView(source, R.id.iv_clear_account, "field \'mIvClearAccount\' and method \'onClick\'");
        target.mIvClearAccount = (ImageView) finder.castView(view, R.id.iv_clear_account, "field \'mIvClearAccount\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_show_pwd, "field \'mIvShowPwd\' and method \'onClick\'");
        target.mIvShowPwd = (ImageView) finder.castView(view, R.id.iv_show_pwd, "field \'mIvShowPwd\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only nulls the fields; any listeners already set stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mIvBackNew = null;
        target.mEtPhone = null;
        target.mEtValidateCode = null;
        target.mTvGetValidate = null;
        target.mEtPassword = null;
        target.mTvRegister = null;
        target.mTvHelper = null;
        target.mIvClearAccount = null;
        target.mIvShowPwd = null;
    }
}
