// Stand-in for the IM SDK's chat room observers (not served by any registry).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

import java.util.List;

public class ChatRoomServiceObserver {
    final ObserverList<List<ChatRoomMessage>> receiveMessage = new ObserverList<>();
    final ObserverList<ChatRoomStatusChangeData> onlineStatus = new ObserverList<>();
    final ObserverList<ChatRoomKickOutEvent> kickOut = new ObserverList<>();

    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        receiveMessage.register(observer, register);
    }

    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        onlineStatus.register(observer, register);
    }

    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        kickOut.register(observer, register);
    }
}
