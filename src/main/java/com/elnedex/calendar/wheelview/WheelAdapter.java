package com.elnedex.calendar.wheelview;

/**
 * The items of a WheelView.
 */
public interface WheelAdapter {
    int getItemsCount();

    /**
     * The implementations here return null outside 0 to getItemsCount() - 1.
     */
    String getItem(int index);
}
