/*
 * Dialog that lets an outside listener inspect each touch-down before normal dispatch and veto it.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatDialog;

public class DispatchTouchDialog extends AppCompatDialog {

    private OnDispatchTouchListener listener;

    public DispatchTouchDialog(Context context) {
        super(context);
    }

    public void setOnDispatchTouchListener(OnDispatchTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN reaches the listener; when it returns true the event is not
            // dispatched and false is returned, while other actions always go to the normal
            // dispatch.
            if (listener != null && listener.onDispatchTouch(event)) {
                return false;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public interface OnDispatchTouchListener {
        boolean onDispatchTouch(MotionEvent motionEvent);
    }
}
