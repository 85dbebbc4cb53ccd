/*
 * Paged request for active users filtered by an int sex. timestamp is a boxed Long, so it stays
 * null until it is set.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqActiveUserList extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        public int rows;
        public int rowStart;
        public int sex;
        /**
         * 时间戳
         */
        public Long timestamp;
    }
}
