package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespBuyLuckyBag;
import com.elnedex.yuebaobao.net.bean.resp.RespLuckyBag;

/**
 * Does not extend a base view, so its loading state is declared here.
 */
public interface LuckyBagView {
    void showLuckyBag(RespLuckyBag result);

    void showBuyResult(RespBuyLuckyBag result);

    /**
     * Shows the message flag the server has just accepted.
     */
    void showMsgOpen(boolean isOpen);

    void hideLoading();

    void showLoading();

    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
