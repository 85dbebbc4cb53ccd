/*
 * A second dialog click listener whose onClick also does nothing for any button.
 */
package com.elnedex.yuebaobao.room.ui.layout

import android.content.DialogInterface

internal object NoOpDialogClickListenerAlt : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
