/*
 * Marker interface with no methods; RoomGiftStreamerLayout implements it.
 */
package com.elnedex.yuebaobao.room.ui.seat;

public interface GiftStreamable {
}
