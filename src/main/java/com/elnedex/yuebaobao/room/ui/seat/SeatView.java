/*
 * Contract for a seat widget. Callers bind queue entries, user ids and users into it, clear it,
 * set its status text, and read back its seat number, user, backing View and whether it is empty.
 */
package com.elnedex.yuebaobao.room.ui.seat;

import android.view.View;

import com.elnedex.yuebaobao.model.ChatRoomPKQueueEntity;
import com.elnedex.yuebaobao.room.model.RoomUser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SeatView {

    void bindPkQueue(@Nullable final ChatRoomPKQueueEntity pkQueue, int layoutPositionSeatNum);

    void bindUserId(@NotNull final String userID, int currentLocationUserID);

    void attachRippleView(@NotNull View rippleView);

    void setUser2(@NotNull RoomUser user, boolean isUpdateRichLevel);

    void clearSeat();

    void setStatusText(@Nullable String statusText);

    int getSeatNumber();

    @NotNull
    RoomUser getSeatUser();

    @NotNull
    View getView();

    boolean isEmpty();
}
