/*
 * Callback base for chat room messages whose hooks all have empty bodies, so subclasses override
 * onEvent for raw batches or onMessagesStart, onMessage and onMessagesEnd for per-message
 * delivery.
 */
package com.elnedex.yuebaobao.chatroom.message;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public class ChatRoomMessageListener implements Observer<List<ChatRoomMessage>> {


    @Override
    public void onEvent(List<ChatRoomMessage> messages) {

    }

    public void onMessagesStart() {

    }

    public void onMessage(ChatRoomMessage message, boolean isOfflineMessage) {

    }

    public void onMessagesEnd() {

    }
}
