/*
 * Single callback that receives the int index that was selected.
 */
package com.elnedex.yuebaobao.room.callback;

public interface SelectionListener {
    void onIndexSelected(int index);
}
