/*
 * A stateless click listener that does nothing; its single shared INSTANCE is the coin-shortage
 * dialog's cancel action.
 */
package com.elnedex.yuebaobao.nim.view;

import android.content.DialogInterface;

final class CoinDialogCancelListener implements DialogInterface.OnClickListener {
    static final CoinDialogCancelListener INSTANCE = new CoinDialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    CoinDialogCancelListener() {
    }
}
