/*
 * Base contract for single results: show the result, loading and empty states, plus a context
 * getter named getContext3.
 */
package com.elnedex.yuebaobao.presenter.view;

import android.content.Context;

public interface ResultView<T> {

    void showResult(T bean);

    void showLoading();

    void hideLoading();

    void showEmpty();

    Context getContext3();

}
