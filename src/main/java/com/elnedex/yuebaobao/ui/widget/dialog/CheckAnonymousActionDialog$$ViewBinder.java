/*
 * Binds seven views of the anonymous-action confirm dialog into its fields and attaches click
 * handling to three of them: cancel, confirm and the checkbox row, all of which call onClick. For
 * those three, one required lookup serves both the field and the listener.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class CheckAnonymousActionDialog$$ViewBinder<T extends CheckAnonymousActionDialog> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        // The description string names both the field and the method, so a missing tv_cancel
        // reports both uses.
        View view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View, so no cast is needed.
        target.mVDivider = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        view = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
        target.mTvSure = (TextView) finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Making the whole row clickable lets a tap beside the checkbox toggle it through onClick.
        view = (View) finder.findRequiredView(source, R.id.ll_checkbox, "field 'll_checkbox' and method 'onClick'");
        target.ll_checkbox = (LinearLayout) finder.castView(view, R.id.ll_checkbox, "field 'll_checkbox'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The checkbox itself gets no listener here; the dialog reads its state when cancel or
        // confirm is tapped.
        target.mCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox'"), R.id.checkbox, "field 'mCheckBox'");
        target.tv_checkbox = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_checkbox, "field 'tv_checkbox'"), R.id.tv_checkbox, "field 'tv_checkbox'");
    }


    /**
     * Nulls every bound field; the click listeners stay on the views.
     */
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvCancel = null;
        target.mVDivider = null;
        target.mTvSure = null;
        target.ll_checkbox = null;
        target.mCheckBox = null;
        target.tv_checkbox = null;
    }
}
