/*
 * Handles the positive button of the delete-confirmation dialog. It passes the row's entity to the
 * owning adapter's BackgroundSelectListener, and does nothing when no listener is set.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.DialogInterface;

import com.elnedex.yuebaobao.model.ChatRoomBackgroundEntity;

class DeleteBackgroundClickListener implements DialogInterface.OnClickListener {
    final ChatRoomBackgroundAdapter owner;
    final ChatRoomBackgroundEntity entity;

    DeleteBackgroundClickListener(ChatRoomBackgroundAdapter chatRoomBackgroundAdapter, ChatRoomBackgroundEntity entity) {
        owner = chatRoomBackgroundAdapter;
        this.entity = entity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.listener != null) {
            owner.listener.onSelected(entity);
        }
    }
}
