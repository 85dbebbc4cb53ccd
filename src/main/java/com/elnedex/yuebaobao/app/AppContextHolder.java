/*
 * Gives any caller the application Context held in AppBase.appContext.
 */
package com.elnedex.yuebaobao.app;

import android.content.Context;

public class AppContextHolder {

    public static Context getAppContext() {
        return AppBase.appContext;
    }
}
