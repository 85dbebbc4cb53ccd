/*
 * Outfit request that names a dressId, a use status and a recipient. day is a primitive int, so it
 * reads 0 when the caller does not set it.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqAttire extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        /**
         * 使用状态
         */
        public String useStatus;
        /**
         * 装饰id
         */
        public String dressId;
        /**
         * 赠送的对象
         */
        public String toUser;
        /**
         * 时长（天）
         */
        public int day;
    }
}
