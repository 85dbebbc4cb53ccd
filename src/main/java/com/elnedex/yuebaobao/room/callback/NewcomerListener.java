/*
 * Callbacks to show, hide, toggle red-pack visibility and set a time.
 */
package com.elnedex.yuebaobao.room.callback;

public interface NewcomerListener {

    void onNewcomerShow();

    void onNewcomerHide();

    void setNewcomerRedPackVisible(boolean visible);

    void setNewcomerTime(long time);
}
