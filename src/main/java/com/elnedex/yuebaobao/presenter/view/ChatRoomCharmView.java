/*
 * Paged view for chat room charm lists that exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomCharmList;

public interface ChatRoomCharmView extends PagedView<RespChatRoomCharmList> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
