/*
 * Paged request with rowStart and rows as ints; an untouched Option holds zero for both.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqScoreGiftDetail extends BaseReqEntity {
    /**
     * options : {"rowStart":"1","rows":"10"}
     */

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
