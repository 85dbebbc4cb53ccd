/*
 * Carries one url string, set through the constructor and publicly mutable.
 */
package com.elnedex.yuebaobao.eventbus;

public class EventRealRankRule {

    public EventRealRankRule(String url) {
        this.url = url;
    }

    public String url;
}
