package com.elnedex.yuebaobao.app;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;

/**
 * Shared read access to the app init data and the current user id.
 */
public class CommonInfoProvider {

    /**
     * Read through on every call; nothing is cached in this class.
     */
    public static RespAppInit getAppInit() {
        return AppSettings.getAppInit();
    }

    /**
     * AccountState treats a null or empty id as a guest.
     */
    public static String getUserId() {
        return UserSession.getInstance().getUserId();
    }
}
