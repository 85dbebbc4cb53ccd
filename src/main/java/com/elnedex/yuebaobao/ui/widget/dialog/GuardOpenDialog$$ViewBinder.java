/*
 * Binds the guard list and the loading overlay of the open-guard dialog, and sends taps on the
 * action button to its no-argument onClick. bind resolves each required id from the source, and
 * unbind clears only the two fields.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class GuardOpenDialog$$ViewBinder<T extends GuardOpenDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.v_loading, "field 'mVLoading'");
        target.mVLoading = view;
        // The button has a handler but no field. Its view is looked up only to attach the
        // debouncing listener, so nothing is stored for it and nothing is cleared on unbind.
        view = (View) finder.findRequiredView(source, R.id.btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }

        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.mVLoading = null;
    }
}
