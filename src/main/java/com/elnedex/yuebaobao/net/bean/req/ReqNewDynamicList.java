/*
 * Carries paging, refresh and filter values for a dynamic-list request; apiVersion starts at
 * "3.1", and refreshTimes, a long, defaults to 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqNewDynamicList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rowStart;
        public int rows;
        public long refreshTimes;
        public String topicId;
        public String dynamicId;
        public String otherUserId;
        public String isRefresh;
        public String type;
        public String apiVersion = "3.1";
    }
}
