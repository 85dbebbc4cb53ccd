/*
 * Paged request for the block list; rowStart and rows default to 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqBlackList extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public int rowStart;
        public int rows;
    }
}
