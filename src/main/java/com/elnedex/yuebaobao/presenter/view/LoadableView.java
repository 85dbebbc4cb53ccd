package com.elnedex.yuebaobao.presenter.view;

import android.content.Context;

/**
 * Base for single-object screens: show data, an empty state, or start and stop loading.
 */
public interface LoadableView<T> {

   void showData(T bean);

   void showEmpty();

   void showLoading();

   void hideLoading();

   /**
    * Named getContext4 so it does not clash with the other view bases' context getters.
    */
   Context getContext4();
}
