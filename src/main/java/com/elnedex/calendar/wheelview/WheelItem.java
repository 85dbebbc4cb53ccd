package com.elnedex.calendar.wheelview;

/**
 * One entry of a picker wheel.
 */
public class WheelItem {
    /**
     * A public mutable field; it stays null until something sets it.
     */
    public String name;
}
