/*
 * Forwards a long press to the panel's seat long-press handler. Its Boolean result tells Android
 * whether the press was consumed.
 */
package com.elnedex.yuebaobao.room.ui.layout

import android.view.View
import com.elnedex.yuebaobao.room.ui.seat.SeatView

internal class ItemLongClickListener(private val seat: SeatView, private val panel: TeamBattleSeatPanel) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return panel.onSeatLongPress(seat)
    }
}
