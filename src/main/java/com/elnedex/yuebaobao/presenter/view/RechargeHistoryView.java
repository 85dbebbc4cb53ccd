/*
 * Paged view for recharge history that exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespRechargeHistory;

public interface RechargeHistoryView extends PagedView<RespRechargeHistory> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
