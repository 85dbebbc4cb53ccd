/*
 * Result view for the nearby home tab response that also exposes a non-null lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespHomeNearTab;

import org.jetbrains.annotations.NotNull;

public interface HomeNearView extends ResultView<RespHomeNearTab> {

    @NotNull
    Lifecycle getLifecycle();
}
