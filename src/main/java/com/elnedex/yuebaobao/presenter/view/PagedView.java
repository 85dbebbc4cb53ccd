/*
 * Base contract for paged lists: showList gets each page together with a flag that marks the first
 * page.
 */
package com.elnedex.yuebaobao.presenter.view;

import android.content.Context;

public interface PagedView<T> {

    void showList(T list, boolean isFirstPage);

    Context getContext2();
    void finishLoadMore();

    void finishRefresh();

    void showLoading();
}
