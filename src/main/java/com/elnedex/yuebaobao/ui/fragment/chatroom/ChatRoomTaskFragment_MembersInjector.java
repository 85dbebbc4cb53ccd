package com.elnedex.yuebaobao.ui.fragment.chatroom;

import com.elnedex.yuebaobao.presenter.ChatRoomTaskPresenter;

import d.MembersInjector;

public final class ChatRoomTaskFragment_MembersInjector implements MembersInjector<ChatRoomTaskFragment> {
    /**
     * Dagger field injection. It assigns the presenter that initData and the claim handler check
     * for null.
     */
    public static void injectPresenter(ChatRoomTaskFragment chatRoomTaskFragment, ChatRoomTaskPresenter chatRoomTaskPresenter) {
        chatRoomTaskFragment.presenter = chatRoomTaskPresenter;
    }
}
