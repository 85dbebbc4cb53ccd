/*
 * Carries a user id and a rowStart/rows window for that user's dynamics.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOtherDynamicList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String userId;
        public int rowStart;
        public int rows;
    }
}
