/*
 * Loadable view for chat room background lists that also shows a background result as a tips
 * string.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomBackgroundList;

public interface ChatRoomBackgroundView extends LoadableView<RespChatRoomBackgroundList> {

    void showBackgroundResult(String tips);
}
