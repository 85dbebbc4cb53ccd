/*
 * Injector for ChatRoomTaskFragment. Its Builder is seeded with the fragment before it builds the
 * component.
 */
package com.elnedex.yuebaobao.injection;

import com.elnedex.yuebaobao.ui.fragment.chatroom.ChatRoomTaskFragment;

import dagger.android.AndroidInjector;

public interface ChatRoomFragmentComponent extends AndroidInjector<ChatRoomTaskFragment> {

    abstract class Builder extends AndroidInjector.Builder<ChatRoomTaskFragment>{
    }
}
