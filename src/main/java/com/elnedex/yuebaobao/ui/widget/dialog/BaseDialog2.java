package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Dialog fragment centred on a transparent, dimmed window, sized to its content. Subclasses give
 * the layout through getLayout and set their views up in init(view); createDialog runs once the
 * dialog's window is shown.
 */
public abstract class BaseDialog2 extends DialogFragment {

    /** True when the window is the one made here, so its size and place may be set. */
    private boolean ownWindow;

    /**
     * Holds at most one listener. A later set replaces the earlier one.
     */
    private BaseDialogFragment.OnDismissListener onDismissListener;

    public void setOnDismissListener(BaseDialogFragment.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, so the fragment's own dismissal is done before the listener is told.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    protected abstract int getLayout();

    protected abstract void init(View view);

    /** Last touches to the dialog and its window, once they exist. */
    protected void createDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ownWindow = true;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog, neither the window setup nor createDialog runs.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (ownWindow && window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            // With a transparent background and WRAP_CONTENT both ways, the layout alone decides
            // the visible size.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // onStart runs on every restart. createDialog may therefore run more than once.
        createDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
