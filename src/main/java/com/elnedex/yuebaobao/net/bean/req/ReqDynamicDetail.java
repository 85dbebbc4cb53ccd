/*
 * Paged detail request: post id, start row and page size.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqDynamicDetail extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String dynamicId;
        public int rowStart; //起始行
        public int rows; // 总行数
    }
}
