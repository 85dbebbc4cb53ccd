// Stand-in for the vivo push SDK (com.vivo.push): the receiver base; no vivo push service runs
// here, so the callbacks run only when something calls them.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) { }
    public void onReceiveRegId(Context context, String regId) { }
}
