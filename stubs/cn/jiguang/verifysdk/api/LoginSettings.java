// Stand-in for the JiGuang one-key login SDK (cn.jiguang.verifysdk): the service is unavailable
// here, so every call answers as an uninitialised SDK does and the app falls back to SMS login.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private boolean autoFinish = true;
    private int timeout = 10000;
    private AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) { this.autoFinish = autoFinish; }
    public boolean isAutoFinish() { return autoFinish; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
    public int getTimeout() { return timeout; }
    public void setAuthPageEventListener(AuthPageEventListener l) { this.authPageEventListener = l; }
    public AuthPageEventListener getAuthPageEventListener() { return authPageEventListener; }
}
