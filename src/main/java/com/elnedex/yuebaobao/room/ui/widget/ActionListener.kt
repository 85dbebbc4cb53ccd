/*
 * Turns a pick in a CommonFilterDialog into a RoomPeopleView call. The chosen index selects a
 * label from list, and that label's text decides which room action runs for targetUser.
 */
package com.elnedex.yuebaobao.room.ui.widget

import com.elnedex.yuebaobao.room.model.RoomUser
import com.elnedex.yuebaobao.ui.widget.dialog.CommonFilterDialog

internal class ActionListener(
    private val list: ArrayList<String>,
    private val isAdmin: Boolean,
    private val adminUser: RoomUser,
    private val view: RoomPeopleView,
    private val targetUser: RoomUser,
    private val position: Int
) : CommonFilterDialog.ItemSelectListener {

    override fun onItemSelected(index: Int) {
        // Matching uses the exact label text, so list must hold these strings. An index outside
        // list throws, and a label with no branch does nothing.
        when (list[index]) {
            "邀请连麦" -> {
                // The false/true flag is the only difference between the two seat invites.
                view.sendSeatInvite(targetUser.userId, false)
            }
            "邀请上麦" -> {
                view.sendSeatInvite(targetUser.userId, true)
            }
            "设置管理" -> {
                // Both admin labels send the flipped isAdmin with adminUser and position, so the
                // label only picks the branch.
                view.setAdmin(!isAdmin, adminUser, position) //设置管理员
            }
            "取消管理" -> {
                view.setAdmin(!isAdmin, adminUser, position) //取消管理员
            }
            "踢出房间" -> {
                view.kickMember(targetUser)
            }
            "邀请直播" -> {
                view.inviteToLiveSeat(targetUser.userId)
            }
            "禁言" -> {  //禁言
                view.muteMember(targetUser, "1")
            }
            "解除禁言" -> {
                view.muteMember(targetUser, "2")
            }
        }
    }
}
