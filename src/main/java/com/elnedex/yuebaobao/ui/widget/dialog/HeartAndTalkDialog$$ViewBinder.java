/*
 * Hooks the close icon and the action button of the heart-and-talk dialog to its shared onClick,
 * which tells them apart by view id. No fields are bound, so unbind has nothing to clear.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class HeartAndTalkDialog$$ViewBinder<T extends HeartAndTalkDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        // Looked up as required, like the close icon, so a layout without this id makes bind throw
        // before the listener is set.
        view = (View) finder.findRequiredView(source, R.id.btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
    }

    @Override
    public void unbind(T target) {
    }
}
