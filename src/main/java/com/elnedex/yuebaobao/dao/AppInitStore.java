/*
 * Declares storage for the app-init response and for single per-user profile fields. A whole
 * RespAppInit is saved, then loaded by user id, while separate writers each update one piece for a
 * given user id.
 */
package com.elnedex.yuebaobao.dao;

import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;

public interface AppInitStore {
    /**
     * Updates the membership fields of the user's row; returns the number of rows changed.
     */
    int saveLoginCache(String isUserMember, String isExpire, String grade, String expire, String userId);

    RespAppInit loadAppInit(String userId);

    void saveAppInit(RespAppInit respAppInit);

    /**
     * Returns only the chat-room config part of the stored app-init data, keyed by user id.
     */
    RespAppInit.ChatRoomConfigInfoEntity loadChatRoomConfig(String userId);

    void saveHomeDress(String homeImageUrl, String userId);

    void updateVoiceIntro(String verifyStatus, String voiceIntroduction, int duration, String userId);

    void saveHeadDress(String dressId, String headDressImgUrl, String userId);

    void saveHorseDress(String dressUpHorseId, String userId);

    void updateNobility(int jueweiId, String jueweiIsExpire, String userId);

    void saveTextByType(int recommendTotal, String userId);

    /**
     * Sets hasPaymentPwd on every row.
     */
    void updateHasPaymentPwd(String hasPaymentPwd);
}
