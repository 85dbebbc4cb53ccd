/*
 * Injector for ChatRoomBackgroundSettingActivity. Its nested Builder is the factory that the
 * app-wide class map stores for that activity.
 */
package com.elnedex.yuebaobao.injection;

import com.elnedex.yuebaobao.ui.activity.chat.ChatRoomBackgroundSettingActivity;

import dagger.android.AndroidInjector;

public interface ChatRoomBackgroundSettingComponent extends AndroidInjector<ChatRoomBackgroundSettingActivity> {
    abstract class Builder extends AndroidInjector.Builder<ChatRoomBackgroundSettingActivity> {

    }
}
