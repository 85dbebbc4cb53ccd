/*
 * Forwards a long press on one seat to the layout's onSeatLongPress and returns its result.
 * Android treats true as the long press being consumed, so no click follows.
 */
package com.elnedex.yuebaobao.room.ui.layout;

import android.view.View;

import com.elnedex.yuebaobao.room.ui.seat.SeatView;

final class SeatLongClickListener implements View.OnLongClickListener {
   final SeatView seat;
   final RoomCommonSeatLayout layout;

   SeatLongClickListener(SeatView seat, RoomCommonSeatLayout layout) {
      this.seat = seat;
      this.layout = layout;
   }

   @Override
   public final boolean onLongClick(View view) {
      return this.layout.onSeatLongPress(this.seat);
   }
}
