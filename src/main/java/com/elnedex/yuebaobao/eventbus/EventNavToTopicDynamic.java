/*
 * Wraps one topic entry from the dynamic list response. It is stored from the constructor without
 * a null check and can be replaced publicly.
 */
package com.elnedex.yuebaobao.eventbus;

import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;

/**
 * TODO:由话题列表进入话题
 */

public class EventNavToTopicDynamic {

    public EventNavToTopicDynamic(RespNewDynamicList.TopIcInfoBean topic) {
        this.topic = topic;
    }

    public RespNewDynamicList.TopIcInfoBean topic;
}
