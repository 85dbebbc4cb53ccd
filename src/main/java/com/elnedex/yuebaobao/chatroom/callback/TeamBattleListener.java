package com.elnedex.yuebaobao.chatroom.callback;

import com.elnedex.yuebaobao.room.model.TeamBattleData;

/**
 * Callbacks for a team battle: start or stop, data, messages, remaining time and end.
 */
public interface TeamBattleListener {
    void onBattleStateChanged(boolean battleStart);

    void onBattleDataUpdated(TeamBattleData data);

    void onBattleMessage(String message);

    void onBattleTimeChanged(int seconds);

    void onBattleEnded();
}
