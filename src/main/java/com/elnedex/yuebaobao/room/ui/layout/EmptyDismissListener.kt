/*
 * Supplies a dismiss listener for BaseDialogFragment that does nothing on dismiss.
 */
package com.elnedex.yuebaobao.room.ui.layout

import android.content.DialogInterface
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialogFragment

internal object EmptyDismissListener : BaseDialogFragment.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
    }

}
