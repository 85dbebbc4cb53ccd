/*
 * ButterKnife view binder that wires seven required views of the target activity to its single
 * onClick handler. bind looks up each id in source through the finder's required-view lookup. It
 * then attaches a DebouncingOnClickListener that forwards the clicked view to target.onClick.
 * unbind has nothing to release.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import cn.ciciyy.cc.R

class `SendDynamicActivityV2$$ViewBinder`<T : SendDynamicActivityV2> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        // The string given with each id only describes the binding for the finder's error when the
        // view is absent; the debouncing listener drops clicks that arrive in quick succession.
        finder.findRequiredView<View>(source, R.id.tv_send_img, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.cl_gift, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.iv_clear_tag, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.cl_tags, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.cb_wechat, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.cb_qq, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.cb_weibo, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
    }

    /**
     * Empty because bind stores no view fields on the target; the listeners live on the views
     * themselves.
     */
    override fun unbind(target: T) {
    }
}
