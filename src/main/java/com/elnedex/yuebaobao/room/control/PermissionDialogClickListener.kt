/*
 * Dialog button handler that opens this app's settings screen for the given activity, whichever
 * button index is clicked.
 */
package com.elnedex.yuebaobao.room.control

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.elnedex.yuebaobao.util.permission.PermissionHelper

internal class PermissionDialogClickListener(private val activity: FragmentActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, i: Int) {
        PermissionHelper.getInstance().openAppSettings(activity)
    }
}
