/*
 * Shared singleton dialog button listener that takes no action.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.DialogInterface

internal object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
