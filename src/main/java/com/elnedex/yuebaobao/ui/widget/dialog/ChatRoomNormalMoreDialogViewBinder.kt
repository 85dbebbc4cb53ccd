/*
 * Binds the five clickable entries of the regular more sheet to ChatRoomNormalMoreDialog.onClick.
 * These are the same ids that method's @OnClick lists and its when branches handle.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import cn.ciciyy.cc.R

class `ChatRoomNormalMoreDialog$$ViewBinder`<T : ChatRoomNormalMoreDialog> : ButterKnife.ViewBinder<T> {
    /**
     * Each id must exist in the layout, or findRequiredView throws and the later ids stay unbound.
     * Clicks are debounced, so a quick double tap reaches onClick once, and onClick then dismisses
     * the sheet.
     */
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        var view: View
        view = finder.findRequiredView(source, R.id.redPackLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.pkLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.msgLay, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.invitefriends, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
        view = finder.findRequiredView(source, R.id.layout_cd, "method 'onClick'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            public override fun doClick(v: View) {
                target.onClick(v)
            }
        })
    }

    /**
     * No fields are bound to target, so unbinding has nothing to release.
     */
    override fun unbind(target: T) {}
}
