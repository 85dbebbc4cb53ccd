package com.elnedex.yuebaobao.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.elnedex.yuebaobao.api.DeviceIdProvider;
import com.elnedex.yuebaobao.api.RetrofitProvider;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.http.Environment2;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.util.EncryptDES;
import com.elnedex.yuebaobao.net.util.MD5Util;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * App-level helpers: the app's identity (name, package, version, channel, device id), whether a
 * screen is still usable, the network, and the login response's encrypted fields.
 */
public class AppUtils {

    public static final String APP_SCHEME = "ybb";
    /**
     * getAppVersion returns this constant, not the installed package's version name.
     */
    public static final String APP_VERSION = "3.7.5";

    // ---- screens ----

    private static Activity findActivity(Context context) {
        // Unwraps wrappers until an activity is found. Activity is itself a ContextWrapper, so the
        // check comes before unwrapping.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * True when the context can no longer show anything: it is null, or its activity is
     * finishing or destroyed. The callers use every name below in that sense.
     */
    public static boolean isDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = findActivity(context);
        // A context with no activity behind it, such as the application context, counts as usable.
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }

    public static boolean isContextAlive(Context context) {
        return isDestroyed(context);
    }

    public static boolean isContextDestroyed(Context context) {
        return isDestroyed(context);
    }

    public static boolean isContextInvalid(Context context) {
        return isDestroyed(context);
    }

    public static boolean isActivityDestroyed(Context context) {
        return isDestroyed(context);
    }

    public static boolean isActivityAlive(Context context) {
        return isDestroyed(context);
    }

    /**
     * Whether an activity of the class is in one of this app's tasks.
     */
    public static boolean isActivityRunning(Context context, Class<?> activityClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getAppTasks lists only this app's tasks. Only each task's base and top activities are
        // compared, so an activity in the middle of a stack is not found.
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if ((info.baseActivity != null && activityClass.getName().equals(info.baseActivity.getClassName()))
                    || (info.topActivity != null && activityClass.getName().equals(info.topActivity.getClassName()))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE puts no limit on the list. From Android O the list holds only the
        // caller's own services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service != null && serviceClassName.equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- identity ----

    public static String getAppName(Context context) {
        // A null context falls back to the application context.
        Context ctx = context != null ? context : AppBase.appContext;
        ApplicationInfo info = ctx.getApplicationInfo();
        CharSequence label = ctx.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    public static String getPackageName() {
        // Needs AppBase.appContext to be set.
        return AppBase.appContext.getPackageName();
    }

    /**
     * The project id the server and the web pages know this app by.
     */
    public static String getAppScheme() {
        return APP_SCHEME;
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }

    public static String getChannel(Context context) {
        return AppSettings.getChannel();
    }

    public static String getDeviceId2(Context context) {
        return DeviceIdProvider.getDeviceId();
    }

    /**
     * Channels whose name starts with "ad" are the advertising channels.
     */
    public static boolean isNotAdChannel(Context context) {
        String channel = getChannel(context);
        // A null channel counts as not advertising. The prefix match ignores case, so "AD01" is an
        // ad channel.
        return channel == null || !channel.toLowerCase().startsWith("ad");
    }

    public static boolean isTestMode() {
        return RetrofitProvider.environment == Environment2.TEST;
    }

    /**
     * Whether the server has switched the live entry on.
     */
    public static boolean isLiveEnabled(Context context) {
        return AppSettings.getSwitch("live");
    }

    /**
     * Whether this phone's network allows the carrier one-key login.
     */
    public static boolean isOneKeyLoginEnabled() {
        return JVerificationInterface.checkVerifyEnable(AppBase.appContext);
    }

    public static boolean canRecharge() {
        return AppUtils2.canRecharge();
    }

    // ---- network and device ----

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The Wi-Fi interface's hardware address, as the system file gives it.
     */
    public static String getMacAddress() throws FileNotFoundException {
        // The constructor is outside the try: a missing file throws FileNotFoundException to the
        // caller, while read errors give "".
        BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/wlan0/address"));
        try {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = TextUtils.isEmpty(extension) ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type == null ? "*/*" : type;
    }

    public static void dialPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK lets a non-activity context start the dialer. ACTION_DIAL only fills in the
        // number; the user places the call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts the system installer on the downloaded package and returns the intent.
     */
    public static Intent buildInstallIntent(Context context, String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // The installer needs this grant to read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
        return intent;
    }

    // ---- login ----

    /**
     * The login response carries the account key and the IM password encrypted like the request
     * bodies: DES with the first 8 characters of the default key, as hex. They are decrypted in
     * place; a value that is not so encrypted stays as it is.
     */
    public static void decryptLoginFields(RespLogin login) {
        if (login == null) {
            return;
        }
        login.accountKey = decrypt(login.accountKey);
        login.imPwd = decrypt(login.imPwd);
    }

    /**
     * Readies a login response for use, as {@link #decryptLoginFields}.
     */
    public static void saveLoginInfo(RespLogin login) {
        decryptLoginFields(login);
    }

    private static String decrypt(String value) {
        // DES works in 8-byte blocks of 16 hex characters each. Text that is not hex, or not whole
        // blocks, cannot be such output and is returned as it is.
        if (TextUtils.isEmpty(value) || value.length() % 16 != 0 || !value.matches("[0-9a-fA-F]+")) {
            return value;
        }
        try {
            // A DES key is 8 bytes, hence the first 8 characters.
            String plain = EncryptDES.getInstance(DeviceIdProvider.defaultKey.substring(0, 8))
                    .decryptor(MD5Util.hex2byte(value));
            // trim removes leading and trailing spaces and control characters, such as padding.
            return plain == null ? value : plain.trim();
        } catch (Exception e) {
            // A failed decryption keeps the original value rather than losing it.
            return value;
        }
    }
}
