package com.elnedex.yuebaobao.im.avchat.toggle;

import android.view.View;

/**
 * Hears a call control button being tapped, by the state it went to.
 */
public interface ToggleListener {

    void toggleOn(View view);

    void toggleOff(View view);

    /**
     * Tapped while disabled; no state change comes with this call.
     */
    void toggleDisable(View view);
}
