/*
 * Paged song order list view that exposes its lifecycle and marks a position as selected.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespSongListOrder;

public interface SongListOrderDetailView extends PagedView<RespSongListOrder> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();

    void setSelected(int position);
}
