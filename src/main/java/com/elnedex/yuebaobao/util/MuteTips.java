package com.elnedex.yuebaobao.util;

/**
 * Shared text shown when the user is banned from speaking.
 */
public class MuteTips {
    public static String bannedSpeechMessage = "您已被禁止发言";
}
