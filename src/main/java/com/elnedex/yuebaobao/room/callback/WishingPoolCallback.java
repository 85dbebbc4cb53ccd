/*
 * Listener for showing, updating and hiding the chat room wishing pool; implementers must provide
 * all three methods.
 */
package com.elnedex.yuebaobao.room.callback;

import com.elnedex.yuebaobao.model.ChatRoomWishingPoolInfo;

import org.jetbrains.annotations.NotNull;

/**
 * 聊天室心愿池事件回调
 */
public interface WishingPoolCallback {

    void onShow();

    void onWishingPoolUpdated(@NotNull ChatRoomWishingPoolInfo info);

    void onHide();
}
