/*
 * Carries only a rows/rowStart paging window, both ints defaulting to 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqRecommendDynamicList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public int rows;
        public int rowStart;
    }
}
