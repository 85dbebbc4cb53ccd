/*
 * Stateless shared click handler for the guard button; each tap asks ChatRoomManager's room
 * controller to open, ignoring the clicked view.
 */
package com.elnedex.yuebaobao.room.ui.layout;

import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import android.view.View;

import com.elnedex.yuebaobao.room.data.RoomDataCenter;

final class GuardButtonClickListener implements View.OnClickListener {
   /**
    * Single shared instance, which bindSeatListeners attaches to the guard button instead of
    * creating a new listener.
    */
   public static final GuardButtonClickListener INSTANCE = new GuardButtonClickListener();

   GuardButtonClickListener() {
   }

   @Override
   public final void onClick(View view) {
      ChatRoomManager.getInstance().getRoomController().open();
   }
}
