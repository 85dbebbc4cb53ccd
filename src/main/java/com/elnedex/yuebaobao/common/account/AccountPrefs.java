package com.elnedex.yuebaobao.common.account;

import com.elnedex.yuebaobao.account.AppPrefs;

/**
 * The account's stored flags; the same store and methods as {@link AppPrefs}.
 */
public class AccountPrefs extends AppPrefs {
}
