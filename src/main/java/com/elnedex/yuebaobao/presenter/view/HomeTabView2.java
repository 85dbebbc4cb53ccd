package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespHomeTabV20;

/**
 * Home tab view; PagedView is used raw here, so its data callbacks carry no type.
 */
public interface HomeTabView2 extends PagedView {
    /**
     * Lifecycle the presenter binds its home tab requests to.
     */
    Lifecycle getViewLifecycle();


    /**
     * @param isBubbleShow  气泡是否显示
     * @param isGiftBagShow 礼包是否显示
     */
    void showHomeTabs(RespHomeTabV20 data, boolean isBubbleShow, boolean isGiftBagShow);

    /**
     * The flag is named isLoadMore, so it tells which indicator to show rather than simply turning
     * refreshing on or off.
     */
    void setRefreshing(boolean isLoadMore);
}
