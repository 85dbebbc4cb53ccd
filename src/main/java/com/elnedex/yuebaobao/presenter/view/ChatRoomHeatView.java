/*
 * Paged view for chat room heat lists that exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomHeatList;

public interface ChatRoomHeatView extends PagedView<RespChatRoomHeatList> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
