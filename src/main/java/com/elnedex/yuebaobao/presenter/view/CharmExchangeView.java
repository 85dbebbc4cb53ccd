/*
 * Loadable view typed to charm exchange responses that also receives the charm list and exposes
 * its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespCharmExchange;
import com.elnedex.yuebaobao.net.bean.resp.RespCharmGetList;

public interface CharmExchangeView extends LoadableView<RespCharmExchange> {
    void showCharmList(RespCharmGetList resp);

    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
