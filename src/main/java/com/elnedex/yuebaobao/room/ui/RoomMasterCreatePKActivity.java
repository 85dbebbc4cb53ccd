package com.elnedex.yuebaobao.room.ui;

import com.elnedex.yuebaobao.ui.activity.chat.ChatRoomMasterCreatePKActivity;

/**
 * The room owner's PK setup screen opened from a room ("roomId" extra): the same screen as
 * {@link ChatRoomMasterCreatePKActivity}, with its own injector entry.
 */
public class RoomMasterCreatePKActivity extends ChatRoomMasterCreatePKActivity {
}
