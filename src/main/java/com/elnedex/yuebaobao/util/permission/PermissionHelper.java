package com.elnedex.yuebaobao.util.permission;

import android.content.Context;

/**
 * Sends the user to the app's system settings to grant a refused permission.
 */
public class PermissionHelper {

    /**
     * Created eagerly; it holds no state.
     */
    private static final PermissionHelper instance = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return instance;
    }

    /**
     * The page opens with FLAG_ACTIVITY_NEW_TASK, so any context will do.
     */
    public void openAppSettings(Context context) {
        PermissionSettings.openAppSettings(context);
    }
}
