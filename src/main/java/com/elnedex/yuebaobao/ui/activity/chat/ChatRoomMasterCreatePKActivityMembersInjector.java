/*
 * Writes the supplied PresenterChatRoomPK straight into the given activity's presenter field in
 * one static call, with no null check.
 */
package com.elnedex.yuebaobao.ui.activity.chat;

import com.elnedex.yuebaobao.presenter.PresenterChatRoomPK;

import dagger.MembersInjector;

public final class ChatRoomMasterCreatePKActivityMembersInjector {

  /**
   * Sets the injected presenter on the activity.
   */
  public static void injectPresenter(ChatRoomMasterCreatePKActivity instance, PresenterChatRoomPK presenter) {
    instance.presenter = presenter;
  }
}
