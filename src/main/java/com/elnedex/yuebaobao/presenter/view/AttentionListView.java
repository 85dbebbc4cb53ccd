/*
 * View contract for attention screens. It shows paged chat-room lists, a full attention list with
 * an unread count, and a plain result, and it exposes its Lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespAllAttention;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;

public interface AttentionListView extends ResultView<RespChatRoomList> {
    void showRoomList(RespChatRoomList resp, boolean isFirstPage);
    void showAllAttention(RespAllAttention resp, int unReadCount);
    void showResult(RespChatRoomList resp);

    Lifecycle getLifecycleProvider();
}
