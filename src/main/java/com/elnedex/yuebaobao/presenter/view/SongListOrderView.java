/*
 * Paged song order list view that selects or removes an item by position and shows or hides an
 * empty state.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespSongListOrder;

public interface SongListOrderView extends PagedView<RespSongListOrder> {
    void setSelected(int position);

    void removeItem(int currentPosition);

    void showEmpty();

    void hideEmpty();
}
