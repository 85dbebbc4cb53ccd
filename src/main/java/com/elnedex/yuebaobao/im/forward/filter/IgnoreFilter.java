package com.elnedex.yuebaobao.im.forward.filter;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Says which messages are not counted or shown as new.
 */
public interface IgnoreFilter {
    boolean shouldIgnore(IMMessage message);
}
