/*
 * Loadable view for a plain list of strings that can be filled, checked for emptiness and
 * refreshed, and that exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import java.util.List;

public interface StringListView2 extends LoadableView {

    androidx.lifecycle.Lifecycle getLifecycleProvider();

    /**
     * 显示数据
     */
    void showItems(List<String> data);

    /**
     * 是否为空
     */
    boolean isEmpty();

    /**
     * 刷新
     */
    void refreshItems();
}
