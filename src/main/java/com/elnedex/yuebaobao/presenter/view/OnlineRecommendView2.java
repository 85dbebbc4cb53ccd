/*
 * Standalone view contract that takes online recommendation data, flagged as first load or
 * load-more, and supplies its lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespOnlineRecommend;

/**
 * description ：在线推荐主播
 */
public interface OnlineRecommendView2 {

    void showOnlineRecommend(RespOnlineRecommend data, boolean isLoadMore);

    Lifecycle getViewLifecycle();
}
