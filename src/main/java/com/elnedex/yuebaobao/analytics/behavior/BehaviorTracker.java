package com.elnedex.yuebaobao.analytics.behavior;

import com.elnedex.yuebaobao.api.UserApi;

/**
 * Records a user action in the local behaviour log (see UserApi.saveBehaviorLocally).
 */
public class BehaviorTracker {

    /**
     * Passed straight to UserApi; params may be empty.
     */
    public static void saveBehaviorLocally(String location, String from, String action, String... params) {
        UserApi.saveBehaviorLocally(location, from, action, params);
    }
}
