/*
 * Paged view for chat room gift lists that exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomGiftList;

public interface ChatRoomGiftView extends PagedView<RespChatRoomGiftList> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
