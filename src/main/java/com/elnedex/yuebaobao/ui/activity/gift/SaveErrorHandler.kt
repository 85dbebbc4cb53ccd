/*
 * RxJava error consumer that ignores the throwable and shows a save-failed toast.
 */
package com.elnedex.yuebaobao.ui.activity.gift

import com.elnedex.yuebaobao.util.DensityUtils

import io.reactivex.functions.Consumer

internal object SaveErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        DensityUtils.showToast("保存失败")
    }
}
