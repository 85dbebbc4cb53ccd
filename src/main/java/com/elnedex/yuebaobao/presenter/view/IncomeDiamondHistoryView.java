/*
 * Paged view for diamond income history. It exposes its Lifecycle and has separate network-error
 * and load-failed callbacks.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespIncomeDiamondHistory;

/**
 * 收入钻石历史列表
 */
public interface IncomeDiamondHistoryView extends PagedView<RespIncomeDiamondHistory> {

    Lifecycle getLifecycleProvider();

    void showNetError();

    void onLoadFailed();
}
