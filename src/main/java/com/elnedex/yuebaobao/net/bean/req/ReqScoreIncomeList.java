/*
 * Paged request bean; rowStart and rows are ints, each 0 until the caller sets it.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqScoreIncomeList extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        /**
         * rowStart : 1
         * rows : 10
         */

        public int rowStart;
        public int rows;
    }
}
