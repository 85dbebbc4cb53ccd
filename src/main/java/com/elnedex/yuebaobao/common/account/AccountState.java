package com.elnedex.yuebaobao.common.account;

import android.text.TextUtils;

import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;

/**
 * State of the current account as the room screens read it.
 */
public class AccountState {

    /**
     * True while no user is logged in (a visitor or a guest).
     */
    public static boolean isGuest() {
        // Null and empty both count as a guest, since TextUtils.isEmpty is true for either.
        return TextUtils.isEmpty(UserSession.getInstance().getUserId());
    }

    /**
     * The value behaviour records are filed under: the room the user is in.
     */
    public static String getStatValue() {
        return AppPrefs.getRoomId();
    }
}
