package com.elnedex.yuebaobao.ui.view;

import android.content.DialogInterface;

import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;

/**
 * This pays for the item only if checkBalance returns true for it. In that case the view's
 * actionListener is told which item to pay for.
 */
class DeleteDynamicClickListener implements DialogInterface.OnClickListener {
    DeleteDynamicClickListener(DynamicNineView dynamicNineView, RespNewDynamicList.ResBean item) {
        this.dynamicNineView = dynamicNineView;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.dynamicNineView.checkBalance(this.item)) {
            this.dynamicNineView.actionListener.onImageAction(this.item);
        }

    }

    final DynamicNineView dynamicNineView;
    final RespNewDynamicList.ResBean item;

}
