/*
 * Binds titleTv, recyclerView and submitTv from the inflated layout. Debounced clicks on submitTv
 * are routed to onViewClicked. unbind sets all three fields back to null.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class CommonSelectDialog$$ViewBinder<T extends CommonSelectDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleTv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.titleTv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = finder.castView(view, R.id.submitTv, "field 'submitTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.recyclerView = null;
        target.submitTv = null;
    }
}
