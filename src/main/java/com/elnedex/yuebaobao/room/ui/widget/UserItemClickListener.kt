/*
 * Click listener for one entry of a room user list that opens that user's card, unless the entry
 * is the signed-in user.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.view.View

import com.elnedex.yuebaobao.common.account.UserAccountProvider
import com.elnedex.yuebaobao.room.data.RoomDataCenter
import com.elnedex.yuebaobao.room.model.RoomUser

internal class UserItemClickListener(private val users: ArrayList<RoomUser>, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is fixed at construction, so it must remain a valid index into users when
        // the click arrives.
        if (users[position].userId != UserAccountProvider.instance().getUserId())
            RoomDataCenter.getInstance().roomController.showUserCard(users[position].userId, users[position].nickName)
    }
}
