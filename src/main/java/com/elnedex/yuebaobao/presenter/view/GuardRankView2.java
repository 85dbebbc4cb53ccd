/*
 * Paged view for guard rank lists that exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespGuardRankList;

public interface GuardRankView2 extends PagedView<RespGuardRankList> {

    androidx.lifecycle.Lifecycle getLifecycleProvider();

}
