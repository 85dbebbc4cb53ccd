/*
 * Event payload holding a timeEnd flag and a list of NIM IMMessage objects; the list starts null.
 */
package com.elnedex.yuebaobao.eventbus;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class EventBaobaoAcceptOrder {
    public boolean timeEnd;
    public List<IMMessage> imMessages;
}
