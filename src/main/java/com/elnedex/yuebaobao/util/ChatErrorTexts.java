package com.elnedex.yuebaobao.util;

/**
 * Shared text shown when the user is banned from speaking.
 */
public class ChatErrorTexts {
    /**
     * Not final, so an assignment anywhere changes the text for every caller.
     */
    public static String FORBIDDEN = "您已被禁止发言";
}
