/*
 * Paged view whose page type is a list of heart items, with refresh, load-more and empty-state
 * callbacks.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespHeart;

import java.util.List;

public interface HeartBeanListView extends PagedView<List<RespHeart.HeartListBean>> {
    void refreshList();

    void hideEmpty();

    void showEmpty();

    void onLoadMore();
}
