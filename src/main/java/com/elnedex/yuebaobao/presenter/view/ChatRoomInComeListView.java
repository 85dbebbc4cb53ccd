/*
 * Paged list view of chat room income responses that exposes its lifecycle and has separate error
 * states for the first load and for load-more.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInComeList;

public interface ChatRoomInComeListView extends PagedView<RespChatRoomInComeList> {

    Lifecycle getViewLifecycle();

    void showLoadError();

    void showLoadMoreError();
}
