/*
 * Paged view for charm rankings that exposes its Lifecycle and has its own network-error display.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespCharmRank;

public interface CharmRankView extends PagedView<RespCharmRank> {
    Lifecycle getLifecycleProvider();

    void showNetError();
}
