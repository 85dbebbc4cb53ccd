/*
 * Paged view for guard rankings that also exposes its Lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespNewGuardRankList;

public interface GuardRankView extends PagedView<RespNewGuardRankList>{
    Lifecycle getLifecycleProvider();
}
