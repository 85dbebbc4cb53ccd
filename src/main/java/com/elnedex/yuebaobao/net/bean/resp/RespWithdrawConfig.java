/*
 * Response carrying withdrawal settings as a list of WithdrawConfigEntity name and integer value
 * pairs.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespWithdrawConfig {

    /**
     * Keys to compare against configName when picking one setting's configContent out of
     * withdrawConfig.
     */
    public static final String KEY_MAX_CUT = "max_cut";
    public static final String KEY_MIN_CUT = "min_cut";
    public static final String KEY_CUT = "cut";
    public static final String KEY_SERVICE_MIN_REMAIN = "service_min_remain";
    public static final String KEY_SERVICE_MIN_WITHDRAW = "service_min_withdraw";
    public static final String KEY_USER_MIN_REMAIN = "user_min_remain";
    public static final String KEY_USER_MIN_WITHDRAW = "user_min_withdraw";
    public static final String KEY_MAX_WITHDRAW = "max_withdraw";

    public List<WithdrawConfigEntity> withdrawConfig;

    public static class WithdrawConfigEntity {
        /**
         * 配置内容
         */
        public int configContent;
        /**
         * 配置名称
         */
        public String configName;

    }
}
