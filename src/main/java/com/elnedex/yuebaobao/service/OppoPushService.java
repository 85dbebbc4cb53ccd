package com.elnedex.yuebaobao.service;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

/**
 * Passes each message type on to the SDK unchanged; only the SptDataMessage variant gets the application
 * context.
 */
public class OppoPushService extends PushService {

    @Override
    public void processMessage(Context context, CommandMessage messageEntity) {
        super.processMessage(context, messageEntity);
    }

    @Override
    public void processMessage(Context context, AppMessage messageEntity) {
        super.processMessage(context, messageEntity);
    }

    @Override
    public void processMessage(Context context, SptDataMessage messageEntity) {
        super.processMessage(context.getApplicationContext(), messageEntity);
    }
}
