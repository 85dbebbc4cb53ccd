package com.elnedex.yuebaobao.util.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The floating-window permission and the system settings pages of this app.
 */
public class PermissionSettings {

    private static final PermissionSettings instance = new PermissionSettings();

    public static PermissionSettings getInstance() {
        return instance;
    }

    public static boolean hasFloatPermission(Context context) {
        // Below API 23 there is no runtime overlay grant, so this is true without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * The window type a floating window must use on this system.
     */
    @SuppressWarnings("deprecation")
    public int getWindowType() {
        // From API 26 only TYPE_APPLICATION_OVERLAY is accepted for overlays; older systems get
        // TYPE_PHONE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /**
     * Opens the system page of this app, where its permissions are granted.
     */
    public static void openAppSettings(Context context) {
        // The package URI selects this app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-activity context, such as the application, start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAppPermissionSettings(Context context) {
        openAppSettings(context);
    }
}
