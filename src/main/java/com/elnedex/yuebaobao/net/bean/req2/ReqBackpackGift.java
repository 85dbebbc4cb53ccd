/*
 * Request bean whose options carry type, searchTime, signature and roomType as strings, null until
 * set, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 背包礼物
 */
public class ReqBackpackGift extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String type;
        public String searchTime;
        public String signature;
        public String roomType;
        public String apiVersion = "2.0";
    }
}
