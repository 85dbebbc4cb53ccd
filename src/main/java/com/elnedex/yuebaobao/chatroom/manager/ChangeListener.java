/*
 * Generic callback reporting whether playback is running and the current item.
 */
package com.elnedex.yuebaobao.chatroom.manager;

public interface ChangeListener<T> {
    void onChanged(boolean playing, T current);
}
