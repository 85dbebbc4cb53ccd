/*
 * Orders room users with creators first, then admins, then everyone else. Within the same role,
 * higher VIP level comes first.
 */
package com.elnedex.yuebaobao.room.ui.widget

import android.text.TextUtils
import com.elnedex.yuebaobao.room.model.RoomUser

internal object RoleVipComparator : Comparator<RoomUser> {

    override fun compare(o1: RoomUser, o2: RoomUser): Int {
        // Role rank is creator 2, admin 1, other 0. The higher rank returns -1, so it sorts
        // earlier.
        val r1 = if (o1.role == RoomUser.RoleType.CREATOR.value)
            2
        else if (o1.role == RoomUser.RoleType.ADMIN.value)
            1
        else
            0
        val r2 = if (o2.role == RoomUser.RoleType.CREATOR.value)
            2
        else if (o2.role == RoomUser.RoleType.ADMIN.value)
            1
        else
            0
        if (r1 > r2)
            return -1
        else if (r1 < r2) return 1

        //相同角色 则比较vip
        val v1 = o1.vip
        val v2 = o2.vip

        val i1: Float
        val i2: Float
        // Empty or null vip counts as 0, and a value over 1000 loses 1000, so "1005" ranks as 5
        // and ties with "5". A non-numeric vip throws.
        i1 = if (TextUtils.isEmpty(v1))
            0f
        else {
            val i = v1!!.toInt().toFloat()
            if (i > 1000)
                i - 1000
            else i
        }

        i2 = if (TextUtils.isEmpty(v2)) 0f
        else {
            val i = v2!!.toInt().toFloat()
            if (i > 1000)
                i - 1000
            else i
        }

        return if (i1 > i2) {
            -1
        } else if (i1 < i2) {
            1
        } else {
            0
        }

    }
}
