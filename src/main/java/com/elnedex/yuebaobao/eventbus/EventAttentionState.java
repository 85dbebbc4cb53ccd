/*
 * Event payload with dynamic, user and anonymous ids, a String-valued isAttention and a source
 * page. viewCount defaults to 0.
 */
package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 关注/取消关注
 */
public class EventAttentionState {
    public String dynamicId;
    public String userId;
    public String isAttention;
    public String eventSourcePage;
    public String anonymousId;
    public int viewCount;
}
