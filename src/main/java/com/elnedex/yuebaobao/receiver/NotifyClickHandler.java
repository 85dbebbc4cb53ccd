/*
 * Handles vendor push notification clicks from the NIM mixed push SDK by turning the message map
 * into a sticky EventBus event. Both handler methods return false.
 */
package com.elnedex.yuebaobao.receiver;

import android.content.Context;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.elnedex.yuebaobao.eventbus.EventNotifyClick;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * des 厂商推送的跳转处理
 */

public class NotifyClickHandler implements MixPushMessageHandler {

    /**
     * 厂商通道点击回调，以粘性事件转发消息类型和扩展参数
     *
     * @param context 当前运行环境
     * @param message 消息体
     * @return
     */
    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> message) {
        // A null map posts nothing, and a missing "msgType" or "ext" key leaves the matching field
        // null. Posting the event as sticky keeps the last one for subscribers that register after
        // the click.
        if (message != null) {
                EventNotifyClick eventNotifyClick = new EventNotifyClick();
                eventNotifyClick.pushEventType = message.get("msgType");
                eventNotifyClick.pushContent = message.get("ext");

                EventBus.getDefault().postSticky(eventNotifyClick);

        }

        return false;
    }

    @Override
    public boolean cleanMixPushNotifications(int type) {
        return false;
    }

}
