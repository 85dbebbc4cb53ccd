package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util2.ActivityNavigator;

/**
 * Offered after new profile photos were uploaded: share them to the feed, or not. Sharing opens
 * the publish screen; either choice closes the dialog and then runs its listener.
 */
public class ShareDialog2 extends BaseDialog2 {

    private View.OnClickListener shareListener;
    private View.OnClickListener cancelListener;

    public void setListeners(View.OnClickListener shareListener, View.OnClickListener cancelListener) {
        this.shareListener = shareListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_share_photo_dynamic;
    }

    @Override
    protected void init(View view) {
        view.findViewById(R.id.share).setOnClickListener(this::onClick);
        view.findViewById(R.id.cancel).setOnClickListener(this::onClick);
    }

    private void onClick(View v) {
        // Dismissed before navigating and before either listener. Both listeners therefore run
        // while the dialog is closing.
        dismiss();
        if (v.getId() == R.id.share) {
            // The publish screen is opened with an empty string. shareListener runs only after the
            // screen is requested.
            ActivityNavigator.openSendDynamicV2(v.getContext(), "");
            if (shareListener != null) {
                shareListener.onClick(v);
            }
        } else if (cancelListener != null) {
            cancelListener.onClick(v);
        }
    }
}
