/*
 * Xiaomi push receiver that passes arrival and registration callbacks to the parent and sends a
 * clicked notification's content to PushClickHelper.
 */
package com.elnedex.yuebaobao.receiver;

import android.content.Context;

import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;
import com.elnedex.yuebaobao.im.PushClickHelper;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * des:小米的消息接收类
 */

public class YbbMiPushReceiver extends MiPushMessageReceiver {

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // Unlike the other overrides here, this one does not call the parent's click handling, so
        // only PushClickHelper sees the click.
        PushClickHelper.handleClick(message.getContent());
    }


    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
    }
}
