/*
 * Paged backpack view that also switches an empty state on and off, runs a keyword search and
 * hides loading.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.resp.RespBackpackV2;

public interface BackpackV2View extends PagedView<RespBackpackV2> {

    void showEmpty();

    void hideEmpty();

    void search(String keyword);

    void hideLoading();
}
