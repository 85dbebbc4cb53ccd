/*
 * Holds one IMMessage, null until a sender assigns it after construction.
 */
package com.elnedex.yuebaobao.eventbus;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class EventReceiveRedEnvelope {
    public IMMessage messages;
}
