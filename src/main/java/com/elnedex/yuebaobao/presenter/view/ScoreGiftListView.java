/*
 * Paged view for score gift lists that exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespScorGiftList;

public interface ScoreGiftListView extends PagedView<RespScorGiftList> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
