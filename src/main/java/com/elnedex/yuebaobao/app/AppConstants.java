package com.elnedex.yuebaobao.app;

/**
 * App-wide constants.
 */
public class AppConstants {

    /**
     * Name of the app's own folder in storage.
     */
    public static String appDir = "app";
}
