/*
 * Receives Huawei channel push callbacks through the NIM mixed push receiver, and each override
 * first lets the parent handle the call. Only a notification-opened event adds behavior: it
 * launches SplashActivity in a new task and passes along the event's pushMsg extra when that extra
 * is non-empty.
 */
package com.elnedex.yuebaobao.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.PushReceiver;
import com.netease.nimlib.sdk.mixpush.HWPushMessageReceiver;
import com.elnedex.yuebaobao.ui.activity.SplashActivity;

/**
 * des 华为推送接收者
 */

public class HuaWeiReceiver extends HWPushMessageReceiver {

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return super.onPushMsg(context, msg, bundle);
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        super.onEvent(context, event, extras);

        // Other events get only the parent's handling. The opened notification's extras carry the
        // pushMsg string, which is put on the intent only when it is non-empty.
        if (PushReceiver.Event.NOTIFICATION_OPENED == event) {
            String pushMsg = extras.getString("pushMsg");
            Intent intent = new Intent(context, SplashActivity.class);
            if (!TextUtils.isEmpty(pushMsg)) {
                // The intent is started below, so this extra reaches SplashActivity
                // from this method.
                intent.putExtra("cn.elnedex.yuebaobao.notificationClickType", pushMsg);
            }
            // Starting an activity from a non-Activity context, such as a receiver's, needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        super.onPushState(context, pushState);
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        super.onToken(context, token, extras);
    }

}
