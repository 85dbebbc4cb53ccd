/*
 * Shared key strings kept in one place, each a public static String. Readers and writers must use
 * the same field so that their lookups match.
 */
package com.elnedex.yuebaobao.util2;

public class StorageKeys {
    public static String roomConfig = "room_config";

    public static String songListPage = "song_list_page";
    public static String userIntegrity = "USER_INTEGRITY";
    public static String payPassword = "PAY_PASSWORD";
    public static String filePath = "FILE_PATH";
    public static String phone = "PHONE";
    public static String loginType = "LOGIN_TYPE";
    public static String manyUserToken = "manyUserToken";
    public static String manyUserUserInfos = "MANY_USER_USERINFOS";
}
