/*
 * Luban compression predicate that approves a path only when it is non-empty and its lowercase
 * text contains no ".gif".
 */
package com.elnedex.yuebaobao.ui.activity.dynamic

import android.text.TextUtils

import top.zibin.luban.CompressionPredicate

internal object NotGifFilter : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return if (TextUtils.isEmpty(path)) {
            false
        } else {
            !path!!.toLowerCase().contains(".gif")
        }
    }
}
