/*
 * Carries a boxed timestamp that stays null until set, a sex code and paging ints.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRecommendUserList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public Long timestamp;
        public int sex;
        public int rows;
        public int rowStart;
    }
}
