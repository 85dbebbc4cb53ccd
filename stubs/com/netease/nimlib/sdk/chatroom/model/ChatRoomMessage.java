// Stand-in for the IM SDK's chat room message (not served by any registry).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatRoomMessage extends IMMessage {
    private CustomChatRoomMessageConfig chatRoomConfig;

    public ChatRoomMessage(String roomId, MsgTypeEnum msgType) {
        super(roomId, SessionTypeEnum.ChatRoom, msgType);
    }

    public CustomChatRoomMessageConfig getChatRoomConfig() {
        return chatRoomConfig;
    }

    public void setChatRoomConfig(CustomChatRoomMessageConfig chatRoomConfig) {
        this.chatRoomConfig = chatRoomConfig;
    }
}
