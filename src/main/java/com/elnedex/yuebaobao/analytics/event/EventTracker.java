package com.elnedex.yuebaobao.analytics.event;

import com.elnedex.yuebaobao.api.UserApi;

/**
 * Records a user action in the local behaviour log (see UserApi.saveBehaviorLocally).
 */
public class EventTracker {

    /**
     * Does the same as BehaviorTracker.saveBehaviorLocally, under another name.
     */
    public static void trackEvent(String location, String from, String action, String... params) {
        UserApi.saveBehaviorLocally(location, from, action, params);
    }
}
