package com.elnedex.yuebaobao.im.forward.filter;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Says which messages make no entry in the recent sessions list.
 */
public interface SessionFilter {
    boolean shouldIgnore(IMMessage message);
}
