/*
 * A Dagger members injector that sets ChatRoomTaskFragment's public presenter field. injectMembers
 * takes a presenter from the provider on each call and passes it to the static injectPresenter,
 * which only assigns the field.
 */
package com.elnedex.yuebaobao.ui.fragment.chatroom;

import com.elnedex.yuebaobao.presenter.ChatRoomTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRoomTaskFragment_MembersInjector implements MembersInjector<ChatRoomTaskFragment> {
    private final Provider<ChatRoomTaskPresenter> presenterProvider;

    public ChatRoomTaskFragment_MembersInjector(Provider<ChatRoomTaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChatRoomTaskFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ChatRoomTaskFragment chatRoomTaskFragment, ChatRoomTaskPresenter chatRoomTaskPresenter) {
        chatRoomTaskFragment.presenter = chatRoomTaskPresenter;
    }
}
