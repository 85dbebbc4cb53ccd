/*
 * Holds one int constant, nrtc_setting_pref, in a non-instantiable final class.
 */
package com.elnedex.calendar;

public final class R$xml {
    public static final int nrtc_setting_pref = 2131951617;

    private R$xml() {
    }
}
