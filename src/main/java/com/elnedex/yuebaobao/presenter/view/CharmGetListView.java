/*
 * Paged charm list view that exposes its lifecycle and can show an empty state.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespCharmGetList;

public interface CharmGetListView extends PagedView<RespCharmGetList> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();

    void showEmpty();
}
