/*
 * Handles a chat room income result for OtherFanceOrAttentionAdapter by caching the result's show
 * text under DEFAULT_TEXT_KEY and then asking the adapter to enter the room.
 */
package com.elnedex.yuebaobao.ui.adapter;

import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;

class IncomeListener implements ChatRoomOpenPresenter.RoomInComeCallback {

    final OtherFanceOrAttentionAdapter adapter;

    IncomeListener(OtherFanceOrAttentionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(RespChatRoomInCome income) {

        // A null result does nothing: nothing is written to the cache and the room is not entered.
        if (income != null) {
            MemoryCache.put("DEFAULT_TEXT_KEY", income.showTxt);
            adapter.enterChatRoom(income);
        }
    }
}
