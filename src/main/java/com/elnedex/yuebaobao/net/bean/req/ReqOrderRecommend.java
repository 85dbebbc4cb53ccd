/*
 * Carries city, sex, service and target-user filters plus a rowStart/rows paging window; the two
 * paging ints default to 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqOrderRecommend extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {

        public String city;
        public String sex;
        public int rowStart;
        public int rows;
        public String serviceTimes;
        public String serviceId;
        public String type;
        public String toUserId;
    }
}
