/*
 * Wires the recommend holder's horizontal list: bind looks up the required view with id rcv and
 * casts it into target.rcv, and unbind clears that reference again.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MyContactAdapter$RecommendHolder$$ViewBinder<T extends MyContactAdapter.RecommendHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
        target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    }

    @Override
    public void unbind(T target) {
        target.rcv = null;
    }
}
