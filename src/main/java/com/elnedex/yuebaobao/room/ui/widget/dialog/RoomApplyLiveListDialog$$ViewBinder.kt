/*
 * Connects the dialog's tv_confirm view to its click() method through a debouncing listener, so
 * rapid repeated taps don't trigger it twice.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog

import android.view.View
import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener
import cn.ciciyy.cc.R

open class `RoomApplyLiveListDialog$$ViewBinder`<T : RoomApplyLiveListDialog> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any?) {
        val view = finder.findRequiredView<View>(source, R.id.tv_confirm, "method 'click'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View?) {
                target.click()
            }
        })
    }

    /**
     * Nothing is cleared here because bind assigns no fields on the target.
     */
    override fun unbind(t: T) {
    }


}
