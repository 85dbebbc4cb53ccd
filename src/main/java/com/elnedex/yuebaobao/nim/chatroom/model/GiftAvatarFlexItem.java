/*
 * A flex item that carries one seat user and renders it as a GiftAvatar with the name label shown
 * and no avatar background.
 */
package com.elnedex.yuebaobao.nim.chatroom.model;

import android.content.Context;
import android.view.View;

import com.elnedex.yuebaobao.model.ChatRoomSeatUser;
import com.elnedex.yuebaobao.nim.chatroom.widget.GiftAvatar;
import com.elnedex.yuebaobao.ui.view.flexview.FlexItem;

public class GiftAvatarFlexItem extends FlexItem<ChatRoomSeatUser> {
    protected GiftAvatar avatarView;

    public GiftAvatarFlexItem(ChatRoomSeatUser user) {
        setData(user);
    }

    @Override
    public View createView(Context context) {
        // The view is built once and cached; later calls return it even if a different context is
        // passed.
        if(avatarView != null){
            return avatarView;
        }
        avatarView = new GiftAvatar(context, getData());
        avatarView.updateNameState(true, true);
        avatarView.updateAvatarState(false, false);
        return avatarView;
    }
}
