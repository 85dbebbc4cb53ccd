package com.elnedex.yuebaobao.ui.view;

import android.content.DialogInterface;

import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;

/**
 * This deletes the item only if access$9500 returns true for it. In that case the view's
 * onDynamicDeleteListener is told which item went.
 */
class DeleteDynamicClickListener implements DialogInterface.OnClickListener {
    DeleteDynamicClickListener(DynamicNineView dynamicNineView, RespNewDynamicList.ResBean item) {
        this.dynamicNineView = dynamicNineView;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (DynamicNineView.access$9500(this.dynamicNineView, this.item)) {
            this.dynamicNineView.onDynamicDeleteListener.onDelete(this.item);
        }

    }

    final DynamicNineView dynamicNineView;
    final RespNewDynamicList.ResBean item;

}
