/*
 * Paged feed request carrying two timestamp strings, one for posts and one for messages, plus a
 * start row and a page size.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqDynamicList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String dynamicTimestamp;
        public String msgTimestamp;
        public int rowStart; //起始行
        public int rows; // 总行数
    }
}
