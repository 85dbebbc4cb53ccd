/*
 * Wires the red-packet dialog's views into its fields. bind looks up each required id in source,
 * casts it into the matching field of target, and sends clicks on the open button and the confirm
 * view to target.onViewClicked. unbind nulls all six fields after use.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

public class RedRainDialog$$ViewBinder<T extends com.elnedex.yuebaobao.ui.widget.dialog.RedRainDialog> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, cn.ciciyy.cc.R.id.tv, "field 'tv'");
        // The open button and confirm share one debounced listener type that forwards to
        // onViewClicked, which then tells them apart by id.
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.openBtn, "field 'openBtn' and method 'onViewClicked'");
        target.openBtn = finder.castView(view, cn.ciciyy.cc.R.id.openBtn, "field 'openBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.diamondTv, "field 'diamondTv'");
        target.diamondTv = finder.castView(view, cn.ciciyy.cc.R.id.diamondTv, "field 'diamondTv'");
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.diamondUnitTv, "field 'diamondUnitTv'");
        target.diamondUnitTv = finder.castView(view, cn.ciciyy.cc.R.id.diamondUnitTv, "field 'diamondUnitTv'");
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = finder.castView(view, cn.ciciyy.cc.R.id.confirm, "field 'confirm'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The root view is bound so the dialog can swap its background after the packet is opened.
        view = finder.findRequiredView(source, cn.ciciyy.cc.R.id.root, "field 'root'");
        target.root = finder.castView(view, cn.ciciyy.cc.R.id.root, "field 'root'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay attached to the views.
        target.tv = null;
        target.openBtn = null;
        target.diamondTv = null;
        target.diamondUnitTv = null;
        target.confirm = null;
        target.root = null;
    }
}
