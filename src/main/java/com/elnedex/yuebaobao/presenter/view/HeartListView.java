/*
 * Paged heart list view with empty-state and loading callbacks, a lifecycle getter annotated as
 * never null, and a callback for a successful heart-back.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespHeartList;

import org.jetbrains.annotations.NotNull;

public interface HeartListView extends PagedView<RespHeartList> {
    void showEmpty();

    void hideEmpty();

    void showLoading5();

    @NotNull
    androidx.lifecycle.Lifecycle getLifecycleProvider();

    void hideLoading();

    void onHeartBackSuccess();
}
