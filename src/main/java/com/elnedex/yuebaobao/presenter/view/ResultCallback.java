/*
 * Callback that receives a result along with the same first-page flag that PagedView.showList
 * uses.
 */
package com.elnedex.yuebaobao.presenter.view;

public interface ResultCallback<T> {

    void onResult(T result, boolean isFirstPage);
}
