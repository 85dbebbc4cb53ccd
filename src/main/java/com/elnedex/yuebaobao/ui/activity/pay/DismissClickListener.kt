/*
 * Shared dialog button listener whose only action is to dismiss the dialog that was clicked,
 * whichever button it was.
 */
package com.elnedex.yuebaobao.ui.activity.pay

import android.content.DialogInterface

//DialogInterface.OnClickListener 中dismiss对话框
internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}
