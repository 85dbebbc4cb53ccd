package com.elnedex.yuebaobao.im.avchat.toggle;

import android.view.View;

/**
 * A call control button that switches between on and off on each tap (shown as selected when on)
 * and tells its listener; a disabled or locked button does not switch.
 */
public class ToggleView implements View.OnClickListener {

    private final View view;
    private final ToggleListener listener;
    private final ToggleState initialState;
    private ToggleState state;
    private boolean locked;

    public ToggleView(View view, ToggleState state, ToggleListener listener) {
        this.view = view;
        this.listener = listener;
        this.initialState = state;
        view.setOnClickListener(this);
        // Applies the starting state to the view without calling the listener.
        setState(state);
    }

    @Override
    public void onClick(View v) {
        // While locked, taps are ignored entirely, including the disabled callback.
        if (locked) {
            return;
        }
        if (state == ToggleState.DISABLE) {
            listener.toggleDisable(view);
        } else if (state == ToggleState.ON) {
            // The state changes before the listener runs, so getState inside the callback already
            // returns the new state.
            setState(ToggleState.OFF);
            listener.toggleOff(view);
        } else {
            setState(ToggleState.ON);
            listener.toggleOn(view);
        }
    }

    public void setState(ToggleState state) {
        this.state = state;
        view.setEnabled(state != ToggleState.DISABLE);
        view.setSelected(state == ToggleState.ON);
    }

    public ToggleState getState() {
        return state;
    }

    /**
     * Back to the state it was made with.
     */
    public void resetState() {
        // Resetting also unlocks the button.
        locked = false;
        setState(initialState);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Enabled buttons switch between on and off; disabled ones do nothing.
     */
    public void setEnabled(boolean enabled) {
        // Enabling a disabled button gives OFF; an ON button stays ON.
        setState(enabled ? (state == ToggleState.ON ? ToggleState.ON : ToggleState.OFF) : ToggleState.DISABLE);
    }
}
