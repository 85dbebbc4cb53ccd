/*
 * Paged recommendation list. It exposes its Lifecycle and reports first-load and load-more
 * failures separately.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespOnlineRecommend;

public interface OnlineRecommendView extends PagedView<RespOnlineRecommend> {

	Lifecycle getLifecycleProvider();

    void onLoadFailed();

    void onLoadMoreFailed();
}
