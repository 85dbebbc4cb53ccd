/*
 * Returns a layout resource for each view type in a ChatRoomSeatUser list. Type 0 maps to the
 * report item layout and any other type to the heart-manager layout. Every position and user
 * reports type 0.
 */
package com.elnedex.yuebaobao.ui.widget.dialog

import cn.ciciyy.cc.R

import com.elnedex.yuebaobao.model.ChatRoomSeatUser
import com.elnedex.yuebaobao.ui.adapter.ItemTypeProvider

class ChatRoomSeatUserItemTypes internal constructor() : ItemTypeProvider<ChatRoomSeatUser> {
    override fun getLayoutRes(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.item_chat_room_report
            else -> R.layout.item_chat_room_heart_manager_selected_all
        }
    }

    /**
     * Ignores both position and user, so each item binds to the report layout.
     */
    override fun getItemViewType(position: Int, user: ChatRoomSeatUser?): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 2
    }
}
