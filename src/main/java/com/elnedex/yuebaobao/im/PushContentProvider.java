package com.elnedex.yuebaobao.im;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * Gives an outgoing message its push notification text and payload.
 */
public interface PushContentProvider {

    String getPushContent(IMMessage message);

    /**
     * Asked separately from the text, for the same message.
     */
    Map<String, Object> getPushPayload(IMMessage message);
}
