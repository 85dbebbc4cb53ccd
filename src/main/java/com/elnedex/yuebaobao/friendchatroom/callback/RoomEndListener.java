/*
 * Callback contract with a single per-tick notification.
 */
package com.elnedex.yuebaobao.friendchatroom.callback;

public interface RoomEndListener {

    void onTick();
}
