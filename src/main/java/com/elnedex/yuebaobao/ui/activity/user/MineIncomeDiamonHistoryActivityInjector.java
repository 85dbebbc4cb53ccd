/*
 * Hands a MineIncomeDiamonHistoryActivity its presenter by assigning the given
 * IncomeDiamondHistoryPresenter straight into the activity's presenter field.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import com.elnedex.yuebaobao.presenter.IncomeDiamondHistoryPresenter;

import dagger.MembersInjector;

public final class MineIncomeDiamonHistoryActivityInjector {
  public static void injectPresenter(MineIncomeDiamonHistoryActivity instance, IncomeDiamondHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
