// Stand-in for the JiGuang one-key login SDK (cn.jiguang.verifysdk): the service is unavailable
// here, so every call answers as an uninitialised SDK does and the app falls back to SMS login.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** Code the SDK gives when it was never initialised. */
    public static final int CODE_NOT_INIT = 2016;
    private static JVerifyUIConfig uiConfig;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean isInitSuccess() {
        return false;
    }

    /** Whether the network environment allows one-key login: not without the SDK's service. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) post(() -> listener.onResult(CODE_NOT_INIT, "sdk not initialised"));
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) post(() -> listener.onResult(CODE_NOT_INIT, "sdk not initialised", null));
    }

    public static void dismissLoginAuthActivity() {
    }

    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        if (callback != null) callback.onResult(CODE_NOT_INIT, "no auth page shown");
    }
}
