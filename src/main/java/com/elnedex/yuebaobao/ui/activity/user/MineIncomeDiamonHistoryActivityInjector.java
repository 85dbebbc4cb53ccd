package com.elnedex.yuebaobao.ui.activity.user;

import com.elnedex.yuebaobao.presenter.IncomeDiamondHistoryPresenter;

import d.a_2;

public final class MineIncomeDiamonHistoryActivityInjector implements a_2<MineIncomeDiamonHistoryActivity> {
  /**
   * Assigns the presenter field directly, so the field must not be private.
   */
  public static void injectPresenter(MineIncomeDiamonHistoryActivity instance, IncomeDiamondHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
