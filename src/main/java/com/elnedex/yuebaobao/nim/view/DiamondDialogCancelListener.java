/*
 * A stateless click listener that does nothing; its single shared INSTANCE is the diamond-shortage
 * dialog's cancel action.
 */
package com.elnedex.yuebaobao.nim.view;

import android.content.DialogInterface;

final class DiamondDialogCancelListener implements DialogInterface.OnClickListener {
    static final DiamondDialogCancelListener INSTANCE = new DiamondDialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    DiamondDialogCancelListener() {
    }
}
