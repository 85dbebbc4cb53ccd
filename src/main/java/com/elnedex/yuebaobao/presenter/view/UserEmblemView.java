/*
 * Result view for user emblems that exposes its lifecycle and shows an emblem result built from
 * three strings.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespUserEmblem;

public interface UserEmblemView extends ResultView<RespUserEmblem> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();

    void showEmblemResult(String wore, String id, String tips);
}
