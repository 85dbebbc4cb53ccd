package com.elnedex.yuebaobao.util;

/**
 * The least number of seconds between two quick messages, as the server sets it (a numeric
 * string; anything else leaves the last value).
 */
public class RequestThrottle {

    private static int intervalSeconds;

    public static void setIntervalSeconds(String seconds) {
        try {
            // For example " 30 " gives 30, while null or "3s" keep the last value, which starts at
            // 0.
            intervalSeconds = Integer.parseInt(seconds.trim());
        } catch (NullPointerException | NumberFormatException ignored) {
        }
    }
}
