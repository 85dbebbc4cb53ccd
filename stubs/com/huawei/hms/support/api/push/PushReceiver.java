// Stand-in for the Huawei push SDK (com.huawei.hms): the receiver base, dispatching the push
// broadcasts it is sent to the callbacks; no Huawei push service runs here.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
    public enum Event { NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP }

    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_CLICK = "com.huawei.android.push.intent.CLICK";
    public static final String ACTION_STATE = "com.huawei.intent.action.PUSH_STATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) return;
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        switch (action) {
            case ACTION_TOKEN:
                onToken(context, intent.getStringExtra("device_token"), extras);
                break;
            case ACTION_MESSAGE:
                onPushMsg(context, intent.getByteArrayExtra("msg_data"), extras);
                break;
            case ACTION_CLICK:
                onEvent(context, Event.NOTIFICATION_OPENED, extras);
                break;
            case ACTION_STATE:
                onPushState(context, intent.getBooleanExtra("push_state", false));
                break;
            default:
                break;
        }
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) { return false; }
    public void onEvent(Context context, Event event, Bundle extras) { }
    public void onPushState(Context context, boolean pushState) { }
    public void onToken(Context context, String token, Bundle extras) { }
}
