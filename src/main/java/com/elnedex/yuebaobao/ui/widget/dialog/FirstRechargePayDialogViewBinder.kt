/*
 * Wires the three clickable views of FirstRechargePayDialog to its onViewClicked method, which
 * picks the action from the view id. Each listener is a DebouncingOnClickListener, which ignores
 * taps that arrive right after one it has just handled.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import android.view.View
import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener
import cn.ciciyy.cc.R

open class `FirstRechargePayDialog$$ViewBinder`<T : FirstRechargePayDialog> : ButterKnife.ViewBinder<T> {

    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        // If the id is not found in source, findRequiredView fails and the description string
        // names the method that needed the view.
        val view = finder.findRequiredView<View>(source, R.id.layout_pay_wechat, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onViewClicked(view) //拥有 target 和 view 就可以编写真正的点击逻辑
            }
        })
        val view1 = finder.findRequiredView<View>(source, R.id.layout_pay_alipay, "method 'onViewClicked'")
        view1.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onViewClicked(view)
            }
        })
        val view2 = finder.findRequiredView<View>(source, R.id.btn_recharge, "method 'onViewClicked'")
        view2.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onViewClicked(view)
            }
        })
    }

    override fun unbind(target: T) {

    }
}
