/*
 * Injector for ChatRoomMasterCreatePKActivity. Its Builder is seeded with the activity and then
 * builds the component that injects it.
 */
package com.elnedex.yuebaobao.injection;

import com.elnedex.yuebaobao.ui.activity.chat.ChatRoomMasterCreatePKActivity;

import dagger.android.AndroidInjector;

public interface ChatRoomMasterCreatePKComponent extends AndroidInjector<ChatRoomMasterCreatePKActivity> {
    abstract class Builder extends AndroidInjector.Builder<ChatRoomMasterCreatePKActivity> {

    }

}
