package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespBuyLuckyBag;
import com.elnedex.yuebaobao.net.bean.resp.RespLuckyBag;

/**
 * Does not extend a base view, so loading and empty states are all declared here.
 */
public interface LuckyBagView {
    void showLuckyBag(RespLuckyBag result);

    void showBuyResult(RespBuyLuckyBag result);

    /**
     * A single flag switches the loading state on or off.
     */
    void setLoading(boolean isLoading);

    void showEmpty();

    void hideEmpty();

    androidx.lifecycle.Lifecycle getLifecycleProvider();
}
