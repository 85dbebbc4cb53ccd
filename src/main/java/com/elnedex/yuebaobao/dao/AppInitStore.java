package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;

/**
 * Per-account storage of the app init data, the session and the chat room configuration.
 */
public interface AppInitStore {
    /**
     * Stores the session fields together under one account.
     */
    int saveSession(String account, String token, String appJson, String chatRoomEntity, String избранное);

    RespAppInit getAppInit(String account);

    void saveAppInit(RespAppInit respAppInit);

    /**
     * Drops everything kept for the given account.
     */
    void removeByAccount(String currentAccount);

    void saveChatRoomConfig(String account, String chatRoomEntity);

    void saveUserInfo(String account, String name, int type, String avatar);

    void saveSessionInfo(String account, String token, String userId);

    RespAppInit.ChatRoomConfigInfoEntity getChatRoomConfig(String account);

    /**
     * Replaces the favourites list inside the account's stored chat room configuration.
     */
    void updateChatRoomConfig(String account, String favList);

    void saveTextByType(int type, String jsonStr);

    /**
     * Like saveTextByType, but also keyed, so one type can hold several texts.
     */
    void saveTextByTypeAndKey(int type, String key, String jsonStr);
}
