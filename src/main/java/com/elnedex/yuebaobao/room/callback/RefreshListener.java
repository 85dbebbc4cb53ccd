/*
 * Single no-argument callback; RoomDataObserver keeps these as action listeners.
 */
package com.elnedex.yuebaobao.room.callback;

public interface RefreshListener {
    void onRefresh();
}
