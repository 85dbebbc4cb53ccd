/*
 * Singleton dialog button listener whose click handler does nothing.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
