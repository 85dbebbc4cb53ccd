/*
 * Single-object view for chat-room config. It adds a message display, the chat-room open result
 * and its Lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomOpen;

public interface ChatRoomConfigView extends LoadableView<RespChatRoomConfig>{

    void showMessage(String s);

    Lifecycle getLifecycleProvider();

    void showChatRoomOpen(RespChatRoomOpen resp);
}
