/*
 * Connects six views of FirstRechargeDialog (item1 to item3, wxLay, aliLay and buyTv) to the
 * dialog's single onClick(View) handler, which has to tell them apart by view id.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import cn.ciciyy.cc.R

class `FirstRechargeDialog$$ViewBinder`<T : FirstRechargeDialog> : ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in order, and findRequiredView throws on the first id missing from source, which
     * leaves the rest unbound. Every listener is debounced, so a rapid second tap on any of them
     * is dropped until the first click has been handled.
     */
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        var view: View
        view = finder.findRequiredView(source, R.id.item1, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.item2, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.item3, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.wxLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.aliLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.buyTv, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
    }

    /**
     * There is nothing to release, because bind keeps no view references on target.
     */
    override fun unbind(target: T) {}
}
