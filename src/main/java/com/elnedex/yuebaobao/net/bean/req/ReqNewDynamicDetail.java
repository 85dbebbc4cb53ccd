/*
 * Carries a dynamic id, a rowStart/rows paging window and a text isComment flag for a detail
 * request.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqNewDynamicDetail extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String dynamicId;
        public int rows;
        public int rowStart;
        public String isComment;
    }
}
