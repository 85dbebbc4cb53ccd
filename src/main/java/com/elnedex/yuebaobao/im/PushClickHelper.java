package com.elnedex.yuebaobao.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.eventbus.EventNotifyClick;

import org.greenrobot.eventbus.EventBus;

/**
 * A vendor push notification was tapped: its payload (JSON with "msgType" and "ext") goes to the
 * main screen as a sticky {@link EventNotifyClick}, and the app is brought to the front.
 */
public class PushClickHelper {

    public static void handleClick(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject payload = JSON.parseObject(content);
                if (payload != null) {
                    EventNotifyClick event = new EventNotifyClick();
                    event.pushEventType = payload.getString("msgType");
                    event.pushContent = payload.getString("ext");
                    // Sticky, so the main screen receives it even if it subscribes after this
                    // post.
                    EventBus.getDefault().postSticky(event);
                }
            } catch (Exception e) {
                // not a JSON payload: only the app is opened
            }
        }
        // The app is opened even when the payload is empty or not JSON.
        Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // NEW_TASK is required to start an activity from a non-activity context;
            // RESET_TASK_IF_NEEDED brings an existing task forward.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launch);
        }
    }
}
