/*
 * Stateless dialog click listener that closes the dialog whichever button fired.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity

import android.content.DialogInterface

object CloseDialogListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
