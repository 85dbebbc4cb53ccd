/*
 * Vivo push receiver that keeps the parent's handling for each callback and, after the parent has
 * run, passes a clicked notification's skip content to PushClickHelper.
 */
package com.elnedex.yuebaobao.receiver;

import android.content.Context;

import com.netease.nimlib.mixpush.vivo.VivoPushReceiver;
import com.elnedex.yuebaobao.im.PushClickHelper;
import com.vivo.push.model.UPSNotificationMessage;

/**
 * des:vivo的消息接收类
 */

public class MVivoPushMessageReceiver extends VivoPushReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        super.onNotificationMessageClicked(context, message);
        PushClickHelper.handleClick(message.getSkipContent());
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
    }


}
