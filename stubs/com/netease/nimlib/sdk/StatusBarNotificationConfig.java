// Stand-in for the IM SDK's status bar notification settings (not served by any registry).
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
}
