/*
 * A callback contract for receiving the item a user picks, typed by T.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

public interface OnItemSelectListener<T> {

    void onItemSelected(T item);
}
