package com.elnedex.yuebaobao.util;

/**
 * The least number of seconds between two quick messages, as the server sets it.
 */
public class RequestThrottle {

    private static int intervalSeconds;

    public static void setIntervalSeconds(int seconds) {
        intervalSeconds = seconds;
    }
}
