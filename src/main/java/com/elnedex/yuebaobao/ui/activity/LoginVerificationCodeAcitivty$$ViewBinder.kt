package com.elnedex.yuebaobao.ui.activity

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import cn.ciciyy.cc.R

class `LoginVerificationCodeAcitivty$$ViewBinder`<T : LoginVerificationCodeAcitivty> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        // All three ids are required and share target.onClick, which must branch on the view id.
        finder.findRequiredView<View>(source, R.id.btn_get_verification_code, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.layout_sms, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
        finder.findRequiredView<View>(source, R.id.tv_user_agreement, "method 'onClick'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) = target.onClick(view)
        })
    }

    /**
     * Nothing to clear, since no fields were bound.
     */
    override fun unbind(target: T) {
    }
}
