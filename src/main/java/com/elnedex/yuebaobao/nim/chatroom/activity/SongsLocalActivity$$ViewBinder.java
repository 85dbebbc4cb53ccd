/*
 * Binds SongsLocalActivity's six views by id, casting each to its field type, and routes clicks on
 * cbLay and submitTv to onViewClicked; unbind clears the same six fields. Lookups run against
 * source, so the content view must already be set.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.SearchView;

/**
 * Generic in T so subclasses of SongsLocalActivity can share this binder.
 */
public class SongsLocalActivity$$ViewBinder<T extends com.elnedex.yuebaobao.nim.chatroom.activity.SongsLocalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
        target.searchView = finder.<SearchView>castView(view, R.id.searchView, "field 'searchView'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.<TitleView>castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.allCb, "field 'allCb'");
        target.allCb = finder.<CheckBox>castView(view, R.id.allCb, "field 'allCb'");
        // cbLay is the clickable row, not the checkbox allCb, which onViewClicked toggles in code.
        view = finder.findRequiredView(source, R.id.cbLay, "field 'cbLay' and method 'onViewClicked'");
        target.cbLay = finder.<LinearLayout>castView(view, R.id.cbLay, "field 'cbLay'");
        // The debounced listener filters rapid repeat clicks before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // submitTv shares the same handler; onViewClicked branches on the view id.
        view = finder.findRequiredView(source, R.id.submitTv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = finder.<TextView>castView(view, R.id.submitTv, "field 'submitTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llBottom is bound without a listener; the activity only changes its visibility.
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.<LinearLayout>castView(view, R.id.ll_bottom, "field 'llBottom'");
    }

    /**
     * Nulls the fields only; the listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.searchView = null;
        target.title = null;
        target.allCb = null;
        target.cbLay = null;
        target.submitTv = null;
        target.llBottom = null;
    }
}
