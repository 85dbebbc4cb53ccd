/*
 * Binds RadioBeCompereDialog's text field and sends taps on the close icon and the main button,
 * through debouncing listeners, to target.onClick. Neither clickable view has a field, so unbind
 * clears only mTvContent.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class RadioBeCompereDialog$$ViewBinder<T extends RadioBeCompereDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        // findRequiredView throws if iv_close or btn is absent from source, even though only their
        // listeners are kept.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvContent = null;
    }
}
