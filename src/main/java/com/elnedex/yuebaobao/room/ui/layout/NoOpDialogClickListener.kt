/*
 * A dialog click listener that ignores every button press.
 */
package com.elnedex.yuebaobao.room.ui.layout

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }

}
