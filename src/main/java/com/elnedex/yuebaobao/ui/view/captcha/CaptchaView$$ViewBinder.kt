/*
 * Connects the refresh control, found by id in the given source, to the target CaptchaView's
 * onClick through a debouncing click listener; unbind does nothing.
 */
package com.elnedex.yuebaobao.ui.view.captcha

import android.view.View
import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener
import cn.ciciyy.cc.R

class `CaptchaView$$ViewBinder`<T : CaptchaView> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        (finder.findRequiredView(source, R.id.refresh, "method 'onClick'") as View).setOnClickListener(
            object : DebouncingOnClickListener() {
                override fun doClick(v: View?) {
                    // The non-null assertion throws if the listener is handed a null view.
                    target.onClick(v!!)
                }
            }
        )
    }

    override fun unbind(target: T) {}
}
