/*
 * Result view for real rank data that can load a rank page and exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespRealRank;

public interface RealRankView extends ResultView<RespRealRank> {

    void loadRealRank(String s, int totalPage, int limit, boolean isLoadMore);

    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
