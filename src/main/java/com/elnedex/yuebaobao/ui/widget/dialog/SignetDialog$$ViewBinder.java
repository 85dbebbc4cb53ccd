/*
 * Wires the close icon and chat button of a bound SignetDialog layout to the dialog's onClick when
 * ButterKnife binds it. Each lookup is required, so binding must run after the layout is inflated
 * and fails if either id is absent.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class SignetDialog$$ViewBinder<T extends SignetDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
        // The debouncing wrapper drops rapid repeat taps, so a double tap does not reach onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nothing to clear, because only listeners are attached and no fields are stored.
     */
    @Override
    public void unbind(T target) {
    }
}
