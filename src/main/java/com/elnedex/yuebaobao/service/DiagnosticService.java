package com.elnedex.yuebaobao.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 诊断日志上传的开关
 */
public class DiagnosticService {

    /**
     * 保存是否允许上传诊断日志
     */
    public static final class Manager {
        private static final String PREFS = "diagnostic";
        private static final String KEY_UPLOAD_ENABLED = "upload_enabled";
        private static Manager instance;

        private final SharedPreferences prefs;

        private Manager(Context context) {
            // Uses the application context, so the static singleton does not hold on to an
            // activity.
            prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        /**
         * Synchronized, so two first callers still create only one instance. The context passed in
         * later calls is ignored.
         */
        public static synchronized Manager getInstance(Context context) {
            if (instance == null) {
                instance = new Manager(context);
            }
            return instance;
        }

        public void setUploadEnabled(boolean enabled) {
            // apply() writes to disk in the background, but readers see the new value at once.
            prefs.edit().putBoolean(KEY_UPLOAD_ENABLED, enabled).apply();
        }
    }
}
