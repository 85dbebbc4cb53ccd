/*
 * Forwards a tap on one seat to the layout's onSeatClick, passing the seat, the layout's context
 * and the constant 1. It relies on inflateSeats having stored that context, or getContext throws.
 */
package com.elnedex.yuebaobao.room.ui.layout;

import android.view.View;

import com.elnedex.yuebaobao.room.ui.seat.SeatView;

import kotlin.jvm.internal.Intrinsics;

final class SeatClickListener implements View.OnClickListener {
   /**
    * The seat and the owning layout are fixed per listener; bindSeatListeners creates one for each
    * registered seat.
    */
   final SeatView seat;
   final RoomCommonSeatLayout layout;

   SeatClickListener(SeatView seat, RoomCommonSeatLayout layout) {
      this.seat = seat;
      this.layout = layout;
   }

   @Override
   public final void onClick(View view) {
      RoomCommonSeatLayout owner = this.layout;
      SeatView it = this.seat;
      Intrinsics.checkExpressionValueIsNotNull(it, "it");
      owner.onSeatClick(it, RoomCommonSeatLayout.getContext(this.layout), 1);
   }
}
