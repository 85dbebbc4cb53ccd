/*
 * Loadable view typed to diamond income exchange responses that also receives income data and
 * exposes its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespExchangeDiamondIncome;
import com.elnedex.yuebaobao.net.bean.resp.RespMeInCome;

public interface DiamondIncomeView extends LoadableView<RespExchangeDiamondIncome> {
    void showInCome(RespMeInCome result);

    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
