/*
 * Shared singleton view click listener that takes no action.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.view.View

/**
 * 点击后不做任何处理
 */
internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
