/*
 * Wires the inflated check-dialog layout into a CheckDialog. bind looks up each required view by
 * id in source and casts it into the matching field. Clicks on the cancel view, the sure view and
 * the checkbox row are routed to target.onClick through debouncing listeners. unbind sets the same
 * eight fields back to null. bind has to run on a view that already contains every id, because
 * findRequiredView throws when one is absent.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class CheckDialog$$ViewBinder<T extends CheckDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        // The listener goes on the view just found. All three click listeners call the same
        // target.onClick, which tells them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        // The divider is kept as a plain View, so no cast is needed.
        target.mVDivider = view;
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
        target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
        target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        view = finder.findRequiredView(source, R.id.ll_checkbox, "field 'll_checkbox' and method 'onClick'");
        target.ll_checkbox = finder.castView(view, R.id.ll_checkbox, "field 'll_checkbox'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox'");
        target.mCheckBox = finder.castView(view, R.id.checkbox, "field 'mCheckBox'");
        view = finder.findRequiredView(source, R.id.tv_checkbox, "field 'tv_checkbox'");
        target.tv_checkbox = finder.castView(view, R.id.tv_checkbox, "field 'tv_checkbox'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners set in bind stay on the
        // views.
        target.mTvTitle = null;
        target.mTvCancel = null;
        target.mVDivider = null;
        target.mTvSure = null;
        target.mIvClose = null;
        target.ll_checkbox = null;
        target.mCheckBox = null;
        target.tv_checkbox = null;
    }
}
