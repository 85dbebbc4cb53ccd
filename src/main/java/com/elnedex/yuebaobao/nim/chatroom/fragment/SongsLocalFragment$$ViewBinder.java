/*
 * Binds SongsLocalFragment's mRv and emptyLay fields to the rv and emptyLay views of a layout,
 * found by id. Binding fails if either view is missing. unbind sets both fields back to null.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SongsLocalFragment$$ViewBinder<T extends SongsLocalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView casts each found view to the field's declared type, RecyclerView and
        // LinearLayout.
        target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.emptyLay = finder.castView(finder.findRequiredView(source, R.id.emptyLay, "field 'emptyLay'"), R.id.emptyLay, "field 'emptyLay'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
        target.emptyLay = null;
    }
}
