/*
 * Paged list request; the sample uses rowStart 0 and rows 1, and both fields start at 0.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSelfDynamicList extends BaseReqEntity {
    /**
     * options : {"rowStart":0,"rows":1}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * rowStart : 0
         * rows : 1
         */

        public int rowStart;
        public int rows;
    }
}
