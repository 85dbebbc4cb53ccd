/*
 * Holds a flag, a paging offset and count, and a long search time in a nested options object.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqTrace extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String flag;
        public int rowStart;
        public int rows;
        public long searchTime;
    }
}
