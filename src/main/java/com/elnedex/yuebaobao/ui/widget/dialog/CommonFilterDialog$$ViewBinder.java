/*
 * Binds the list view into mRv and routes debounced clicks on cancelTv to onViewClicked. The
 * cancel view gets no field, so unbind has only mRv to clear.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class CommonFilterDialog$$ViewBinder<T extends CommonFilterDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.recyclerView, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.cancelTv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
    }
}
