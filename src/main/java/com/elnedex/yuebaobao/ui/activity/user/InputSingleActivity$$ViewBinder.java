package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

/**
 * Binds the input and the title of InputSingleActivity with no click handlers. Either id missing
 * from the layout fails the bind.
 */
public class InputSingleActivity$$ViewBinder<T extends InputSingleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mEtInput = finder.castView((View) finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'"), R.id.et_input, "field 'mEtInput'");
        target.mLayoutTitle = finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mEtInput = null;
        target.mLayoutTitle = null;
    }
}
