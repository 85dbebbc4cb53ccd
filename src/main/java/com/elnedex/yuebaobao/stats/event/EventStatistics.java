package com.elnedex.yuebaobao.stats.event;

import com.elnedex.yuebaobao.api.UserApi;

/**
 * Records a user action in the local behaviour log (see UserApi.saveBehaviorLocally).
 */
public class EventStatistics {

    public static void onEvent(String location, String from, String action, String... params) {
        // All arguments are passed on unchanged; params may be empty.
        UserApi.saveBehaviorLocally(location, from, action, params);
    }
}
