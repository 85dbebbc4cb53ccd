/*
 * Holds a single named int constant, 2130837514, and blocks instances.
 */
package com.elnedex.calendar;

public final class R$animator {
    public static final int scale_with_alpha = 2130837514;

    private R$animator() {
    }
}
