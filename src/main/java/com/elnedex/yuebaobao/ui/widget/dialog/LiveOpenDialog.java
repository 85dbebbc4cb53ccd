package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import cn.ciciyy.cc.R;

/**
 * Lets the room master turn the room's live video on or off; the choice goes to the listener, then
 * the dialog closes.
 */
public class LiveOpenDialog extends BaseDialog {

    public interface OnLiveSwitchListener {
        void onLiveSwitch(boolean enabled);
    }

    private OnLiveSwitchListener listener;

    public void setListener(OnLiveSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_live_open;
    }

    @Override
    protected void init(View view) {
        // These ids are looked up with findViewById. A layout without either id throws here.
        view.findViewById(R.id.tv_live_open).setOnClickListener(v -> onSwitch(true));
        view.findViewById(R.id.tv_live_close).setOnClickListener(v -> onSwitch(false));
    }

    private void onSwitch(boolean enabled) {
        // The dialog is dismissed first. The listener then runs while it is closing, and with no
        // listener a tap only closes the dialog.
        dismiss();
        if (listener != null) {
            listener.onLiveSwitch(enabled);
        }
    }
}
