package com.elnedex.calendar.wheelview;

/**
 * Told when a wheel's current item changes.
 */
public interface WheelChangedListener {
    /**
     * oldValue and newValue are item indexes and always differ when this is called.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
