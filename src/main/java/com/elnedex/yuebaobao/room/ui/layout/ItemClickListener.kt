/*
 * Forwards a click to the panel's seat click handler, with the seat, the panel's context and 1.
 */
package com.elnedex.yuebaobao.room.ui.layout

import android.view.View
import com.elnedex.yuebaobao.room.ui.seat.SeatView

internal class ItemClickListener(private val seat: SeatView, private val panel: TeamBattleSeatPanel) : View.OnClickListener {
    override fun onClick(v: View) {
        panel.onSeatClick(seat, panel.context, 1)
    }
}
