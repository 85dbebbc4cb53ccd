/*
 * Paged backpack list view whose lifecycle getter is annotated as never returning null.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespBackpackList;

import org.jetbrains.annotations.NotNull;

public interface BackpackListView extends PagedView<RespBackpackList> {
    @NotNull
    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
