package com.elnedex.yuebaobao.navigation;

import android.content.Context;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.util2.ActivityNavigator;

/**
 * Opens the chat room screen for a room already entered.
 */
public class RoomLauncher {

    /**
     * Hands the entry result unchanged to the navigator.
     */
    public static void launch(Context context, RespChatRoomInCome inCome) {
        ActivityNavigator.enterChatRoom(context, inCome);
    }
}
