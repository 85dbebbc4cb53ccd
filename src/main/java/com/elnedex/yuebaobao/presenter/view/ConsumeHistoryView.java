/*
 * Paged view for consumption history that exposes its Lifecycle and has its own network-error
 * display.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespConsumeHistory;

/**
 * 消费历史
 */
public interface ConsumeHistoryView extends PagedView<RespConsumeHistory> {

    Lifecycle getLifecycleProvider();

    void showNetError();
}
