/*
 * Writes the supplied presenter straight into the given activity's mPresenter field in one static
 * call, with no null check and no stored state.
 */
package com.elnedex.yuebaobao.ui.activity.chat;

import com.elnedex.yuebaobao.presenter.PresenterChatRoomBackgroundSetting;

import dagger.MembersInjector;

public final class ChatRoomBackgroundSettingActivityMembersInjector {

  /**
   * Sets the injected presenter on the activity.
   */
  public static void injectPresenter(ChatRoomBackgroundSettingActivity instance, PresenterChatRoomBackgroundSetting presenter) {
    instance.mPresenter = presenter;
  }
}
