/*
 * Paged mount wall view whose lifecycle getter is annotated as never returning null.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespMountWall;

import org.jetbrains.annotations.NotNull;

public interface MountWallView extends PagedView<RespMountWall> {
    @NotNull
    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
