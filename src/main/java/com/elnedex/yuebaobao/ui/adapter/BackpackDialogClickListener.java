/*
 * Dialog button handler that passes one prop's AmId to the backpack adapter's listener when the
 * button is pressed.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.DialogInterface;

import com.elnedex.yuebaobao.net.bean.resp.RespBackpackV2;

class BackpackDialogClickListener implements DialogInterface.OnClickListener {

    final MineBackpackAdapterV2 adapter;
    final RespBackpackV2.PropListBean prop;

    BackpackDialogClickListener(MineBackpackAdapterV2 adapter,  RespBackpackV2.PropListBean prop) {
        this.adapter = adapter;
        this.prop = prop;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener is read when the button is pressed. If it is null, the press does nothing.
        // The which argument is ignored, so any button this handler is attached to does the same
        // thing.
        if (adapter.listener != null) {
            adapter.listener.onAmIdAction(prop.getAmId());
        }
    }
}
