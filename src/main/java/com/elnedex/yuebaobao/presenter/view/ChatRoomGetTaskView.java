package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomGetTask;

import org.jetbrains.annotations.NotNull;

/**
 * View for the chat room task request; results come back through the ResultView callbacks.
 */
public interface ChatRoomGetTaskView extends ResultView<RespChatRoomGetTask> {
    @NotNull
    Lifecycle getViewLifecycle();

    /**
     * Reports a room state as a bare int code, which the view maps to its own display.
     */
    void showChatRoomState(int code);

}
