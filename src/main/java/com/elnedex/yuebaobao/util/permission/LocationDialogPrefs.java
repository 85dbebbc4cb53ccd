/*
 * Once-per-day flag for a location dialog, kept per account. markShown stores today's day of the
 * month under a key with the caller's string appended. shouldShow returns true unless the stored
 * value matches today's day of the month.
 */
package com.elnedex.yuebaobao.util.permission;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elnedex.yuebaobao.im.AppContext;

import java.util.Calendar;

public class LocationDialogPrefs {

    public static boolean shouldShow(String any){
        // Only the day of the month is compared. A mark made on the 5th also hides the dialog on
        // the 5th of the next month.
        return !TextUtils.equals(getPref(KEY_LOCATION_DIALOG_PREFERENCES+any,""), Calendar.getInstance().get(Calendar.DATE)+"");
    }
    public static void markShown(String any){
        putPref(KEY_LOCATION_DIALOG_PREFERENCES+any, Calendar.getInstance().get(Calendar.DATE)+"");
    }

    private static void putPref(String key, String value) {
        SharedPreferences.Editor editor = prefs().edit();
        editor.putString(key, value);
        // commit writes synchronously before returning.
        editor.commit();
    }

    private static String getPref(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    static SharedPreferences prefs() {
        // The file name includes the account, so each account keeps its own flags.
        return AppContext.getContext().getSharedPreferences("UIKit." + AppContext.getAccount(), Context.MODE_PRIVATE);
    }

    private static final String KEY_LOCATION_DIALOG_PREFERENCES = "KEY_LOCATION_DIALOG_PREFERENCES";
}
