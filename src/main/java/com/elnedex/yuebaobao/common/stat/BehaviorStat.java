package com.elnedex.yuebaobao.common.stat;

import com.elnedex.yuebaobao.api.UserApi;

/**
 * Records a user action in the local behaviour log (see UserApi.saveBehaviorLocally).
 */
public class BehaviorStat {

    /**
     * params may be empty; it is passed on as the same varargs array.
     */
    public static void saveBehaviorLocally(String location, String from, String action, String... params) {
        UserApi.saveBehaviorLocally(location, from, action, params);
    }
}
