package com.elnedex.yuebaobao.room.ui;

import com.elnedex.yuebaobao.presenter.PresenterChatRoomPK;

/**
 * Injects the PK presenter into {@link RoomMasterCreatePKActivity}; it must be set before the
 * screen loads its PK settings.
 */
public final class RoomMasterCreatePKActivityMembersInjector {

    public static void injectPresenter(RoomMasterCreatePKActivity instance, PresenterChatRoomPK presenter) {
        // A plain field write with no null check; a null presenter is stored as given.
        instance.presenter = presenter;
    }
}
