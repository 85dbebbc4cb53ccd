/*
 * Forwards each string picked in the filter dialog, unchanged, to the shared audience controller,
 * which sends it as a message.
 */
package com.elnedex.yuebaobao.room.ui.widget

import com.elnedex.yuebaobao.room.control.RoomAudienceController
import com.elnedex.yuebaobao.ui.widget.dialog.CommonFilterDialog2

class FilterSelectListener internal constructor() : CommonFilterDialog2.StringSelectListener {
    override fun onItemSelected(what: String) {
        RoomAudienceController.getInstance().sendMessage(what)
    }
}
