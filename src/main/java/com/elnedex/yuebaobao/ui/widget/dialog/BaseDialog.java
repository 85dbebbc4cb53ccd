package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Dialog fragment anchored to the bottom of the screen at full width, on a transparent window.
 * Subclasses give the layout through getLayout; its views are bound with ButterKnife, then the
 * hooks run in this order: loadArguments, setupViews, setupAdapter, setupContent, init(view),
 * initPresenter, initView, initData. createDialog runs once the dialog's window is shown.
 */
public abstract class BaseDialog extends DialogFragment {

    /** True when the window is the one made here, so its size and place may be set. */
    private boolean ownWindow;

    protected abstract int getLayout();

    protected void loadArguments() {
    }

    protected void setupViews() {
    }

    protected void setupAdapter() {
    }

    protected void setupContent() {
    }

    protected void init(View view) {
    }

    protected void initPresenter() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /** Last touches to the dialog and its window, once they exist. */
    protected void createDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is set only when the dialog is made here. onStart sizes the window only when it is
        // set.
        ownWindow = true;
        // The back key goes to onBackPressedSupport first; the dialog closes only when it is not
        // consumed there.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP && onBackPressedSupport());
        return dialog;
    }

    /** Back key on the dialog: true when handled here, false to let the dialog close. */
    public boolean onBackPressedSupport() {
        return false;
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
        loadArguments();
        setupViews();
        setupAdapter();
        setupContent();
        init(view);
        initPresenter();
        initView();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog, neither setupWindow nor createDialog runs.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (ownWindow && window != null) {
            setupWindow(window);
        }
        // onStart runs every time the fragment starts again. createDialog may therefore run more
        // than once per dialog and should be safe to repeat.
        createDialog();
    }

    /**
     * Bottom, full width, transparent background.
     */
    protected void setupWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with ButterKnife.bind in onCreateView, releasing the bound views once the
        // view is gone.
        ButterKnife.unbind(this);
    }
}
