/*
 * Shows the dialog_signet layout as a dialog with a close icon and a chat button, and init binds
 * that layout through ButterKnife so taps reach onClick. Close only dismisses, while chat first
 * forwards the tap to the listener given through setClickListener and then dismisses.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

/**
 * 印记对话框
 */

public class SignetDialog extends BaseDialog2 {

    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_signet;
    }

    @Override
    protected void init(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_close, R.id.btn_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            // setClickListener must be called before this button is tapped, since the listener is
            // used without a null check.
            case R.id.btn_chat:
                clickListener.onClick(view);
                dismiss();
                break;
        }
    }
}
