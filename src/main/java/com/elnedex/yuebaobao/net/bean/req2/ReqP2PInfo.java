/*
 * Request bean whose non-static inner Option holds chatUserId, a long lastDynamicTime that stays 0
 * until set, and apiVersion "2.0", with no signature.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 单点聊天转化的乐刻号信息
 */
public class ReqP2PInfo extends BaseReqEntity {
    public Option options = new Option();

    public class Option {
        public String chatUserId;
        public long lastDynamicTime;
        public String apiVersion = "2.0";
    }
}
