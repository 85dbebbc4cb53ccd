/*
 * Injector for RoomMasterCreatePKActivity. Its Builder takes the activity as seed and then builds
 * the injecting component.
 */
package com.elnedex.yuebaobao.injection;

import com.elnedex.yuebaobao.room.ui.RoomMasterCreatePKActivity;

import dagger.android.AndroidInjector;

public interface RoomMasterCreatePKComponent extends AndroidInjector<RoomMasterCreatePKActivity> {

    abstract class Builder extends AndroidInjector.Builder<RoomMasterCreatePKActivity> {

    }
}
