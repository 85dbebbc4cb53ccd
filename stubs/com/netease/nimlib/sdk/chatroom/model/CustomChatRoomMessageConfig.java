// Stand-in for the IM SDK's chat room message settings (not served by any registry).
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class CustomChatRoomMessageConfig implements Serializable {
    public boolean skipHistory = false;
}
