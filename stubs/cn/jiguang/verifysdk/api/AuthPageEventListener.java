// Stand-in for the JiGuang one-key login SDK (cn.jiguang.verifysdk): the service is unavailable
// here, so every call answers as an uninitialised SDK does and the app falls back to SMS login.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
