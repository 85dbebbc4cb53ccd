/*
 * Paged view for chat room income lists that exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInComeList;

public interface ChatRoomInComeView extends PagedView<RespChatRoomInComeList> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
