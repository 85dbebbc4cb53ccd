package com.elnedex.yuebaobao.service;

import android.content.Context;

import com.coloros.mcssdk.PushService;
import com.coloros.mcssdk.j.a_2;
import com.coloros.mcssdk.j.b_2;
import com.coloros.mcssdk.j.e_2;

/**
 * Passes each message type on to the SDK unchanged; only the e_2 variant gets the application
 * context.
 */
public class OppoPushService extends PushService {

    @Override
    public void processMessage(Context context, b_2 messageEntity) {
        super.processMessage(context, messageEntity);
    }

    @Override
    public void processMessage(Context context, a_2 messageEntity) {
        super.processMessage(context, messageEntity);
    }

    @Override
    public void processMessage(Context context, e_2 messageEntity) {
        super.processMessage(context.getApplicationContext(), messageEntity);
    }
}
