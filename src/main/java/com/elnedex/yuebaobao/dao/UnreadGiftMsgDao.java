/*
 * Declares the insert of unread gift message rows and a query by account and unread status whose
 * non-null list may be empty.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.db.entity.UnreadGiftMsgEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface UnreadGiftMsgDao {
    void insert(@NotNull UnreadGiftMsgEntity unreadGiftMsgEntity);

    @NotNull
    List<UnreadGiftMsgEntity> getUnreadGiftMsgs(@NotNull String account, @NotNull String unreadStatus);
}
