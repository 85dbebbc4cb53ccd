package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment that sits at the bottom of the screen at full width. The subclass gives the
 * layout through getLayoutId; the inflated view is kept in rootView.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    protected View rootView;
    /** True when the window is the one made here, so its size and place may be set. */
    private boolean ownWindow;

    protected abstract int getLayoutId();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        // This is set only here. A fragment not shown as a dialog never runs onCreateDialog, so
        // onStart leaves a window it does not own alone.
        ownWindow = true;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (ownWindow && window != null) {
            // The default dialog background has insets. Replacing it is what lets MATCH_PARENT
            // reach the screen edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the reference is dropped here and nothing holds
        // the destroyed view.
        rootView = null;
    }
}
