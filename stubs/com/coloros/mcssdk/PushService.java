// Stand-in for the OPPO push SDK (com.coloros.mcssdk): the push service base; no OPPO push
// server reaches it here, so the processMessage callbacks run only when something calls them.
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, AppMessage message) { }
    public void processMessage(Context context, CommandMessage message) { }
    public void processMessage(Context context, SptDataMessage message) { }
}
