/*
 * Gets display text and a map of extra fields from an IM message.
 */
package com.elnedex.yuebaobao.im;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public interface ImMessageConverter {
    String getText(IMMessage msg);
    Map<String, Object> toExtraMap(IMMessage msg);
}
