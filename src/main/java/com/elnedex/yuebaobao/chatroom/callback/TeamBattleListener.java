/*
 * Callbacks for a team battle: start or stop, data and time updates, messages, its end and showing
 * or hiding its view; all default to no-ops.
 */
package com.elnedex.yuebaobao.chatroom.callback;

import com.elnedex.yuebaobao.room.model.TeamBattleData;

public interface TeamBattleListener {
    default void onBattleStateChanged(boolean battleStart) {
    }

    default void onBattleDataUpdated(TeamBattleData data) {
    }

    default void onBattleMessage(String message) {
    }

    default void onBattleTimeChanged(int seconds) {
    }

    default void onBattleEnded() {
    }

    default void onBattleViewChanged(boolean show) {
    }
}
