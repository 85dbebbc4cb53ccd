/*
 * Holds string keys for stored entry-page, name-decoration and new-user-description values.
 */
package com.elnedex.yuebaobao.chatroom.event;

public class PrefKeys {
    public static String ENTER_PAGE_KEY = "enterPage";
    /**
     * 用户的装扮
     */
    public static String USER_NAME_DECORATION_KEY = "userNameDecoration";

    public static String NEW_USER_DESCR = "newUserDescr";
}
