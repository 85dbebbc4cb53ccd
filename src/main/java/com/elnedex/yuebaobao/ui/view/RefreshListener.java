/*
 * Callback that YbbRefreshLayout invokes when a pull-to-refresh fires.
 */
package com.elnedex.yuebaobao.ui.view;

/**
 * 刷新监听器
 */

public interface RefreshListener {
    void onRefresh();
}
