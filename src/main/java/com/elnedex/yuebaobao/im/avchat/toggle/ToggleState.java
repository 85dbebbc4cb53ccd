package com.elnedex.yuebaobao.im.avchat.toggle;

/**
 * State of a call control button.
 */
public enum ToggleState {
    OFF,
    ON,
    /**
     * DISABLE makes the view disabled and not selected.
     */
    DISABLE
}
