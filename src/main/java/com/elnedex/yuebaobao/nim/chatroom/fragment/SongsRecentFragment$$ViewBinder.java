/*
 * Binds SongsRecentFragment's mRv and emptyLay fields to views found by id, and sends clicks on
 * btn_add to the fragment's onViewClicked. All three ids must be in the layout or binding fails.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class SongsRecentFragment$$ViewBinder<T extends SongsRecentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.emptyLay = finder.castView(finder.findRequiredView(source, R.id.emptyLay, "field 'emptyLay'"), R.id.emptyLay, "field 'emptyLay'");
        View view;
        view = finder.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled. This means rapid taps run onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listener is not removed here, so it stays on the button and keeps a reference
        // to the target.
        target.mRv = null;
        target.emptyLay = null;
    }
}
