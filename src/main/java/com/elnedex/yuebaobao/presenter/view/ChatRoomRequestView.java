/*
 * Paged view for chat room requests with callbacks to show and hide an empty state, refresh
 * requests and hide loading.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomRequestList;

public interface ChatRoomRequestView extends PagedView<RespChatRoomRequestList> {

    void showEmpty();

    void hideEmpty();

    void refreshRequests();

    void hideLoading();
}
