package com.elnedex.yuebaobao.ui.activity

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import cn.ciciyy.cc.R

class `AccountLoginActivity$$ViewBinder`<T : AccountLoginActivity> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        // findRequiredView throws when an id is missing, so the layout must contain all eight
        // views. The debouncing listener drops rapid repeat clicks.
        finder.findRequiredView<View>(source, R.id.btn_login, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            // Every view calls the same onClick, which has to tell them apart by view id.
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.tv_forget_password, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.tv_user_agreement, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.tv_phone_login, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.iv_clear_account, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.iv_show_pwd, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.iv_back, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.tv_helper, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
    }

    /**
     * Nothing to release, since only click listeners were set and no view fields were bound.
     */
    override fun unbind(target: T) {
    }
}
